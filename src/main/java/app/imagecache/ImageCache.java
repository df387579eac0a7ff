/*
 * Caches decoded bitmaps in two tiers: an optional in-memory cache sized from the heap, and a
 * DiskLruCache directory keyed by an MD5 hex digest of each identifier. Reads check memory first,
 * then disk under the shared lock, and copy disk hits back into memory. Every disk-cache operation
 * synchronizes on lock. initDiskCache clears diskCacheInitializing and wakes waiting readers, so
 * off-main-thread readers block until it has run, while main-thread readers get null instead.
 * CacheConfig supplies the directory, the 50MB disk limit and the memory size before construction.
 */
package app.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.garmin.android.apps.vivokid.util.Logging;
import com.jakewharton.disklrucache.DiskLruCache;

import app.util2.AppInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ImageCache implements ImageCacheContract {

	public final static Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

	public MemoryCache memoryCache;
	/**
	 * Guards diskCache and diskCacheInitializing, and is also the monitor that readers wait on
	 * until initialization finishes.
	 */
	public final Object lock = new Object();
	public DiskLruCache diskCache;
	public CacheConfig config;
	/**
	 * Starts true, so a reader that reaches the disk path waits until initDiskCache sets it false;
	 * clearCache sets it true again while rebuilding.
	 */
	public boolean diskCacheInitializing = true;

	public ImageCache(CacheConfig config) {
		this.config = config;

		if (this.config.memoryCacheEnabled) {
			if (AppInfo.isInternalBuild()) {
				Logging.d(this, "Memory cache created (size = " + this.config.memCacheSize + ")");
			}
			this.memoryCache = new MemoryCache(this.config.memCacheSize);
		}

		// Otherwise the disk cache stays null until initDiskCache is called, and getBitmap serves
		// only from memory.
		if (this.config.initDiskCacheOnCreate) {
			initDiskCache();
		}
	}

	@Nullable
	@WorkerThread
	public Bitmap getBitmap(@Nullable final String identifier) {
		// Null or empty identifiers never reach either tier.
		if (TextUtils.isEmpty(identifier)) {
			return null;
		}

		Bitmap bitmap = null;

		// Read once into a local because clearMemoryCache can set the field to null from another
		// thread without taking the lock.
		final MemoryCache memCache = memoryCache;
		if (memCache != null) {
			bitmap = memCache.getBitmap(identifier);
		}

		// Builds the disk key from the MD5 digest as lowercase hex, two characters per byte, so 16
		// bytes give 32 characters; a byte 0x0a yields "a", which is padded to "0a". If MD5 is
		// unavailable, the decimal identifier hashCode is used instead.
		if (bitmap == null && diskCache != null) {
			String key;
			try {
				final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
				messageDigest.update(identifier.getBytes());
				final byte[] digest = messageDigest.digest();
				final StringBuilder sb = new StringBuilder();
				for (int i = 0; i < digest.length; i++) {
					final String hx = Integer.toHexString(0xff & digest[i]);
					if (hx.length() == 1) {
						sb.append('0');
					}
					sb.append(hx);
				}
				key = sb.toString();
			} catch (final NoSuchAlgorithmException e) {
				key = String.valueOf(identifier.hashCode());
			}

			synchronized (lock) {
				// off the main thread, wait until the disk cache has finished initializing
				if (Looper.myLooper() != Looper.getMainLooper()) {
					// lock.wait releases the lock so initDiskCache can enter, and the loop
					// rechecks the flag after each wake-up; an interrupt ends the read with null.
					while (diskCacheInitializing) {
						try {
							lock.wait();
						} catch (Exception e) {
							return null;
						}
					}
				} else {
					// if calling from main thread and disk cache still initializing, we are done here
					if (diskCacheInitializing) {
						return null;
					}
				}

				// Initialization may have finished without opening a cache, or close or a clear
				// may have removed it while this thread waited.
				if (diskCache == null) { // no disk cache
					return null;
				} else {
					InputStream inputStream = null;
					try {
						// The snapshot is null when no entry exists for the key; a hit reads value
						// index 0, the only value per entry as opened in initDiskCache.
						final DiskLruCache.Snapshot snapshot = diskCache.get(key);
						if (snapshot != null) { // has snapshot
							if (AppInfo.isInternalBuild()) {
								Logging.d(this, "Disk image cache hit");
							}

							inputStream = snapshot.getInputStream(0);
							if (inputStream != null) { // has stream
								// Decodes straight from the stream's file descriptor; a null
								// result is returned as is and is not put in memory.
								bitmap = BitmapFactory.decodeFileDescriptor(((FileInputStream) inputStream).getFD(), null, new BitmapFactory.Options());

								// place in memory cache - if possible
								if (memCache != null && bitmap != null) {
									memCache.putBitmap(identifier, bitmap);
								}
							}
						}

					} catch (final IOException e) {
						// IO failures are logged and yield whatever bitmap was decoded so far,
						// normally null.
						Logging.w(this, "getBitmapFromDiskCache - " + e.getMessage());
					} finally {
						// The stream is closed here, still under the lock, whether or not decoding
						// succeeded; close failures are ignored.
						try {
							if (inputStream != null) {
								inputStream.close();
							}
						} catch (IOException e) {
						}
					}
				}
			}
		} else if (AppInfo.isInternalBuild()) {
			Logging.d(this, "Memory image cache hit");
		}

		return bitmap;
	}

	/**
	 * Closes and releases the disk cache only if it is still open and leaves the memory cache
	 * untouched; a later initDiskCache can reopen it.
	 */
	public void close() {
		synchronized (lock) {
			if (diskCache != null) {
				try {
					if (!diskCache.isClosed()) {
						diskCache.close();
						diskCache = null;
						if (AppInfo.isInternalBuild()) {
							Logging.d(this, "Disk cache closed");
						}
					}
				} catch (IOException e) {
					Logging.w(this, "close - " +  e.getMessage());
				}
			}
		}
	}

	/**
	 * Besides evicting and dropping the memory cache, this deletes the disk cache's files and
	 * leaves diskCache null without reopening it, so later reads use neither tier until
	 * initDiskCache runs; memoryCache is not recreated.
	 */
	public void clearMemoryCache() {
		if (memoryCache != null) {
			memoryCache.evictAll();
			memoryCache = null;
		}

		synchronized (lock) {
			if (diskCache != null && !diskCache.isClosed()) {
				try {
					diskCache.delete();
				} catch (final IOException e) {
					Logging.w(this, "Unable to delete old image cache.");
				}
				diskCache = null;
			}
		}
	}

	/**
	 * Writes pending cache operations to the file system; does nothing without a disk cache.
	 */
	public void flush() {
		synchronized (lock) {
			if (diskCache != null) {
				try {
					diskCache.flush();
					if (AppInfo.isInternalBuild()) {
						Logging.d(this, "Disk cache flushed");
					}
				} catch (IOException e) {
					Logging.w(this, "flush - " +  e.getMessage());
				}
			}
		}
	}

	/**
	 * Opens a cache only when none is open, disk caching is enabled and a directory is set. The
	 * flag reset and notifyAll run in every case, even when opening was skipped or failed, so
	 * waiting readers always wake and then see whether diskCache is null.
	 */
	public void initDiskCache() {
		synchronized (lock) {
			if (diskCache == null || diskCache.isClosed()) {

				// initialize disk cache
				File diskCacheDir = config.diskCacheDir;

				if (config.diskCacheEnabled && diskCacheDir != null) {

					// make sure diskCacheDir exists
					if (!diskCacheDir.exists()) {
						diskCacheDir.mkdirs();
					}

					// check if there is enough space for cache
					if (diskCacheDir.getUsableSpace() > config.diskCacheSize) {
						try {
							// Uses app version 1 and one value per entry; the last argument caps
							// the total size in bytes.
							diskCache = DiskLruCache.open(diskCacheDir, 1, 1, config.diskCacheSize);
							if (AppInfo.isInternalBuild()) {
								Logging.d(this, "Disk cache initialized");
							}
						} catch (final IOException e) {
							// Clearing the directory makes later initDiskCache calls skip disk
							// caching for this config.
							config.diskCacheDir = null;
							Logging.w(this, "initDiskCache - " +  e.getMessage());
						}
					}
				}
			}

			diskCacheInitializing = false;
			lock.notifyAll(); // notify getBitmap that we have finished initializing the disk cache.
		}
	}

	/**
	 * Deletes all entries and reopens an empty cache within one hold of the lock, so readers
	 * cannot see a half-deleted cache; initDiskCache re-enters the lock this thread already holds.
	 */
	public void clearCache() {
		synchronized (lock) {
			diskCacheInitializing = true;
			if (diskCache != null && !diskCache.isClosed()) {
				try {
					diskCache.delete();
					if (AppInfo.isInternalBuild()) {
						Logging.d(this, "Disk cache cleared");
					}
				} catch (final IOException e) {
					Logging.w(this, "clearCache - " + e.getMessage());
				}
				diskCache = null;

				// re-initialize disk cache
				initDiskCache();
			}
		}
	}

	/**
	 * The memory fields are read once in the ImageCache constructor, and the disk fields on each
	 * initDiskCache call.
	 */
	public static class CacheConfig {

		public boolean memoryCacheEnabled = true;

		public boolean diskCacheEnabled = true;

		public boolean initDiskCacheOnCreate = false;

		public int diskCacheSize = 1024 * 1024 * 50; // 50MB

		public int memCacheSize;

		@Nullable
		public File diskCacheDir;

		/**
		 * A null context, or no usable cache directory, leaves diskCacheDir null, which disables
		 * disk caching.
		 */
		public CacheConfig(Context context) {
			String cacheDir = null;

			if (context != null) {
				if (context.getCacheDir() != null) { // Use internal storage unless it's totally unavailable for some reason, then use external.
					cacheDir = context.getCacheDir().getPath();
				} else if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {

					final File externalCacheDir = context.getExternalCacheDir();
					if (externalCacheDir != null && externalCacheDir.exists() && externalCacheDir.isDirectory()) {
						cacheDir = externalCacheDir.getPath();
					}
				}

				if (!TextUtils.isEmpty(cacheDir)) {
					diskCacheDir = new File(cacheDir + File.separator + "images");
				}
			}

			// set size of cache
			setMemCacheSizePercent(0.05f); // use 5% of the maximum heap size
		}

		/**
		 * 
		 * @param percent - value between 0.01 (1%) and 0.8 (80%)
		 */
		public void setMemCacheSizePercent(float percent) {
			if (percent < 0.01f || percent > 0.8f) {
				throw new IllegalArgumentException("setMemCacheSizePercent - percent must be between 0.01 and 0.8 (inclusive)");
			}
			// The result is in units of 1024 bytes of the maximum heap: with a 268435456-byte heap
			// and 0.05, 13421772.8 / 1024 = 13107.2, rounded to 13107.
			memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
		}
	}

}
