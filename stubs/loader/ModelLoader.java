// Stand-in for Glide's ModelLoader under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package loader;

public interface ModelLoader {
}
