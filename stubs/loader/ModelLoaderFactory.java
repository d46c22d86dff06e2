// Stand-in for Glide's ModelLoaderFactory under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package loader;

public interface ModelLoaderFactory {
    ModelLoader build(MultiLoaderFactory factory);
}
