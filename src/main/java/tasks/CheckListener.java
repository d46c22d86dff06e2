package tasks;

/**
 * Told the result of a background check.
 */
public interface CheckListener {
    void onResult(boolean result);
}
