/*
 * Compares two Map.Entry objects by casting their keys to Integer. Kotlin's compareValues places a
 * null key before any number, and a non-Integer key throws ClassCastException.
 */
package app.challenges.create.adapters;

import java.util.Comparator;
import java.util.Map;

// Orders map entries by their Integer keys.
public final class EntryKeyComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
    }
}
