// Stand-in for Glide's UriLoader under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package loader;

public class UriLoader implements ModelLoader {
    public UriLoader(UriFetcherFactory factory) {
    }
}
