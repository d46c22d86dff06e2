// Stand-in for a Dagger-generated provider under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package combine;

import deps.DependencyProvider;
import provider.Provider;

public class CombinedProvider implements Provider {
    public CombinedProvider(Provider first, Provider second, DependencyProvider third, int kind) {
    }
}
