// Stand-in for AndroidX AccessibilityNodeProviderCompat's API 26 provider under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package accessibility;

public class NodeProviderApi26 {
    public NodeProviderApi26(Object compat) {
    }
}
