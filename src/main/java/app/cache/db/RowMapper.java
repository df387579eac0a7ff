package app.cache.db;

import android.database.Cursor;

/**
 * Maps cursor rows to object instances.
 *
 * @param <T> the result type.
 */
public interface RowMapper<T> {

	/**
	 * Maps a cursor row to its object value.
	 *
	 * @param cursor the cursor containing the row data to map.
	 * @return the mapped value.
	 */
	T mapRow(final Cursor cursor);

}
