// Stand-in for a Dagger Provider under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package supply;

public interface InstanceSupplier {
    Object provide();
}
