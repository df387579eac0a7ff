/*
 * Drives the challenge screens through Robolectric-built activities and their view models against
 * the backend the test rule stands in for. The first test walks the whole path: hub tab,
 * challenges home, the create wizard (competition type, challenge type and name, participants, two
 * more Next pages), the result handed back to the home list, then band uploads that the toe home
 * lists. The create activity is started for a result, and that same intent is later fed to the
 * home's receiveResult so the list can redraw. The other tests check a refused connections load,
 * the team type page with its name limits, and the view model's type rules.
 */
package com.garmin.android.apps.vivokid.ui.challenges.create

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.db.KidCache
import app.ids.ViewIds
import app.sync.upload.ImmediateUploadStrategy
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.StandIn
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.garmin.android.apps.vivokid.StartApp
import com.garmin.android.apps.vivokid.ui.challenges.ChallengesHomeActivity
import com.garmin.android.apps.vivokid.ui.challenges.details.comments.ChallengeCommentsTest
import com.garmin.android.apps.vivokid.ui.challenges.toe.ToeChallengeDetailsActivity
import com.garmin.android.apps.vivokid.ui.challenges.toe.ToeChallengeHomeActivity
import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity
import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection
import com.garmin.android.apps.vivokid.util.ServerUtil
import fit.messages.Checksum
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Challenges (job 10): from the hub's Challenges tab the parent picks the kids on the participants page and the new
 * challenge shows on the home list at once; a tap challenge the kids' bands sync shows on the toe home and opens. The
 * competition type decides the challenge types offered, and a name is required.
 */
@RunWith(StartApp.Runner::class)
class CreateChallengeTest {
    companion object {
        @ClassRule
        @JvmField
        val STAND_IN = StandIn()
    }

