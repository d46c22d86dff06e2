package tasks;

import app.tagged.TaggedHolder;

/**
 * Database work run off the main thread, chosen by kind. Kind 5 rebuilds the open translation's
 * search index.
 */
public final class BackgroundRunnable implements Runnable {
    public final TaggedHolder holder;
    public final int kind;

    public BackgroundRunnable(TaggedHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                holder.rebuildSearchIndex();
                break;
        }
    }
}
