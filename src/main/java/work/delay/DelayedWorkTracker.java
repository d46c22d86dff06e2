/*
 * Groups what delayed work tracking needs: the scheduler work is handed to, a runnable scheduler,
 * a clock and an initially empty map of runnables, plus a WorkManager logging tag.
 */
package work.delay;

import androidx.work.Logger;
import androidx.work.impl.Scheduler;
import androidx.work.Clock;

import app.tagged.TaggedHolder;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final String TAG;

    public final TaggedHolder runnableScheduler;

    public final HashMap runnables;

    public final Scheduler immediateScheduler;
    public final Clock clock;

    static {
        TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public DelayedWorkTracker(Scheduler immediateScheduler, TaggedHolder runnableScheduler, Clock clock) {
        this.immediateScheduler = immediateScheduler;
        this.runnableScheduler = runnableScheduler;
        this.clock = clock;
        // Each instance starts with its own empty map, and HashMap is not synchronized.
        this.runnables = new HashMap<>();
    }
}
