/*
 * Maps the server's numeric personal-record type ids onto named kinds and supplies display text,
 * icons and titles for them. Only StepsBestDay and ActiveMinutesBestDay return text, icon and
 * title values. Every other constant makes those three methods log an error under mTag and return
 * null. juniorSupported is true for just these two, so checking it first avoids null results and
 * logged errors.
 */
package com.garmin.android.apps.vivokid.network.dto.personalrecords

import android.content.Context
import com.garmin.android.apps.vivokid.R
import app.util2.Logger2
import java.text.NumberFormat

/**
 * id must equal the typeId the server sends. The 27 ids run from 1 to 27 without gaps or repeats,
 * so getById finds at most one match.
 */
enum class PersonalRecordType(val id: Long) {
    OneKilometerRun(1L),
    OneMileRun(2L),
    FiveKilometerRun(3L),
    TenKilometerRun(4L),
    HalfMarathon(5L),
    FullMarathon(6L),
    FarthestRun(7L),
    FarthestCycle(8L),
    MaxElevation(9L),
    MaxPower(10L),
    FortyKilometerCycle(11L),
    StepsBestDay(12L),
    StepsBestWeek(13L),
    StepsBestMonth(14L),
    StepsLongestStreak(15L),
    StepsCurrentStreak(16L),
    LongestPoolSwim(17L),
    HundredMeterPoolSwim(18L),
    HundredYardPoolSwim(19L),
    FourHundredMeterPoolSwim(20L),
    FiveHundredYardPoolSwim(21L),
    SevenHundredFiftyMeterPoolSwim(22L),
    ThousandMeterPoolSwim(23L),
    ThousandYardPoolSwim(24L),
    FifteenHundredMeterPoolSwim(25L),
    SixteenHundredFiftyYardPoolSwim(26L),
    ActiveMinutesBestDay(27L);

    /**
     * Returns the formatted value of this personal record type.
     */
    fun formattedPersonalRecordValue(context: Context, value: Double): String? {
        // The integer formatter uses the default locale and rounds the Double. For example, 1234.6
        // steps becomes "1,235" in an English locale before it is placed into the string resource.
        val integerInstance = NumberFormat.getIntegerInstance()
        return when (this) {
            StepsBestDay -> {
                context.getString(R.string.number_steps, integerInstance.format(value))
            }
            ActiveMinutesBestDay -> {
                context.getString(R.string.number_active_minutes, integerInstance.format(value))
            }
            else -> {
                Logger2.error(mTag, "Unsupported personal record type: $this")
                null
            }
        }
    }

    /**
     * Returns a drawable resId for this personal record type.
     */
    fun getIconImage(): Int? = when (this) {
        StepsBestDay -> R.drawable.ic_activity_steps
        ActiveMinutesBestDay -> R.drawable.ic_activity_other_free_blue
        else -> {
            Logger2.error(mTag, "Unsupported personal record type: $this")
            null
        }
    }

    /**
     * Returns true if this personal record type is supported in Junior.
     */
    val juniorSupported: Boolean
        get() = when (this) {
            StepsBestDay -> true
            ActiveMinutesBestDay -> true
            else -> false
        }

    /**
     * Returns title for this personal record type.
     */
    fun getTitleString(): Int? = when (this) {
        StepsBestDay -> R.string.best_steps_day
        ActiveMinutesBestDay -> R.string.best_active_minutes_day
        else -> {
            Logger2.error(mTag, "Unsupported personal record type: $this")
            null
        }
    }

    companion object {
        const val mTag = "PERSONAL_RECORD_TYPE"

        /**
         * Returns [PersonalRecordType] for the given [id].
         */
        fun getById(id: Long): PersonalRecordType? {
            // Scans every constant in declaration order and returns the first whose id matches.
            // Any id outside 1 to 27 falls through to null.
            for (type in values()) {
                if (type.id == id) {
                    return type
                }
            }
            return null
        }
    }
}
