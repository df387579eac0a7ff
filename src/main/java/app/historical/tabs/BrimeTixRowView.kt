/*
 * A list row that shows an activity summary's icon, name and one detail line. The constructor
 * inflates the row layout into this view, sets a clickable background and vertical padding, and
 * caches the three child views. showActivity then fills those views: Swimming and Other activities
 * show elapsed time, and every other type shows distance with its unit.
 */
package app.historical.tabs

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.network.response.activity.BasicActivitySummary
import com.garmin.android.apps.vivokid.util.BrimeTixUtil
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class BrimeTixRowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val titleView: TextView
    private val descriptionView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_timed_activity_row, this)
        setBackgroundResource(R.drawable.background_clickable_list_item)

        val partialMargin = resources.getDimension(R.dimen.standardPartialMargin).roundToInt()
        // Keeps the existing left and right padding and sets top and bottom to the partial margin,
        // rounded to whole pixels.
        setPadding(paddingLeft, partialMargin, paddingRight, partialMargin)

        imageView = findViewById(R.id.timed_activity_row_image)
        titleView = findViewById(R.id.timed_activity_row_title)
        descriptionView = findViewById(R.id.timed_activity_row_description)
    }

    fun showActivity(item: BasicActivitySummary) {
        // The icon comes from detailedActivityType, while the detail text below depends on
        // item.type.
        imageView.setImageDrawable(resources.getDrawable(item.detailedActivityType.image))
        titleView.text = item.activityName
        when (item.type) {
            ActivityType.Swimming, ActivityType.Other -> {
                descriptionView.text =
                    DateUtils.formatElapsedTime(item.durationSeconds?.roundToLong() ?: 0)
            }
            else -> {
                // A missing distance is shown as zero.
                val distance = item.distanceMeters ?: 0.0
                descriptionView.text = BrimeTixUtil.formatDistanceWithUnit(context, distance, 0, 2)
            }
        }
    }
}
