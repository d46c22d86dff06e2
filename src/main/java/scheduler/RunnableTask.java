/*
 * Adapts a plain Runnable into a SchedulerTask so it carries a submission time and a TaskContext.
 * run executes the wrapped block. toString gives a debug form, for example "Task[Worker@1f, 100,
 * ctx]" for a runnable class named Worker submitted at time 100.
 */
package scheduler;

import kotlinx.coroutines.DebugStringsKt;

import kotlinx.coroutines.scheduling.TaskContext;

public final class RunnableTask extends SchedulerTask {
    public final Runnable block;

    public RunnableTask(Runnable runnable, long submissionTime, TaskContext taskContext) {
        super(submissionTime, taskContext);
        this.block = runnable;
    }

    @Override
    public final void run() {
        try {
            this.block.run();
        } finally {
            // Reads taskContext after the block runs, whether or not the block threw.
            this.taskContext.getClass();
        }
    }

    @Override
    public final String toString() {
        Runnable runnable = this.block;
        return "Task[" + runnable.getClass().getSimpleName() + "@" + DebugStringsKt.getHexAddress(runnable) + ", " + this.submissionTime + ", " + this.taskContext + "]";
    }
}
