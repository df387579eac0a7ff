/*
 * Orders chore schedules by the sort order each one reports for a single fixed instant, so a whole
 * sort uses the same time.
 */
package app.melmerel.alarms;

import app.chores.ChoreSchedule;

import java.util.Comparator;

import org.joda.time.DateTime;

public final class DateTimeComparator<T> implements Comparator<T> {
    public final DateTime now;

    public DateTimeComparator(DateTime now) {
        this.now = now;
    }

    @Override
    public final int compare(T t, T t2) {
        // Items must be ChoreSchedule instances; compareValues ranks a null sort order first.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ChoreSchedule) t).getSortOrder(this.now),
                ((ChoreSchedule) t2).getSortOrder(this.now));
    }
}
