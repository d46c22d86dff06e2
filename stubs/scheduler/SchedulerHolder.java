// Stand-in for kotlinx.coroutines' DefaultScheduler (not on the class path); only what dead code in scheduler/ references.
package scheduler;

public final class SchedulerHolder {
    public static final PooledDispatcher sharedDispatcher =
            new PooledDispatcher(Runtime.getRuntime().availableProcessors(), 64, "DefaultDispatcher", 60_000_000_000L) {
            };
}
