package callbacks;

/**
 * Told by the app-open ad's content callback; the callback only requires it to be there.
 */
public interface ShowCallback {
}