    @Test
    fun anIndividualChallengeWithTheKidsPickedOnTheParticipantsPageShowsOnTheHomeList() {
        StandIn.pointApp()
        val context = RuntimeEnvironment.getApplication()
        // A helper shared with the comments test signs in a family with two kids, named by the
        // strings passed here.
        ChallengeCommentsTest.signInWithFamilyAndKids(context, "Mia", "Leo")
        val hub = Robolectric.buildActivity(KidHubActivity::class.java, KidHubActivity.createIntent(context)).setup().get()
        hub.findViewById<View>(R.id.bottom_bar_tab_challenges).performClick()
        // The hub may start other activities first; takeIf yields null for any started intent that
        // is not the challenges home.
        val homeIntent = StandIn.await("the challenges home") {
            shadowOf(hub).nextStartedActivity?.takeIf { it.component?.className == ChallengesHomeActivity::class.java.name }
        }
        val home = Robolectric.buildActivity(ChallengesHomeActivity::class.java, homeIntent).setup().get()
        val homeList = home.findViewById<RecyclerView>(ViewIds.challenge_list)
        StandIn.await("the home list") { StandIn.shows(homeList, home.getString(R.string.weekly_steps_challenge)) }

        home.findViewById<View>(ViewIds.add_challenge_button).performClick()
        val createIntent = shadowOf(home).nextStartedActivityForResult.intent
        val create = Robolectric.buildActivity(CreateChallengeActivity::class.java, createIntent).setup().get()
        create.findViewById<View>(ViewIds.competition_type_individual).performClick()
        create.findViewById<Button>(ViewIds.competition_type_next_button).performClick()
        // Runs the queued main-thread work so the challenge type page exists before its name field
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        create.findViewById<EditText>(ViewIds.challenge_type_challenge_name).setText("Park laps")
        create.findViewById<Button>(ViewIds.challenge_type_next_button).performClick()

        // The family comes preselected under the parent's confirmed name; the kids are taken out and picked again.
        val people = create.findViewById<RecyclerView>(R.id.challenge_participants_list)
        val next = create.findViewById<Button>(R.id.challenge_participants_button)
        StandIn.await("the family on the participants page") { StandIn.shows(people, "Leo") }
        // Each tick scrolls the adapter row whose DisplayConnection has that display name into
        // view, idles so the row is laid out, finds the laid-out child that shows the name, and
        // clicks the plain CheckBox inside its TriStateCheckbox; the second idle lets the
        // selection reach the Next button.
        val tick = { name: String ->
            val adapter = people.adapter as ChallengeParticipantsAdapter
            people.scrollToPosition(adapter.currentList.indexOfFirst { (it as? DisplayConnection)?.displayName == name })
            shadowOf(Looper.getMainLooper()).idle()
            val row = (0 until people.childCount).map { people.getChildAt(it) }.first { StandIn.shows(it, name) }
            StandIn.find(StandIn.find(row, TriStateCheckbox::class.java), CheckBox::class.java).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The parent is clicked twice and each kid once, after which the test expects no pick to
        // remain, so Next is disabled; ticking the two kids again is what enables it.
        tick("Sam Parent")
        tick("Sam Parent")
        tick("Mia")
        tick("Leo")
        assertFalse(next.isEnabled)
        tick("Mia")
        tick("Leo")
        assertTrue(next.isEnabled)
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        create.findViewById<Button>(R.id.next_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        create.findViewById<Button>(R.id.next_button).performClick()
        StandIn.await("the challenge created") { create.isFinishing }

        // Back on the home list the new challenge is drawn at once, with its players by name.
        shadowOf(home).receiveResult(createIntent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
        // The new row sits at position 2, after the daily and weekly steps rows, so every retry
        // scrolls it to the top and idles before checking its text.
        StandIn.await("the new challenge drawn below the daily and weekly steps rows") {
            (homeList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(2, 0)
            shadowOf(Looper.getMainLooper()).idle()
            StandIn.shows(homeList, "Park laps")
        }
        assertTrue(StandIn.shows(homeList, "Sam Parent"))
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)

        // The kids' bands recorded a tap challenge; each band's sync upload carries it to the backend, and the toe
        // home, opened from the challenges home, lists it and opens its details.
        val start = System.currentTimeMillis() / 1000 - 3600
        // Each kid gets its own unit id, 3_900_000_001 plus its index, so the two uploads map to
        // different kids.
        KidCache.getInstance().getAllKids().forEachIndexed { i, kid ->
            val unit = 3_900_000_001L + i
            // The device row tying the unit id to the kid is written to completion before its
            // upload is sent.
            runBlocking {
                AppDatabase.getInstance().deviceDao.insert(DeviceData(unit, kid.kidId, "", "", "band", "", "sn$unit"))
            }
            val file = File.createTempFile("band", ".fit")
            // Both files start at 1,000 steps; the kid named in the condition ends at 1,800 and
            // the other at 1,500, giving gains of 800 and 500.
            file.writeBytes(bandFile(start, 600, 1000, if (kid.name == "Mia") 1800 else 1500))
            // A FIT file (0x80) of monitoring data (32), sent as the sync sends the band's files.
            val upload = CompletableFuture.supplyAsync { ImmediateUploadStrategy(context).uploadWithFlags(unit, file,
                    ServerUtil.getConnectApiUrl() + "upload-service/upload/.fit", 0x80.toByte(), 32, false) }
            // The upload runs off the test thread; after it is done, get() rethrows any failure as
            // an ExecutionException, so a failed upload fails the test.
            StandIn.await("the band's upload") { upload.isDone }
            upload.get()
        }
        home.findViewById<View>(ViewIds.toe_challenge_link).performClick()
        val toe = Robolectric.buildActivity(ToeChallengeHomeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val taps = toe.findViewById<RecyclerView>(R.id.challenge_list)
        StandIn.await("the tap challenge on the toe home") { StandIn.shows(taps, "Mia") }
        taps.getChildAt(0).findViewById<View>(ViewIds.image_multi_purpose_list_item_content_view).performClick()
        val tap = Robolectric.buildActivity(ToeChallengeDetailsActivity::class.java,
                ChallengeCommentsTest.parceled(shadowOf(toe).nextStartedActivity)).setup().get()
        // The file's 600-second challenge is shown as 10 minutes.
        assertEquals(tap.getString(R.string.toe_challenge_duration, tap.getString(R.string.minute_abbreviation, "10")),
                tap.findViewById<TextView>(R.id.toe_challenge_details_duration).text.toString())
        val standings = tap.findViewById<View>(R.id.toe_challenge_details_participants)
        // The standings show each band's gain over the challenge: 1,800 minus 1,000 is 800 and
        // 1,500 minus 1,000 is 500.
        assertTrue(StandIn.shows(standings, tap.getString(R.string.toe_challenge_steps, "800")))
        assertTrue(StandIn.shows(standings, tap.getString(R.string.toe_challenge_steps, "500")))
    }

    /** A band's FIT file: the day's steps before and after a tap challenge of [seconds] from [start] (Unix time). */
    private fun bandFile(start: Long, seconds: Int, stepsBefore: Long, stepsAfter: Long): ByteArray {
        val time = start - 631065600L // FIT time counts from 1989-12-31
        val out = ByteArrayOutputStream()
        // Writes the low bytes of value into out, lowest first: le(0x1234, 2) writes 0x34 then
        // 0x12.
        fun le(value: Long, bytes: Int) = repeat(bytes) { out.write((value shr (8 * it)).toInt() and 0xff) }
        // Appends one record: a zero header byte, the time and the running step total as 4-byte
        // little-endian values, then one activity byte.
        fun steps(at: Long, total: Long) {
            out.write(0)
            le(at, 4)
            le(total, 4)
            out.write(6) // walking
        }
        // Monitoring (55): time, cycles, activity type; challenge (270): time, duration.
        out.write(byteArrayOf(0x40, 0, 0, 55, 0, 3, -3, 4, -122, 3, 4, -122, 5, 1, 0))
        steps(time, stepsBefore)
        out.write(byteArrayOf(0x41, 0, 0, 14, 1, 2, -3, 4, -122, 1, 2, -124))
        // The challenge record carries the start time and the duration in two bytes, so seconds
        // must stay below 65,536.
        out.write(1)
        le(time, 4)
        le(seconds.toLong(), 2)
        // The closing total is stamped at the challenge's end, start plus seconds.
        steps(time + seconds, stepsAfter)
        // Records are written first because the header needs their byte count; the stream is then
        // reset and reused for the whole file.
        val records = out.toByteArray()
        out.reset()
        out.write(byteArrayOf(12, 0x10, 0x2D, 0x08))
        le(records.size.toLong(), 4)
        out.write(".FIT".toByteArray())
        out.write(records)
        // The checksum is folded from 0 over every header and record byte and appended low byte
        // first.
        val crc = out.toByteArray().fold(0) { c, b -> Checksum.update(c, b) }
        le(crc.toLong(), 2)
        return out.toByteArray()
    }

    @Test
    fun aRefusedConnectionsLoadReportsItsErrorAndEndsTheLoadNormally() {
        // No one is signed in, so the backend refuses both connections requests.
        StandIn.pointApp()
        // The view model is built with an empty selection and no optional arguments.
        val model = ChallengeParticipantsViewModel(hashSetOf(), null, null, null)
        model.loadConnections(false)
        // single() throws unless the load started exactly one child job, so the job joined below
        // is the load itself.
        val load = model.coroutineContext[Job]!!.children.single()
        assertNotNull(StandIn.await("the load's error") { model.connections.value?.error })
        runBlocking { load.join() }
        // A load that ended in failure would have handed its exception to the thread's uncaught handler.
        assertFalse(load.isCancelled)
    }

    @Test
    fun teamChallengeOffersFourTypesWithTheDefaultStepsName() {
        val activity = Robolectric.buildActivity(CreateChallengeActivity::class.java,
                CreateChallengeActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        activity.findViewById<android.view.View>(ViewIds.competition_type_team).performClick()
        activity.findViewById<Button>(ViewIds.competition_type_next_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val types = activity.findViewById<RecyclerView>(ViewIds.challenge_type_list)
        // A team competition is expected to offer four challenge types.
        assertEquals(4, types.adapter!!.itemCount)
        val name = activity.findViewById<EditText>(ViewIds.challenge_type_challenge_name)
        assertEquals(activity.getString(R.string.steps_challenge), name.text.toString())
        val next = activity.findViewById<Button>(ViewIds.challenge_type_next_button)
        assertTrue(next.isEnabled)

        // A blank name keeps Next disabled; an over-long one is clipped to 200 bytes.
        name.setText("   ")
        assertFalse(next.isEnabled)
        // 150 two-byte characters make 300 UTF-8 bytes; the 200-byte limit keeps 100 characters,
        // both in the field and in the view model.
        name.setText("ä".repeat(150))
        assertEquals(100, name.text.length)
        assertEquals("ä".repeat(100), activity.viewModel.challengeName)
        assertTrue(next.isEnabled)
    }

    @Test
    fun switchingToIndividualDropsTheTeamOnlyAverageAndItsName() {
        // The view model is used with no activity, so the type rules are checked without the
        // screens.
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
        // StepsAverage is team-only, so leaving Team falls back to Steps and clears the name that
        // went with the dropped choice.
        assertEquals(ChallengeTypeFragment.ChallengeType.Steps, model.getChallengeType())
        assertEquals("", model.challengeName)
        assertFalse(ChallengeTypeFragment.ChallengeType.StepsAverage in model.getAvailableChallengeTypes())
    }
}
