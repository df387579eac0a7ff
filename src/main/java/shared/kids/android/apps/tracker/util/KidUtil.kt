package shared.kids.android.apps.tracker.util

import com.garmin.android.apps.vivokid.R

object KidUtil {
    /**
     * Colours of the activity arc's extra layers: the first hour of active minutes is drawn in
     * activity_times_one, each further hour in the next of these colours.
     */
    @JvmField
    val ACTIVITY_EXTRA_COLORS: List<Int> = listOf(
        R.color.activity_times_two,
        R.color.activity_times_three,
        R.color.activity_times_four,
        R.color.activity_times_five,
        R.color.activity_times_six
    )
}
