/*
 * Supplies the order the activity list sorts summaries in before grouping them by start date.
 */
package app.activity.list

import com.garmin.android.apps.vivokid.network.response.activity.BasicActivitySummary

class ActivityStartTimeComparator : Comparator<BasicActivitySummary> {

    // Newest start time first.
    override fun compare(a: BasicActivitySummary, b: BasicActivitySummary): Int {
        // compareValues ranks null lowest, so with the arguments swapped, summaries without a
        // start time sort last.
        return compareValues(b.startTime, a.startTime)
    }
}
