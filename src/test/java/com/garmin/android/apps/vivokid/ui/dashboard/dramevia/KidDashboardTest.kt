package com.garmin.android.apps.vivokid.ui.dashboard.dramevia

import android.widget.TextView
import app.util2.Family2
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.StandIn
import com.garmin.android.apps.vivokid.StartApp
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.garmin.android.apps.vivokid.util.UserUtil
import com.google.common.primitives.UnsignedInteger
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 7: the kids screen of a one-kid family opens the kid's dashboard, whose view model loads the kid's night
 * through the sleep data manager from the stand-in backend, and the sleep card shows how long the kid slept.
 */
@RunWith(StartApp.Runner::class)
class KidDashboardTest {
    companion object {
        @ClassRule
        @JvmField
        val STAND_IN = StandIn()
    }

    @Test
    fun theDashboardTheHubOpensShowsTheKidsSleepFromTheService() {
        StandIn.pointApp()
        val parent = StandIn.signIn("lee@example.com")
        UserUtil.userToken = parent.token
        UserUtil.userTokenSecret = parent.secret
        UserUtil.nameConfirmed = true
        val kid = runBlocking {
            val family = FamilyApi.createFamily("The Lees", "Hillside", "1", "en-US").await()
            Family2.familyId = UnsignedInteger.valueOf(family.family.id)
            Family2.familyName = family.family.name
            FamilyApi.addKid(family.family.id, "Ada", 0, CymeVio(null, 8, 0L, 420, 1260)).await().kid
        }

        // The band's sync left last night's sleep with the kid's account: 9 h 30 min.
        val today = LocalDate.now().toString()
        val connection = URL(ServerUtil.getConnectApiUrl() + "wellness-service/wellness/dailySleep").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "OAuth oauth_token=\"${kid.account.oauthToken}\"")
        connection.outputStream.use {
            it.write("""{"calendarDate":"$today","sleepTimeSeconds":34200,"deepSleepSeconds":12000,"lightSleepSeconds":22200}""".toByteArray())
        }
        assertTrue(connection.responseCode in 200..299)

        // The kids screen reads the family and, with one kid, opens the kid's dashboard.
        val context = RuntimeEnvironment.getApplication()
        val hub = Robolectric.buildActivity(KidHubActivity::class.java, KidHubActivity.createIntent(context)).setup().get()
        val next = StandIn.await("the dashboard") { shadowOf(hub).nextStartedActivity }
        assertEquals(KidDashboardActivity::class.java.name, next.component?.className)

        val dashboard = Robolectric.buildActivity(KidDashboardActivity::class.java, next).setup().get()
        assertEquals("Ada", KidDashboardActivity.getKid(dashboard).kid.name)
        val sleep = dashboard.findViewById<TextView>(R.id.kid_sleep_time_text_view)
        StandIn.await("the kid's sleep") { sleep.text.toString() != dashboard.getString(R.string.no_value_dashes) }
        assertEquals(dashboard.getString(R.string.hours_minutes, "9", "30"), sleep.text.toString())
    }
}
