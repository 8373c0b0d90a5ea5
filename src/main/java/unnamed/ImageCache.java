/*
 * Contract for a bitmap cache keyed by ImageCacheKey, with lookup, insertion with extras, and
 * trimming by level.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public interface ImageCache {
    CachedImage get(ImageCacheKey key);

    void put(ImageCacheKey key, Bitmap bitmap, Map extras);

    void trimMemory(int level);
}
