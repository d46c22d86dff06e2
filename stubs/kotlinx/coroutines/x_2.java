// Stand-in for kotlinx.coroutines' debug helpers (not on the class path); only what dead code in scheduler/ references.
package kotlinx.coroutines;

public final class x_2 {
    // The object's identity hash in hex, as shown in a task's description.
    public static String l(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
