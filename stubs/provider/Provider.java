// Stand-in for Dagger's Provider under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package provider;

public interface Provider {
}
