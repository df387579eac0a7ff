/*
 * Stores a kid's active minutes for a date, keeping the larger of the new and stored totals. When
 * that total first reaches 60 minutes, it records a met goal and refreshes the kid's player
 * progress. The returned FlaggedValue carries the resulting minutes and whether this call crossed
 * the mark.
 */
package com.garmin.android.apps.vivokid.util

import com.garmin.android.apps.vivokid.game.PlayerManager
import com.google.common.primitives.UnsignedInteger

import app.cache.db.KidActivityDao
import core.kid.KidActivityModel
import core.kid.KidProfile2 as CymeVio2
import app.managers.RateAppManager
import app.util2.FlaggedValue

import org.joda.time.DateTime

class KidActivityUtil {

    companion object {

        /**
         * Adds walking and running minutes as plain Int bits, then passes the sum on as an
         * UnsignedInteger to recordActiveMinutes.
         */
        fun computeActiveMinutes(kid : CymeVio2, summary: KidActivityModel, date: DateTime): FlaggedValue {
            val steps: UnsignedInteger = UnsignedInteger.fromIntBits(summary.activity.walkingMinutes)
            val running: UnsignedInteger = UnsignedInteger.fromIntBits(summary.activity.runningMinutes)
            val active = steps.toInt() + running.toInt()
            return recordActiveMinutes(kid, UnsignedInteger.fromIntBits(active), date)
        }

        /**
         * priorActive is read before any save, so the threshold test compares the stored value
         * from before this call with the resulting one. If the stored value is 70 and 50 arrives,
         * the result stays 70 and nothing is saved.
         */
        fun recordActiveMinutes(kid : CymeVio2, activeMinutes: UnsignedInteger, date: DateTime) : FlaggedValue {
            var activeMinutes = activeMinutes
            val priorActive = KidActivityDao.getInstance().getActiveMinutes(kid.id, date) ?: UnsignedInteger.ZERO
            val dao : KidActivityDao = KidActivityDao.getInstance()
            val profileId : UnsignedInteger = kid.id
            val storedActiveMinutes = dao.getActiveMinutes(profileId, date)
            // A smaller or equal incoming value never lowers the stored total. Without a stored
            // row, the value is always saved.
            if (storedActiveMinutes != null && activeMinutes <= storedActiveMinutes) {
                activeMinutes = storedActiveMinutes
            }
            else
            {
                dao.saveActivityValue(profileId, activeMinutes, date, "ka_active_minutes")
            }

            // Only act when this update crosses the 60-minute mark
            if (priorActive.toLong() < 60 && activeMinutes.toLong() >= 60)
            {
                RateAppManager.getInstance().recordGoalMet()
                // The moves cache is expired before getPlayerProgress runs, so the progress
                // request does not reuse moves cached before the goal was met.
                PlayerManager.getInstance().expirePlayerMovesCache(kid.id)
                PlayerManager.getInstance().getPlayerProgress(kid, false)
                return FlaggedValue(activeMinutes, true)
            }
            return FlaggedValue(activeMinutes, false)
        }
    }

    enum class Range { Week, DoubleFortnight, Year }
}
