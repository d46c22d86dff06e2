// Stand-in for kotlinx.serialization's SerialDescriptor (not on the class path); only what TaggedHolder's dead kinds use (no app code creates them).
package kotlinx.serialization.descriptors;

public interface SerialDescriptor {
}
