// Stand-in for Dagger's DoubleCheck under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package memo;

import provider.Provider;

public final class Memoizer {
    public static Provider wrap(Provider provider) {
        return provider;
    }
}
