/*
 * A padded card row shows either one day's steps against its goal or one month's step total. The
 * layout is inflated in init before any lazy child lookup runs, and the arc view's icon and graph
 * setters are installed there. bindSteps then replaces those setters with per-day ones built from
 * the goal percentage. bindMonthlySteps hides the percent label, separator, arc and best-day icon,
 * so a reused row shows only the month, year and total.
 */
package app.ui.steps.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.steps.MonthlyStepsSummary
import com.garmin.android.apps.vivokid.network.dto.steps.StepsSummary
import com.garmin.android.apps.vivokid.ui.controls.graphs.ArcProgressView
import com.garmin.android.apps.vivokid.ui.controls.graphs.SummaryArcProgressView
import java.text.NumberFormat
import kotlin.math.roundToInt

class StepsSummaryRow @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val cardView: CardView by lazy { findViewById<CardView>(R.id.card_view) }
    private val mainTextView: TextView by lazy { findViewById<TextView>(R.id.main_text) }
    private val firstLabelView: TextView by lazy { findViewById<TextView>(R.id.first_label) }
    private val secondLabelView: TextView by lazy { findViewById<TextView>(R.id.second_label) }
    private val dotSeparator: View by lazy { findViewById<View>(R.id.dot_separator) }
    private val totalStepsView: TextView by lazy { findViewById<TextView>(R.id.total_steps) }
    private val summaryArcProgressView by lazy { findViewById<SummaryArcProgressView>(R.id.summary_arc_progress) }
    private val bestDayIconView: ImageView by lazy { findViewById<ImageView>(R.id.best_day_icon) }

    init {
        // This must run before any lazy view below is touched, since each lookup searches the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_steps_summary_row, this)
        val sideMargin = resources.getDimension(R.dimen.standardSideMargin).roundToInt()
        val condensedMargin = resources.getDimension(R.dimen.standardCondensedContentMargin).roundToInt()
        setPadding(sideMargin, condensedMargin, sideMargin, condensedMargin)
        // Turning off clipping lets children draw into the padding.
        clipChildren = false
        clipToPadding = false

        summaryArcProgressView.withIcon(CheckIconSetter.INSTANCE)
        summaryArcProgressView.withGraph(ArcProgressColorizer(context))
    }

    fun bindSteps(stepsSummary: StepsSummary, isBestDay: Boolean) {
        mainTextView.text = stepsSummary.date.dayOfWeek().asText
        val dateFormatter = CommonUtils.bestDateFormat("MMM d")
        firstLabelView.text = dateFormatter.format(stepsSummary.date.toDate())
        // Missing steps or a missing goal count as zero.
        totalStepsView.text = NumberFormat.getIntegerInstance().format(stepsSummary.steps ?: 0)
        val stepGoal = stepsSummary.stepGoal?.toLong() ?: 0L
        // The percent of goal comes from calculatePercent and is divided by 100 for the percent
        // formatter, so 85 is shown as 85%.
        val overGoalPercentage = ArcProgressView.calculatePercent(stepGoal, (stepsSummary.steps ?: 0).toLong())
        secondLabelView.text = NumberFormat.getPercentInstance().format(overGoalPercentage / 100f)
        secondLabelView.visibility = View.VISIBLE
        summaryArcProgressView.withGraph(StepsProgressSetter(overGoalPercentage))
        summaryArcProgressView.withIcon(StepsIconVisibility(overGoalPercentage))
        // A best day shows the best-day icon in place of the arc.
        summaryArcProgressView.visibility = if (isBestDay) View.GONE else View.VISIBLE
        bestDayIconView.visibility = if (isBestDay) View.VISIBLE else View.GONE
        dotSeparator.visibility = View.VISIBLE
    }


    /**
     * Wraps the lambda so that clicks go to the card itself rather than to the whole row.
     */
    fun setCardOnClickListener(onClickListener: (v: View) -> Unit) {
        cardView.setOnClickListener { v -> onClickListener(v) }
    }




    /**
     * Hides every per-day element that bindSteps may have shown.
     */
    fun bindMonthlySteps(monthlyStepsSummary: MonthlyStepsSummary) {
        mainTextView.text = monthlyStepsSummary.month.monthOfYear().asText
        firstLabelView.text = monthlyStepsSummary.month.year().asText
        secondLabelView.visibility = View.GONE
        dotSeparator.visibility = View.GONE
        totalStepsView.text = NumberFormat.getIntegerInstance().format(monthlyStepsSummary.steps)
        summaryArcProgressView.visibility = View.GONE
        bestDayIconView.visibility = View.GONE
        dotSeparator.visibility = View.GONE
    }

    /**
     * Caps the arc fill at 100, so 140 percent draws a full arc while the label still reads 140%.
     */
    class StepsProgressSetter(private val percent: Int) : (ArcProgressView) -> Unit {
        override fun invoke(view: ArcProgressView) {
            view.setProgress(minOf(percent, 100))
        }
    }

    /**
     * The icon is shown only at or above 100 percent. Below that it stays INVISIBLE and keeps its
     * layout space.
     */
    class StepsIconVisibility(private val percent: Int) : (ImageView) -> Unit {
        override fun invoke(view: ImageView) {
            view.visibility = if (percent >= 100) View.VISIBLE else View.INVISIBLE
        }

    }
}
