/*
 * Shows a duration as an hours, colon, minutes, colon, seconds wheel picker and turns the picker's
 * result back into seconds, and separately polls the activity status endpoint until a pending
 * activity is created. show splits the seconds with toHmsTriple and passes five columns plus
 * optional bounds to MultiFieldPickerDialog. readDurationSeconds reads the same column positions
 * back from the result Bundle. The two picker functions depend on one shared layout, in which the
 * colon columns sit at indices 1 and 3. waitForReconstruct stands apart and stops on a 201 reply,
 * on a failed request or after five seconds.
 */
package app.dashboard.brimetix

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.api.gc.ActivityApi
import com.garmin.android.apps.vivokid.ui.controls.dialog.MultiFieldPickerAdapter.MultiFieldPickerColumn
import com.garmin.android.apps.vivokid.ui.controls.dialog.MultiFieldPickerDialog
import core.kid.KidProfile2 as KidProfile
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import retrofit2.Response
import java.net.HttpURLConnection
import java.text.NumberFormat
import kotlin.math.min

public class BrimeTixPicker {

    public companion object {

        public fun show(
            context: Context,
            fragmentManager: FragmentManager,
            requestCode: Int,
            tag: String,
            durationSeconds: Double,
            title: String,
            minSeconds: Double?,
            maxSeconds: Double?
        ) {
            // One formatter serves every column, and its padding setting changes partway through,
            // so the order in which the columns are built matters.
            val intFormat = NumberFormat.getIntegerInstance()
            // Example: 3725.0 seconds gives (1, 2, 5).
            val duration = toHmsTriple(durationSeconds)
            val hours = duration.first
            val minutes = duration.second
            val seconds = duration.third
            val minTime = minSeconds?.let { toHmsTriple(it) }
            val maxTime = maxSeconds?.let { toHmsTriple(it) }

            // The hours column has only 24 entries, so the initial hour is clamped: 90000 seconds
            // (25 hours) starts at 23.
            val hoursColumn = MultiFieldPickerColumn(
                (0..23).map { intFormat.format(it) },
                min(hours, 23)
            )

            // This is set only after the hours column is built, so hours stay unpadded while
            // minutes and seconds show as "05".
            intFormat.minimumIntegerDigits = 2

            val minutesColumn = MultiFieldPickerColumn(
                (0..59).map { intFormat.format(it) },
                minutes
            )

            val secondsColumn = MultiFieldPickerColumn(
                (0..59).map { intFormat.format(it) },
                seconds
            )

            val colonColumn = MultiFieldPickerColumn(
                listOf(context.getString(R.string.colon_symbol)),
                0
            )

            MultiFieldPickerDialog.show(
                fragmentManager,
                tag,
                requestCode,
                title,
                arrayListOf(
                    hoursColumn,
                    colonColumn,
                    minutesColumn,
                    colonColumn,
                    secondsColumn
                ),
                minTime?.let { arrayListOf(it.first, 0, it.second, 0, it.third) },
                maxTime?.let { arrayListOf(it.first, 0, it.second, 0, it.third) }
            )
        }

        public fun readDurationSeconds(result: Bundle): Double {
            val selection = result.getIntegerArrayList("MultiFieldPickerDialog_selectionResultsKey")
                ?: throw IllegalStateException("Dialog result is missing.")

            // Every column starts at zero, so a selected index equals its value, and indices 1 and
            // 3 are skipped because they are the colons. A selection of 1, 0, 2, 0, 5 gives
            // 3725.0.
            return selection[0] * 3600.0 + selection[2] * 60.0 + selection[4]
        }

        /**
         * Fractions are truncated at every unit, so 3725.9 becomes (1, 2, 5).
         */
        private fun toHmsTriple(seconds: Double) =
            Triple(
                (seconds / 3600).toInt(),
                ((seconds % 3600) / 60).toInt(),
                (seconds % 60).toInt()
            )

        /**
         * Polls the back end until the pending activity has been reconstructed.
         * Polling stops once 5 seconds have passed.
         * @param expectedPollDelayMs Time to wait between two status requests.
         *                            A value of zero or less falls back to 1000 ms.
         * @return true when the back end reports the activity as created, false otherwise.
         */
        public suspend fun waitForReconstruct(
            cymeVio: KidProfile,
            expectedPollDelayMs: Long,
            pendingActivityId: String
        ): Boolean = coroutineScope {

            // Task that limits the total polling time.
            val durationTask = launch {
                // The limit is tracked by this child's lifetime. isActive is checked only before
                // each poll, so a request that is already under way when time runs out still
                // finishes and is evaluated.
                delay(5000L)
            }

            val pollDelayMs = if (expectedPollDelayMs > 0) {
                expectedPollDelayMs
            } else {
                1000L
            }

            while (durationTask.isActive) {
                // The delay comes before the request, so the first status request goes out only
                // after one full delay.
                delay(pollDelayMs)

                // Any exception from the call or from await becomes null, which ends the wait with
                // false.
                val response: Response<*>? = supervisorScope {
                    try {
                        ActivityApi.getActivityStatus(
                            pendingActivityId,
                            cymeVio.credentials().oauthToken,
                            cymeVio.credentials().oauthSecret
                        ).await()
                    } catch (ex: Exception) {
                        // A failed request ends the wait.
                        null
                    }
                }

                if (response == null) {
                    // coroutineScope waits for its children, so without this cancel the result
                    // would be held back until the five-second delay ended.
                    durationTask.cancel()
                    return@coroutineScope false
                } else if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    durationTask.cancel()
                    return@coroutineScope true
                }
            }

            // This line is reached only when the limit runs out before a 201 reply arrives.
            return@coroutineScope false
        }
    }
}
