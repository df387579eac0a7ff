/*
 * A RowMapper that also derives a map key from each mapped value.
 */
package app.cache.db;

public interface KeyExtractor<TKey, TValue> extends RowMapper<TValue> {
    TKey extractKey(TValue value);
}
