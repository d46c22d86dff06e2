// Stand-in for kotlinx.serialization's DescriptorSchemaCache (not on the class path): only its cache key, which TaggedHolder's dead kinds use (no app code creates them).
package kotlinx.serialization.json.internal;

public final class DescriptorSchemaCache {
    public static class Key {
    }
}
