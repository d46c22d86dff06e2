// Stand-in for a kotlinx.serialization schema cache key (not on the class path); only what TaggedHolder's dead kinds use (no app code creates them).
package kotlinx.serialization.json.internal;

public class m_2 {
}
