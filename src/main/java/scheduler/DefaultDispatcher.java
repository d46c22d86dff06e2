/*
 * Dispatches coroutine work onto the shared DefaultScheduler pool, tagging every runnable with the
 * blocking task context. dispatchYield makes the same call and differs only in passing true as the
 * last argument.
 */
package scheduler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public final class DefaultDispatcher extends CoroutineDispatcher {
    /**
     * A single shared instance; the class holds no state of its own.
     */
    public static final DefaultDispatcher instance = new DefaultDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        DefaultScheduler.INSTANCE.pool.dispatch(runnable, TasksKt.BlockingContext, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        DefaultScheduler.INSTANCE.pool.dispatch(runnable, TasksKt.BlockingContext, true);
    }
}
