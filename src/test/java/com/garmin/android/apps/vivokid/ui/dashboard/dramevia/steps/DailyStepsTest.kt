/*
 * Checks how DailyStepsFragment shows one day of steps. Each test builds a DailyStepsResults from
 * a synced count, a goal and a live count, and passes it to bindTabData. It then reads the ring,
 * check icon, goal label, record views and empty state from the fragment's view.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util2.Resource
import app.util2.ServerResponse
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.family.ConnectAccount
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatar
import com.garmin.android.apps.vivokid.network.dto.steps.DailyStepsSummary
import com.garmin.android.apps.vivokid.ui.controls.graphs.OverlaidArcProgressView
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import com.garmin.android.apps.vivokid.StartApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The kid dashboard's day of steps: the ring, goal and record as the fragment shows them from the summary DTO. */
@RunWith(StartApp.Runner::class)
class DailyStepsTest {
    private val day = LocalDate(2026, 12, 14)
    private val kid = Kid(1L, 10L, null, "Mia", 0L, null, null, null, 4100, CymeVio(null, 8, 0L, 420, 1260),
            KidAvatar(null, 1, null), ConnectAccount(5L, "mia", "mia", "token", "secret"))

    /**
     * Created on first use. commitNow adds the fragment synchronously, so requireView in view()
     * has a view tree straight after.
     */
    private val fragment by lazy {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DailyStepsFragment.newInstance(kid).also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    /**
     * Only the synced steps, the goal and the live count vary. The summary's 4100 and the day stay
     * fixed, and every list and resource is empty.
     */
    private fun results(steps: Int?, goal: Int?, realTime: Int?) = StepsTabViewModel.DailyStepsResults(day,
            ServerResponse(DailyStepsSummary(1L, steps, 4100, null, goal, null, day)),
            ServerResponse(emptyList()), ServerResponse(emptyList()), Resource(), Resource(), realTime)

    private fun view(id: Int) = fragment.requireView().findViewById<View>(id)

    @Test
    fun liveStepsAboveTheSyncedSummaryFillTheRingPastTheGoal() {
        // The live 5200 is above the synced 4200 and becomes the ring's figure. 5200 / 5000 gives
        // the 104% label, and meeting the goal shows the icon.
        fragment.bindTabData(results(4200, 5000, 5200))
        val ring = view(R.id.daily_steps_progress_graph) as OverlaidArcProgressView
        assertEquals("5,200", ring.getPrimaryText())
        assertEquals("5,000", ring.getSecondaryText())
        assertEquals(View.VISIBLE, view(R.id.overlaid_arc_icon).visibility)
        assertEquals(fragment.getString(R.string.goal_percentage, "104%"),
                (view(R.id.daily_steps_goal_label) as TextView).text.toString())
        // 4200 synced steps beat the 4100 record.
        assertEquals(View.VISIBLE, view(R.id.daily_steps_record_views).visibility)
    }

    @Test
    fun unknownStepsShowDashesAndNoGoal() {
        // Both counts are null, so there is no figure: dashes show, and the goal label and record
        // hide, even though the goal is 5000.
        fragment.bindTabData(results(null, 5000, null))
        val ring = view(R.id.daily_steps_progress_graph) as OverlaidArcProgressView
        assertEquals("--", ring.getPrimaryText())
        assertEquals(View.GONE, view(R.id.daily_steps_goal_label).visibility)
        assertEquals(View.INVISIBLE, view(R.id.overlaid_arc_icon).visibility)
        assertEquals(View.GONE, view(R.id.daily_steps_record_views).visibility)
        assertEquals(View.VISIBLE, view(R.id.daily_steps_empty_state_views).visibility)
    }

    @Test
    fun goalNotReachedKeepsTheCheckHiddenAndZeroStepsShowNoEmptyState() {
        // The live 1000 is below the synced 2500, and the label reads 50%, which is 2500 / 5000.
        fragment.bindTabData(results(2500, 5000, 1000))
        assertEquals(View.INVISIBLE, view(R.id.overlaid_arc_icon).visibility)
        assertEquals(fragment.getString(R.string.goal_percentage, "50%"),
                (view(R.id.daily_steps_goal_label) as TextView).text.toString())

        // Zero is a known count, unlike null, so the empty state stays gone.
        fragment.bindTabData(results(0, 5000, null))
        assertEquals(View.GONE, view(R.id.daily_steps_empty_state_views).visibility)
    }
}
