/*
 * Paints a shape through a per-image cache. Each draw locks the shared CachedImage, reuses one
 * mutable CacheKey stored on it, and looks that key up in an IdentityMap. On a miss it builds the
 * outline and stores a new entry.
 */
package unnamed;

public final class CachedPainter extends Painter {

    public final Shape2 shape;

    public final CachedImage image;

    /**
     * Set by applyAlpha and starts at full opacity; nothing in this class reads it.
     */
    public float alpha = 1.0f;

    /**
     * Keeps only the shape and the image; the density argument is not stored.
     */
    public CachedPainter(Shape2 shape2, Density density, CachedImage cachedImage) {
        this.shape = shape2;
        this.image = cachedImage;
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
    }

    @Override // unnamed.Painter
    public final void applyAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * Ignores the render effect, so color filters have no effect on this painter.
     */
    @Override // unnamed.Painter
    public final void applyColorFilter(RenderEffect renderEffect) {
    }

    @Override // unnamed.Painter
    public final long getIntrinsicSize() {
        return 9205357640488583168L;
    }

    /**
     * Ignores the direction passed in; onDraw takes the direction from the canvas instead.
     */
    @Override // unnamed.Painter
    public final void applyLayoutDirection(LayoutDirection layoutDirection) {
    }

    @Override // unnamed.Painter
    public final void onDraw(Canvas2 canvas) {
        CachedImage cachedImage = this.image;
        Shape2 shape2 = this.shape;
        long size = canvas.getSize();
        LayoutDirection layoutDirection = canvas.getLayoutDirection();
        // The key and the map on cachedImage are read and changed only while holding its monitor,
        // so concurrent draws that share one image cannot interleave key updates.
        synchronized (cachedImage) {
            CacheKey cacheKey = (CacheKey) cachedImage.cachedKey;
            if (cacheKey == null) {
                cacheKey = new CacheKey(ShapeDefaults.Empty, 0L, LayoutDirection.Ltr, 1.0f, null);
                cachedImage.cachedKey = cacheKey;
            }
            // The shared probe key is overwritten with this draw's shape, size, direction and
            // density before the lookup, so its contents always describe the current draw.
            cacheKey.shape = shape2;
            cacheKey.size = size;
            cacheKey.layoutDirection = layoutDirection;
            cacheKey.density = canvas.getDensity();
            IdentityMap identityMap = (IdentityMap) cachedImage.cachedEntries;
            if (identityMap == null) {
                identityMap = new IdentityMap();
                cachedImage.cachedEntries = identityMap;
            }
            if (identityMap.get(cacheKey) == null) {
                shape2.createOutline(size, layoutDirection, canvas);
                PainterCacheEntry entry = new PainterCacheEntry();
                LayoutDirection layoutDirection2 = LayoutDirection.Ltr;
                RenderChecks.ensureInitialized();
                IdentityMap identityMap2 = (IdentityMap) cachedImage.cachedEntries;
                if (identityMap2 == null) {
                    identityMap2 = new IdentityMap();
                    cachedImage.cachedEntries = identityMap2;
                }
                Shape2 keyShape = cacheKey.shape;
                long keySize = cacheKey.size;
                LayoutDirection keyDirection = cacheKey.layoutDirection;
                float keyDensity = cacheKey.density;
                // The entry is stored under a fresh copy of the probe key, because the probe
                // itself is overwritten on the next draw and would otherwise change a stored key.
                identityMap2.put(new CacheKey(keyShape, keySize, keyDirection, keyDensity, null), entry);
            }
        }
        canvas.getSize();
        throw null;
    }
}
