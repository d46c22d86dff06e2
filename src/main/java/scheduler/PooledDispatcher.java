/*
 * Base for coroutine dispatchers that each own a private CoroutineScheduler, built from the core
 * and maximum pool sizes, a name and a keep-alive time. dispatch and dispatchYield both pass
 * runnables to that scheduler through dispatchDefault. The two calls differ only in the boolean
 * flag and the trailing integer.
 */
package scheduler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

public abstract class PooledDispatcher extends ExecutorCoroutineDispatcher {
    /**
     * Created once in the constructor; every dispatch from this instance goes to this scheduler.
     */
    public final CoroutineScheduler pool;

    public PooledDispatcher(int corePoolSize, int maxPoolSize, String schedulerName, long keepAliveTime) {
        this.pool = new CoroutineScheduler(corePoolSize, maxPoolSize, schedulerName, keepAliveTime);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        CoroutineScheduler.dispatchDefault(this.pool, runnable, false, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        CoroutineScheduler.dispatchDefault(this.pool, runnable, true, 2);
    }
}
