// Stand-in for kotlinx.coroutines' CoroutineDispatcher (not on the class path); only what dead code in scheduler/ references.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public abstract class u_2 {
    public abstract void P(CoroutineContext context, Runnable runnable);

    public void R(CoroutineContext context, Runnable runnable) {
        P(context, runnable);
    }
}
