package callbacks;

/**
 * Told by the app-open ad's content callback that a show is over. MyApplication's has nothing to do
 * then; the content callback only requires it to be there.
 */
public final class ShowCompleteCallback {
    public final int kind;

    public ShowCompleteCallback(int kind) {
        this.kind = kind;
    }
}
