package tasks;

/**
 * ChoosePrayerF's name for the background network check.
 */
public final class BackgroundTask extends CheckTask {
    public BackgroundTask(CheckListener listener) {
        super(listener);
    }
}
