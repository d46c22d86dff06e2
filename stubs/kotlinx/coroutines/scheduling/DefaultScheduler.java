// Stand-in for kotlinx.coroutines' DefaultScheduler (not on the class path); only what dead code in scheduler/ references.
package kotlinx.coroutines.scheduling;

import scheduler.PooledDispatcher;

public final class DefaultScheduler extends PooledDispatcher {
    public static final DefaultScheduler INSTANCE = new DefaultScheduler();

    private DefaultScheduler() {
        super(Runtime.getRuntime().availableProcessors(), 64, "DefaultDispatcher", 60_000_000_000L);
    }
}
