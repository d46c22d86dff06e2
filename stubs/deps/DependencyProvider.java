// Stand-in for a Dagger-generated provider under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package deps;

import provider.Provider;

public class DependencyProvider implements Provider {
    public DependencyProvider(Dependencies module, int kind) {
    }
}
