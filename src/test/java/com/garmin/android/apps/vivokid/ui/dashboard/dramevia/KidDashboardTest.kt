package com.garmin.android.apps.vivokid.ui.dashboard.dramevia

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import app.historical.tabs.BrimeTixRowView
import app.util2.Family2
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.StandIn
import com.garmin.android.apps.vivokid.StartApp
import com.garmin.android.apps.vivokid.network.api.gc.ActivityApi
import com.garmin.android.apps.vivokid.network.api.gc.WellnessApi
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummary
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummaryMetrics
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityTypeContainer
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.ui.controls.dialog.TimeSelectDialogFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.activity.ActivityBarChartView
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.details.BrimeTixDetailsActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.details.LapsActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home.ActivityHistoricalTabPickerActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.EditSleepActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.SleepHistoricalTabPickerActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps.StepsHistoricalTabPickerActivity
import com.garmin.android.apps.vivokid.ui.dashboard.personalrecords.PersonalRecordsActivity
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.garmin.android.apps.vivokid.util.UserUtil
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.DataSet
import com.google.common.primitives.UnsignedInteger
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 7: the kids screen of a one-kid family opens the kid's dashboard, and from it the steps, sleep and activity
 * screens (each tab), an activity's details (with its laps) and the personal records show what the band's sync and
 * the app put in with the stand-in backend.
 */
@RunWith(StartApp.Runner::class)
class KidDashboardTest {
    companion object {
        @ClassRule
        @JvmField
        val STAND_IN = StandIn()
    }

    private lateinit var token: String

