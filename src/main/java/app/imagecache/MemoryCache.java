package app.imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory level of ImageCache: an LRU map from identifier to bitmap whose size is counted in
 * kilobytes, matching CacheConfig.memCacheSize.
 */
public class MemoryCache extends LruCache<String, Bitmap> {

	public MemoryCache(int maxSizeKb) {
		super(maxSizeKb);
	}

	/**
	 * A bitmap's weight is its pixel memory in kilobytes.
	 */
	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		return bitmap.getByteCount() / 1024;
	}

	public Bitmap getBitmap(String identifier) {
		return get(identifier);
	}

	public void putBitmap(String identifier, Bitmap bitmap) {
		put(identifier, bitmap);
	}
}
