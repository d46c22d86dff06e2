package callbacks;

/**
 * The show callback MyApplication hands to the app-open ad.
 */
public final class ShowCompleteCallback implements ShowCallback {
    public final int kind;

    public ShowCompleteCallback(int kind) {
        this.kind = kind;
    }
}
