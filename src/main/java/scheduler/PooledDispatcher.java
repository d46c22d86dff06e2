package scheduler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Q_2;

public abstract class PooledDispatcher extends Q_2 {
    public final TaskScheduler pool;

    public PooledDispatcher(int corePoolSize, int maxPoolSize, String schedulerName, long keepAliveTime) {
        this.pool = new TaskScheduler(corePoolSize, maxPoolSize, schedulerName, keepAliveTime);
    }

    @Override
    public final void P(CoroutineContext context, Runnable runnable) {
        TaskScheduler.dispatchDefault(this.pool, runnable, false, 6);
    }

    @Override
    public final void R(CoroutineContext context, Runnable runnable) {
        TaskScheduler.dispatchDefault(this.pool, runnable, true, 2);
    }
}
