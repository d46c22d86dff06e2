// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package loader;

import android.content.res.AssetManager;

public interface AssetFetcherFactory {
    Object buildFetcher(AssetManager assets, String path);
}
