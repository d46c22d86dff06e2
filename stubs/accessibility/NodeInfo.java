// Stand-in for AndroidX AccessibilityNodeInfoCompat under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package accessibility;

public class NodeInfo {
}
