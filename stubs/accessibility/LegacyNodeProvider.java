// Stand-in for AndroidX AccessibilityNodeProviderCompat's older provider under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package accessibility;

public class LegacyNodeProvider {
    public LegacyNodeProvider(Object compat) {
    }
}
