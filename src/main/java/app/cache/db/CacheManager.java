/*
 * Holds one process-wide cache helper and its writable database. getInstance lazily creates the
 * singleton, open must run first, and until then getDatabase returns null.
 */
package app.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class CacheManager {
	public SQLiteDatabase database;
	public CacheDatabase cacheDatabase;
	public static CacheManager instance;

	public static synchronized CacheManager getInstance(){
		if (instance == null){
			instance = new CacheManager();
		}

		return instance;
	}

	public void open(final Context c){
		cacheDatabase = new CacheDatabase(c);
		database = cacheDatabase.getWritableDatabase();
	}

	public SQLiteDatabase getDatabase(){
		return database;
	}

	/**
	 * Substitutes arg into the single placeholder of format, e.g. ("kid", "drop %s") gives "drop
	 * kid".
	 */
	public static String format(String arg, String format) {
		return String.format(format, arg);
	}
}
