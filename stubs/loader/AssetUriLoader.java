// Stand-in for Glide's AssetUriLoader under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package loader;

import android.content.res.AssetManager;

public class AssetUriLoader implements ModelLoader {
    public AssetUriLoader(int kind, AssetManager assets, AssetFetcherFactory factory) {
    }
}
