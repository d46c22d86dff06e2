// Stand-in for kotlinx.coroutines' CoroutineDispatcher (not on the class path); only what dead code in scheduler/ references.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDispatcher {
    public abstract void dispatch(CoroutineContext context, Runnable block);

    public void dispatchYield(CoroutineContext context, Runnable block) {
        dispatch(context, block);
    }
}
