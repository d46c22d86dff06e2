// Stand-in for kotlinx.coroutines' task contexts (scheduling/Tasks.kt; not on the class path); only what dead code in scheduler/ references.
package kotlinx.coroutines.scheduling;

public final class TasksKt {
    public static final TaskContext BlockingContext = new TaskContext(1);
}
