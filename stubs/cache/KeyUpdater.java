// Stand-in for Glide's Option.CacheKeyUpdater under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package cache;

import java.security.MessageDigest;

public interface KeyUpdater {
    void updateKey(byte[] keyBytes, Object value, MessageDigest digest);
}
