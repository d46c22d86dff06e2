// Stand-in for an internal kotlinx.coroutines dispatcher (not on the class path); only what dead code in scheduler/ references.
package kotlinx.coroutines.internal;

public class j_2 {
}
