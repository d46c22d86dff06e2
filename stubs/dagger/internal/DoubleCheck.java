// Stand-in for Dagger's DoubleCheck; only what TaggedHolder's dead kinds use (no app code creates them).
package dagger.internal;

import provider.Provider;

public final class DoubleCheck {
    public static Provider provider(Provider provider) {
        return provider;
    }
}
