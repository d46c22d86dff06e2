// Stand-in for kotlinx.coroutines' blocking task context (not on the class path); only what dead code in scheduler/ references.
package scheduler;

import scheduling.TaskContext;

public final class TaskContexts {
    public static final TaskContext dispatchContext = new TaskContext(1);
}
