// Stand-in for kotlinx.coroutines' debug strings (DebugStrings.kt; not on the class path); only what dead code in scheduler/ references.
package kotlinx.coroutines;

public final class DebugStringsKt {
    // The object's identity hash in hex, as shown in a task's description.
    public static String getHexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
