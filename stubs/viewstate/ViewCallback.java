// Stand-in for an ad SDK's view-tree walker callback under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package viewstate;

public interface ViewCallback {
}
