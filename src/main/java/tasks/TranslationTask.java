package tasks;

/**
 * The background network check, started by execute(), as ConfirmDialogClickListener calls it.
 */
public final class TranslationTask extends CheckTask {
    public TranslationTask(CheckListener listener) {
        super(listener);
    }

    public final void execute() {
        start();
    }
}