    private fun send(method: String, path: String, type: String, body: ByteArray) {
        val connection = URL(ServerUtil.getConnectApiUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", type)
        connection.setRequestProperty("Authorization", "OAuth oauth_token=\"$token\"")
        connection.outputStream.use { it.write(body) }
        assertTrue(connection.responseCode in 200..299)
    }

    /** A FIT file as the band's sync uploads it: each message given by its global number and its fields (number to value). */
    private fun fit(vararg messages: Pair<Int, Map<Int, Long>>): ByteArray {
        val body = ByteArrayOutputStream()
        fun le(value: Long, size: Int) = repeat(size) { body.write((value shr (8 * it)).toInt()) }
        for ((global, fields) in messages) {
            body.write(0x40); le(0, 2); le(global.toLong(), 2); body.write(fields.size)
            fields.keys.forEach { body.write(it); body.write(4); body.write(0x86) }
            body.write(0)
            fields.values.forEach { le(it, 4) }
        }
        val header = ByteArrayOutputStream().apply { write(14); write(0x10); write(0); write(0) }
        repeat(4) { header.write(body.size() shr (8 * it)) }
        header.write(".FIT".toByteArray()); header.write(0); header.write(0)
        return header.toByteArray() + body.toByteArray() + byteArrayOf(0, 0)
    }

    private fun fitTime(day: LocalDate, hour: Int, minute: Int) = day.toDateTime(LocalTime(hour, minute), DateTimeZone.UTC).millis / 1000 - 631065600

    private fun <T : Activity> open(from: Activity, type: Class<T>, click: () -> Unit): T {
        val next = StandIn.await(type.simpleName) { click(); shadowOf(from).nextStartedActivity }
        assertEquals(type.name, next.component?.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** The views of this type that show (they and their parents are visible), as the selected tab's views do. */
    private fun <T : View> shown(view: View, type: Class<T>): List<T> = if (!view.isShown) emptyList() else
        listOfNotNull(view.takeIf { type.isInstance(it) }?.let { type.cast(it) }) +
                ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it), type) } } ?: emptyList())

    /** The sleep levels the shown chart draws: each level's span starts and ends, in seconds from bedtime. */
    private fun levels(screen: Activity) = shown(screen.window.decorView, LineChart::class.java).firstNotNullOfOrNull { it.data }
            ?.dataSets?.map { set -> (set as DataSet<*>).values.filter { it.y > 0 }.map { it.x } }

    private fun shows(screen: Activity, texts: List<String>) = texts.forEach { text ->
        StandIn.await<Boolean>(text) { shown(screen.window.decorView, TextView::class.java).any { it.text.contains(text) } }
    }

    @After
    fun realClock() = DateTimeUtils.setCurrentMillisSystem()

    /** A parent signed in under this name with a new family of one kid, Ada, whose account the uploads go to. */
    private fun familyWithKid(parentName: String): Kid {
        // As after a sign-out, the kids screen reads the family anew.
        KidHubActivity.resetLastRefresh()
        StandIn.pointApp()
        val parent = StandIn.signIn(parentName)
        UserUtil.userToken = parent.token
        UserUtil.userTokenSecret = parent.secret
        UserUtil.nameConfirmed = true
        val kid = runBlocking {
            val family = FamilyApi.createFamily("The Lees", "Hillside", "1", "en-US").await()
            Family2.familyId = UnsignedInteger.valueOf(family.family.id)
            Family2.familyName = family.family.name
            FamilyApi.addKid(family.family.id, "Ada", 0, CymeVio(null, 8, 0L, 420, 1260)).await().kid
        }
        token = kid.account.oauthToken
        return kid
    }

    /** The kids screen reads the family and, with one kid, opens the kid's dashboard. */
    private fun dashboard(): KidDashboardActivity {
        val hub = Robolectric.buildActivity(KidHubActivity::class.java, KidHubActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        return open(hub, KidDashboardActivity::class.java) {}
    }

    @Test
    fun theDashboardTheHubOpensShowsTheKidsStepsSleepAndActivitiesFromTheService() {
        val kid = familyWithKid("lee@example.com")

        // The band's sync left two nights of sleep (9 h 30 min, 8 h), a day of steps and a run of two laps; the
        // parents set a step goal and logged a walk yesterday in the app.
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        val json = "application/json"
        send("POST", "wellness-service/wellness/dailySleep", json,
                """{"calendarDate":"$today","sleepTimeSeconds":34200,"deepSleepSeconds":12000,"lightSleepSeconds":22200}""".toByteArray())
        send("POST", "wellness-service/wellness/dailySleep", json,
                """{"calendarDate":"$yesterday","sleepTimeSeconds":28800,"deepSleepSeconds":10800,"lightSleepSeconds":18000}""".toByteArray())
        send("PUT", "wellness-service/wellness/wellness-goals/consolidated/steps/$today/${kid.account.displayName}", json,
                """{"userGoal":6000}""".toByteArray())
        send("POST", "upload-service/upload", "application/octet-stream", fit(
                55 to mapOf(253 to fitTime(today, 9, 0), 3 to 2000L, 5 to 6L, 4 to 1_200_000L),
                55 to mapOf(253 to fitTime(today, 12, 0), 3 to 5321L, 5 to 6L, 4 to 2_700_000L),
                19 to mapOf(2 to fitTime(today, 16, 0), 3 to 536870912L, 4 to 268435456L, 7 to 900_000L, 8 to 900_000L, 9 to 250_000L, 13 to 2778L),
                19 to mapOf(2 to fitTime(today, 16, 15), 3 to 536870912L, 4 to 268435456L, 7 to 900_000L, 8 to 900_000L, 9 to 200_000L, 13 to 2222L),
                18 to mapOf(2 to fitTime(today, 16, 0), 5 to 1L, 7 to 1_800_000L, 8 to 1_800_000L, 9 to 450_000L, 14 to 2500L, 15 to 3100L)))
        runBlocking {
            val start = yesterday.toLocalDateTime(LocalTime(8, 0))
            ActivityApi.createActivity(ActivitySummary(0L, "Walk to school", null, ActivityTypeContainer(9, 17, "walking"), null, null,
                    ActivitySummaryMetrics(null, null, 1.25, 1500.0, 1200.0, null, null, start, start.toDateTime(), null, null, null, null)),
                    kid.account.oauthToken, kid.account.oauthSecret).await()
        }

        val dashboard = dashboard()
        assertEquals("Ada", KidDashboardActivity.getKid(dashboard).kid.name)
        val lastNight = dashboard.findViewById<TextView>(R.id.kid_sleep_time_text_view)
        StandIn.await("the kid's sleep") { lastNight.text.toString() != dashboard.getString(R.string.no_value_dashes) }
        assertEquals(dashboard.getString(R.string.hours_minutes, "9", "30"), lastNight.text.toString())

        // Steps: today's 5,321 of a 6,000 goal; the averages over 7 days, 4 weeks and the year's months.
        val steps = open(dashboard, StepsHistoricalTabPickerActivity::class.java) { dashboard.findViewById<View>(R.id.dashboard_steps_img).performClick() }
        for ((tab, texts) in listOf(listOf("5,321", "6,000"), listOf("760"), listOf("190"), listOf("443")).withIndex()) {
            steps.showTab(tab)
            shows(steps, texts)
        }

        // Sleep: last night's deep and light sleep (the night has no levels, which its chart says), both nights in the
        // 7-day and 4-week charts, their average by month.
        val sleep = open(dashboard, SleepHistoricalTabPickerActivity::class.java) { dashboard.findViewById<View>(R.id.kid_sleep_layout).performClick() }
        sleep.showTab(0)
        shows(sleep, listOf(sleep.getString(R.string.hours_minutes, "3", "20"), sleep.getString(R.string.hours_minutes, "6", "10"),
                sleep.getString(R.string.no_sleep_data)))
        for (tab in 1..2) {
            sleep.showTab(tab)
            StandIn.await("the nights in the chart") { shown(sleep.window.decorView, BarChart::class.java).any { it.data?.yMax == 34200f } }
        }
        sleep.showTab(3)
        shows(sleep, listOf(sleep.getString(R.string.hours_minutes, "8", "45")))

        // Activities: today's 45 active minutes and the run; the run's and the walk's miles over 7 days and 4 weeks, each
        // row named by its activity.
        val activities = open(dashboard, ActivityHistoricalTabPickerActivity::class.java) { dashboard.findViewById<View>(R.id.kid_activity_layout).performClick() }
        for (tab in 2 downTo 1) {
            activities.showTab(tab)
            shows(activities, listOf("2.8", "0.93", "45", "Run total"))
        }
        activities.showTab(0)
        shows(activities, listOf("45"))
        val list = StandIn.await("the day's list") { shown(activities.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter!!.itemCount > 1 } }!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val run = StandIn.await("the run") { shown(list, BrimeTixRowView::class.java).firstOrNull() }!!

        // The run's details: its 2.8 miles (shown whole) in 30 minutes and its pace; its laps button opens its two
        // laps (1.55 and 1.24 miles, 15 minutes each) and their total.
        val details = open(activities, BrimeTixDetailsActivity::class.java) { run.performClick() }
        shows(details, listOf(details.getString(R.string.value_unit, "3", details.getString(R.string.mile_abbreviation)), "30:00", "10:44"))
        assertTrue(details.findViewById<View>(R.id.pace_row).isShown)
        val laps = open(details, LapsActivity::class.java) { details.findViewById<View>(R.id.laps_button).takeIf { it.isShown }?.performClick() }
        shows(laps, listOf("1.55", "1.24", "15:00", "30:00", laps.getString(R.string.total)))

        // Personal records: the best day's steps and active minutes.
        val records = open(dashboard, PersonalRecordsActivity::class.java) { dashboard.findViewById<View>(R.id.dashboard_stats_img).performClick() }
        shows(records, listOf("5,321", "45"))
    }

    @Test
    fun aNewKidsDayTabsAndMonthsShowWhatTheBandCounted() {
        familyWithKid("kim@example.com")

        // The band's sync left, on 15 December 2025, 4,321 steps in 29 min 50 s of walking and 28 min 10 s of
        // running, and the night before it (light, deep, light until 6:30); on 10 June, 30 minutes of walking. The
        // night before, from 22:00: light, deep, awake, light until 6:00.
        val day = LocalDate(2025, 12, 15)
        val night = fitTime(day, 0, 0) - 3 * 3600
        val before = night - 23 * 3600
        send("POST", "upload-service/upload", "application/octet-stream", fit(275 to mapOf(253 to before, 0 to 2L),
                275 to mapOf(253 to before + 3600, 0 to 3L), 275 to mapOf(253 to before + 14400, 0 to 1L),
                275 to mapOf(253 to before + 15000, 0 to 2L), 275 to mapOf(253 to before + 28800, 0 to 1L)))
        send("POST", "upload-service/upload", "application/octet-stream", fit(
                55 to mapOf(253 to fitTime(day, 12, 0), 3 to 4000L, 5 to 6L, 4 to 1_790_000L),
                55 to mapOf(253 to fitTime(day, 12, 0), 3 to 321L, 5 to 1L, 4 to 1_690_000L),
                55 to mapOf(253 to fitTime(LocalDate(2025, 6, 10), 12, 0), 3 to 3000L, 5 to 6L, 4 to 1_800_000L),
                275 to mapOf(253 to night, 0 to 2L), 275 to mapOf(253 to night + 7200, 0 to 3L),
                275 to mapOf(253 to night + 19200, 0 to 2L), 275 to mapOf(253 to night + 34200, 0 to 1L)))
        DateTimeUtils.setCurrentMillisFixed(day.toDateTime(LocalTime(18, 0)).millis)
        val dashboard = dashboard()

        // Steps: the day's 4,321 against the goal of a kid who never set one, 10,000, and the chart's goal line.
        val steps = open(dashboard, StepsHistoricalTabPickerActivity::class.java) { dashboard.findViewById<View>(R.id.dashboard_steps_img).performClick() }
        shows(steps, listOf("4,321", steps.getString(R.string.goal_percentage, "43%"), steps.getString(R.string.goal_steps, "10,000")))

        // Sleep: the night's light, deep and light spans, drawn in seconds from its start.
        val sleep = open(dashboard, SleepHistoricalTabPickerActivity::class.java) { dashboard.findViewById<View>(R.id.kid_sleep_layout).performClick() }
        assertEquals(listOf(listOf(7200f, 19200f), listOf(0f, 7200f, 19200f, 34200f)), StandIn.await("the night's levels") { levels(sleep) })

        // Once the screen has read the week (the nights in its chart), the Day tab paged back a day draws the night
        // before from it.
        sleep.showTab(1)
        StandIn.await("the week's nights") { shown(sleep.window.decorView, BarChart::class.java).any { it.data?.yMax == 34200f } }
        sleep.showTab(0)
        shadowOf(Looper.getMainLooper()).idle()
        shown(sleep.window.decorView, View::class.java).first { it.id == R.id.date_bar_previous_button }.performClick()
        StandIn.await("the night before's levels") { levels(sleep) == listOf(listOf(3600f, 14400f), listOf(0f, 3600f, 15000f, 28800f), listOf(14400f, 15000f)) }

        // Its bedtime moved from 22:00 to 23:30 in the sleep editor, the night reads back with the levels from 23:30
        // on (deep, awake, light) and its deep, light and awake time from them.
        val edit = open(sleep, EditSleepActivity::class.java) {
            shown(sleep.window.decorView, View::class.java).first { it.id == R.id.daily_sleep_bed_time_cell }.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the editor's rows show", edit.findViewById<View>(R.id.sleep_time_row).height > 0)
        edit.findViewById<View>(R.id.sleep_time_row).performClick()
        val picker = StandIn.await("the time picker") { edit.supportFragmentManager.fragments.filterIsInstance<TimeSelectDialogFragment>().firstOrNull()?.dialog }!!
        picker.findViewById<TimePicker>(R.id.select_time).apply { currentHour = 23; currentMinute = 30 }
        picker.findViewById<View>(R.id.time_select_confirm_button).performClick()
        shadowOf(edit).clickMenuItem(R.id.menu_item_done)
        StandIn.await("the night saved") { edit.isFinishing }
        val again = open(dashboard, SleepHistoricalTabPickerActivity::class.java) { dashboard.findViewById<View>(R.id.kid_sleep_layout).performClick() }
        shown(again.window.decorView, View::class.java).first { it.id == R.id.date_bar_previous_button }.performClick()
        StandIn.await("the edited night's levels") { levels(again) == listOf(listOf(0f, 9000f), listOf(9600f, 23400f), listOf(9000f, 9600f)) }
        shows(again, listOf(again.getString(R.string.hours_minutes, "2", "30"), again.getString(R.string.hours_minutes, "3", "50"),
                again.getString(R.string.minute_abbreviation, "10")))
        // Its sleep time is its deep and light time (6 h 20 min), so the week's average with the night after it
        // (9 h 30 min) is 7 h 55 min.
        again.showTab(1)
        shows(again, listOf(again.getString(R.string.hours_minutes, "7", "55")))

        // Activities: the day's 58 active minutes; the 12 months, opened in December and in March, with June's and
        // December's bars in their months.
        for (today in listOf(day, LocalDate(2026, 3, 15))) {
            DateTimeUtils.setCurrentMillisFixed(today.toDateTime(LocalTime(18, 0)).millis)
            val activities = open(dashboard, ActivityHistoricalTabPickerActivity::class.java) { dashboard.findViewById<View>(R.id.kid_activity_layout).performClick() }
            if (today == day) shows(activities, listOf("58"))
            activities.showTab(3)
            val chart = StandIn.await("the months' bars") {
                shown(activities.window.decorView, ActivityBarChartView::class.java).firstOrNull { it.mBarChart.data?.entryCount == 12 }
            }!!
            assertEquals(listOf("6/25" to 30f, "12/25" to 58f), (chart.mBarChart.data.getDataSetByIndex(0) as DataSet<*>).values
                    .filter { it.y > 0 }.map { chart.mXLabels[it.x.toInt()] to it.y })
        }
    }

    @Test
    fun aNightAddedForAPastDayIsSavedWithItsBedAndWakeTimesOnThatDay() {
        val kid = familyWithKid("noa@example.com")
        val dashboard = dashboard()
        val sleep = open(dashboard, SleepHistoricalTabPickerActivity::class.java) { dashboard.findViewById<View>(R.id.kid_sleep_layout).performClick() }

        // The parent adds a night, picks a day three days back and saves it with the times the editor offers.
        val day = LocalDate.now().minusDays(3)
        val add = open(sleep, EditSleepActivity::class.java) { shadowOf(sleep).clickMenuItem(R.id.menu_item_add) }
        add.findViewById<View>(R.id.date_row).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day.year, day.monthOfYear - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(add).clickMenuItem(R.id.menu_item_done)
        StandIn.await("the night saved") { add.isFinishing }

        // The backend's night of that day wakes on that day and starts the night before it.
        val night = runBlocking { WellnessApi.getDailySleepData(kid, day).await() }?.data
        assertEquals(day, night?.wakeTimeLocal?.toLocalDate())
        assertEquals(day.minusDays(1), night?.sleepStartTimeLocal?.toLocalDate())
    }
}
