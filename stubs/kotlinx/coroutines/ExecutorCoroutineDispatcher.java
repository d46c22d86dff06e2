// Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcher (not on the class path); only what dead code in scheduler/ references.
package kotlinx.coroutines;

public abstract class ExecutorCoroutineDispatcher extends CoroutineDispatcher {
}
