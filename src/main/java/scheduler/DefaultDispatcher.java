package scheduler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.u_2;

public final class DefaultDispatcher extends u_2 {
    public static final DefaultDispatcher instance = new DefaultDispatcher();

    @Override
    public final void P(CoroutineContext context, Runnable runnable) {
        SchedulerHolder.sharedDispatcher.pool.dispatch(runnable, TaskContexts.dispatchContext, false);
    }

    @Override
    public final void R(CoroutineContext context, Runnable runnable) {
        SchedulerHolder.sharedDispatcher.pool.dispatch(runnable, TaskContexts.dispatchContext, true);
    }
}
