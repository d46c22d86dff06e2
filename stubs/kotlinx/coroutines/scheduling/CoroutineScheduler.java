// Stand-in for kotlinx.coroutines' CoroutineScheduler (not on the class path): a plain thread pool;
// only what dead code in scheduler/ references.
package kotlinx.coroutines.scheduling;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import scheduler.RunnableTask;

public final class CoroutineScheduler {
    private final ThreadPoolExecutor executor;

    public CoroutineScheduler(int corePoolSize, int maxPoolSize, String schedulerName, long keepAliveTime) {
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<>(), runnable -> new Thread(runnable, schedulerName));
    }

    public void dispatch(Runnable block, TaskContext taskContext, boolean tailDispatch) {
        executor.execute(new RunnableTask(block, System.nanoTime(), taskContext));
    }

    // dispatch with the defaults for the arguments whose bits are set in mask: 2 the context, 4 tailDispatch.
    public static void dispatchDefault(CoroutineScheduler scheduler, Runnable block, boolean tailDispatch, int mask) {
        scheduler.dispatch(block, new TaskContext(0), (mask & 4) == 0 && tailDispatch);
    }
}
