/*
 * Marker interface with no members, implemented by ImageCache.
 */
package app.imagecache;

public interface ImageCacheContract {
}
