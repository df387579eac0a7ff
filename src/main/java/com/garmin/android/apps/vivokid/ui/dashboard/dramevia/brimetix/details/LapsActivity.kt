/*
 * Shows a table of laps for one activity handed over through the launching Intent. createIntent
 * packs a BrimeTixDetailsViewModel.ResponseData parcel, and the lazy activityInfo reads it back on
 * first use, failing fast if it is absent. onCreate labels the four header columns and wires the
 * RecyclerView to LapListAdapter. It then turns each lap, plus an optional totals row, into
 * LapMetrics strings through createLapRow, which formats duration, distance and speed or pace by
 * activity type. Swimming rows use the summary's pool size unit, cycling shows speed, and every
 * other type shows pace.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import activity.lap.list.LapListAdapter
import app.ui.widgets.AlternatingRowDecoration
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.BrimeTixUtil
import kotlinx.android.synthetic.main.activity_laps.*
import java.text.NumberFormat
import kotlin.math.roundToLong

class LapsActivity : AbstractBannerActivity() {

    companion object {
        /**
         * Key shared by createIntent when writing the parcel and by activityInfo when reading it.
         */
        private const val EXTRA_ACTIVITY_KEY = "activityInfo"

        fun createIntent(context: Context, activityInfo: BrimeTixDetailsViewModel.ResponseData): Intent {
            val intent = Intent(context, LapsActivity::class.java)
            intent.putExtra(EXTRA_ACTIVITY_KEY, activityInfo)
            return intent
        }
    }

    /**
     * Throwing instead of yielding null lets every later access treat the activity info as
     * non-null.
     */
    private val activityInfo: BrimeTixDetailsViewModel.ResponseData by lazy {
        intent.getParcelableExtra<BrimeTixDetailsViewModel.ResponseData>(EXTRA_ACTIVITY_KEY)
            ?: throw IllegalStateException("Activity info must be provided.")
    }

    private val adapter: LapListAdapter by lazy {
        LapListAdapter(this)
    }

    /**
     * Not cached: each read walks the summary again and throws if the summary or its type is null,
     * so header setup and every createLapRow call depend on it.
     */
    private val activityType: ActivityType
        get() = activityInfo.summary?.type ?: throw IllegalStateException("Activity must have a type.")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_laps)
        initStandardToolbar(getString(R.string.laps), R.drawable.ic_back_android)

        laps_header_row.findViewById<StyledTextView>(R.id.lap_row_item_1).apply {
            text = getString(R.string.lbl_lap)
            setTextColor(ContextCompat.getColor(this@LapsActivity, R.color.gray_text_color))
        }

        laps_header_row.findViewById<StyledTextView>(R.id.lap_row_item_2).apply {
            text = getString(R.string.time)
            setTextColor(ContextCompat.getColor(this@LapsActivity, R.color.gray_text_color))
        }

        laps_header_row.findViewById<StyledTextView>(R.id.lap_row_item_3).apply {
            text = getString(R.string.distance)
            setTextColor(ContextCompat.getColor(this@LapsActivity, R.color.gray_text_color))
        }

        laps_header_row.findViewById<StyledTextView>(R.id.lap_row_item_4).apply {
            // This header must match what createLapRow writes in column four: speed for cycling,
            // pace for all other types.
            text = when (activityType) {
                ActivityType.Cycling -> getString(R.string.avg_speed)
                else -> getString(R.string.avg_pace)
            }
            setTextColor(ContextCompat.getColor(this@LapsActivity, R.color.gray_text_color))
        }

        laps_list.adapter = adapter
        laps_list.layoutManager = adapter.createLayoutManager()
        laps_list.addItemDecoration(AlternatingRowDecoration(this, R.color.white_primary_static))

        // A missing laps container throws, but a null inner list only leads to an empty list being
        // submitted, with no rows and no total row.
        val lapList = (activityInfo.laps ?: throw IllegalStateException("Activity must have laps.")).laps
        val lapDisplayList = mutableListOf<LapListAdapter.LapMetrics>()

        if (lapList != null) {

            // Each row label uses the lap's own index when present, else its 1-based position, so
            // a third lap with a null index shows "3" in the locale's integer format.
            lapList.forEachIndexed { index, it ->

                val number = NumberFormat.getIntegerInstance().format(it.index ?: index + 1)
                val duration = it.durationSeconds
                val distance = it.distanceMeters
                val speed = it.averageSpeedMetersPerSecond

                lapDisplayList.add(createLapRow(number, duration, distance, speed))
            }

            // The total row is appended last, and only when summary metrics exist; it goes through
            // the same formatter so its columns line up with the laps.
            activityInfo.summary?.summaryMetrics?.let { summary ->

                val totalRow = createLapRow(getString(R.string.total),
                                            summary.durationSeconds,
                                            summary.distanceMeters,
                                            summary.averageSpeedMetersPerSecond)
                lapDisplayList.add(totalRow)
            }
        }
        // Submitted even when empty, so the list is always replaced.
        adapter.submitList(lapDisplayList)
    }

    /**
     * Each null metric becomes an empty cell instead of failing. Duration is rounded to whole
     * seconds for DateUtils.formatElapsedTime, so 125.6 becomes 126 and shows as 02:06.
     */
    private fun createLapRow(number: String, duration: Double?, distance: Double?, speedOrPace: Double?): LapListAdapter.LapMetrics {
        val durationText = duration?.let {
            DateUtils.formatElapsedTime(duration.roundToLong())
        } ?: ""

        val distanceText = distance?.let {
            when (activityType) {
                ActivityType.Swimming -> {
                    // The unit is null when summary metrics or pool size are missing, and is
                    // passed on as is.
                    val poolSizeUnit = activityInfo.summary?.summaryMetrics?.getPoolSize()?.unit
                    BrimeTixUtil.formatPoolDistance(this, it, poolSizeUnit)
                }
                else -> {
                    BrimeTixUtil.formatDistanceValue(this, it)
                }
            }
        } ?: ""

        val speedOrPaceText = speedOrPace?.let {
            when (activityType) {
                ActivityType.Cycling -> {
                    BrimeTixUtil.formatSpeedValue(this, it)
                }
                ActivityType.Swimming -> {
                    val poolSizeUnit = activityInfo.summary?.summaryMetrics?.getPoolSize()?.unit
                    BrimeTixUtil.formatPoolPace(this, it, poolSizeUnit)
                }
                else -> {
                    BrimeTixUtil.formatPace(this, it)
                }
            }
        } ?: ""

        return LapListAdapter.LapMetrics(number, durationText, distanceText, speedOrPaceText)
    }
}
