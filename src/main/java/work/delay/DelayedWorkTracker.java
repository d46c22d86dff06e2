package work.delay;

import androidx.work.Logger;
import androidx.work.impl.Scheduler;
import androidx.work.r_2;

import app.tagged.TaggedHolder;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final String TAG;

    public final TaggedHolder clock;

    public final HashMap runnables;

    public final Scheduler workManager;
    public final r_2 runnableScheduler;

    static {
        TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public DelayedWorkTracker(Scheduler workManager, TaggedHolder clock, r_2 runnableScheduler) {
        this.workManager = workManager;
        this.clock = clock;
        this.runnableScheduler = runnableScheduler;
        // The map starts empty. HashMap is not synchronized, so concurrent use needs outside
        // locking.
        this.runnables = new HashMap<>();
    }
}
