// Stand-in for kotlinx.coroutines' scheduling TaskContext (not on the class path); only what dead code in scheduler/ references.
package kotlinx.coroutines.scheduling;

public final class TaskContext {
    // 1 marks a blocking task, 0 a non-blocking one.
    public final int taskMode;

    public TaskContext(int taskMode) {
        this.taskMode = taskMode;
    }
}
