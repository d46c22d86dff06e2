// Stand-in for Glide's UriLoader.LocalUriFetcherFactory under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package loader;

import android.net.Uri;

public interface UriFetcherFactory {
    Object buildFetcher(Uri uri);
}
