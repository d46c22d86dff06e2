package downloads;

import tasks.CheckListener;
import tasks.CheckTask;

/**
 * TranslationClickListener's name for the background network check.
 */
public final class TranslationDownloader extends CheckTask {
    public TranslationDownloader(CheckListener listener) {
        super(listener);
    }
}
