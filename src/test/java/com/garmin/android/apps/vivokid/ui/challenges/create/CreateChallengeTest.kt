package com.garmin.android.apps.vivokid.ui.challenges.create

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import com.garmin.android.apps.vivokid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.garmin.android.apps.vivokid.StartApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Creating a challenge: the competition type decides the challenge types offered, and a name is required. */
@RunWith(StartApp.Runner::class)
class CreateChallengeTest {

    @Test
    fun teamChallengeOffersFourTypesWithTheDefaultStepsName() {
        val activity = Robolectric.buildActivity(CreateChallengeActivity::class.java,
                CreateChallengeActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        activity.findViewById<android.view.View>(ViewIds.competition_type_team).performClick()
        activity.findViewById<Button>(ViewIds.competition_type_next_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val types = activity.findViewById<RecyclerView>(ViewIds.challenge_type_list)
        assertEquals(4, types.adapter!!.itemCount)
        val name = activity.findViewById<EditText>(ViewIds.challenge_type_challenge_name)
        assertEquals(activity.getString(R.string.steps_challenge), name.text.toString())
        val next = activity.findViewById<Button>(ViewIds.challenge_type_next_button)
        assertTrue(next.isEnabled)

        // A blank name keeps Next disabled; an over-long one is clipped to 200 bytes.
        name.setText("   ")
        assertFalse(next.isEnabled)
        name.setText("ä".repeat(150))
        assertEquals(100, name.text.length)
        assertEquals("ä".repeat(100), activity.viewModel.challengeName)
        assertTrue(next.isEnabled)
    }

    @Test
    fun switchingToIndividualDropsTheTeamOnlyAverageAndItsName() {
        val model = CreateChallengeViewModel()
        model.competitionType = CompetitionTypeFragment.CompetitionType.Team
        model.setChallengeType(ChallengeTypeFragment.ChallengeType.ActiveMinutes)
        model.challengeName = "Move more"
        model.competitionType = CompetitionTypeFragment.CompetitionType.Individual
        // ActiveMinutes is offered to both, so the choice and its name stay.
        assertEquals(ChallengeTypeFragment.ChallengeType.ActiveMinutes, model.getChallengeType())
        assertEquals("Move more", model.challengeName)

        model.competitionType = CompetitionTypeFragment.CompetitionType.Team
        model.setChallengeType(ChallengeTypeFragment.ChallengeType.StepsAverage)
        model.competitionType = CompetitionTypeFragment.CompetitionType.Individual
        assertEquals(ChallengeTypeFragment.ChallengeType.Steps, model.getChallengeType())
        assertEquals("", model.challengeName)
        assertFalse(ChallengeTypeFragment.ChallengeType.StepsAverage in model.getAvailableChallengeTypes())
    }
}
