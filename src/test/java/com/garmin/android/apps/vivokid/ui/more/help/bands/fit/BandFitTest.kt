/*
 * Walks the band-fit help flow screen by screen under Robolectric. openWristSize starts
 * BandWristSizeActivity for kid 42, and its three size buttons lead to three different screens.
 * Only the order form's OK result is passed up as the wrist screen's own result and finishes it.
 * BandSizeActivity with no band saved shows an alert dialog instead of starting a screen. The last
 * test signs a parent in through StandIn, turns on band_order_enabled in the remote configuration
 * and saves kid Ada with a device. It then checks that the too-tight button is shown and that
 * sending the order form ends in a refusal dialog naming Ada.
 */
package com.garmin.android.apps.vivokid.ui.more.help.bands.fit

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.cache.db.CacheTestSupport
import app.device.dao.LegacyDeviceDataDao
import com.garmin.android.apps.vivokid.data.device.DeviceData
import app.util2.AppConfig
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.StandIn
import com.garmin.android.apps.vivokid.ui.more.help.bands.BandFitActivity
import com.garmin.android.apps.vivokid.util.UserUtil
import com.google.common.primitives.UnsignedInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.garmin.android.apps.vivokid.StartApp
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Help -> band fit: the wrist size ranges decide which screen comes next, and their result closes the flow. */
@RunWith(StartApp.Runner::class)
class BandFitTest {
    companion object {
        @ClassRule
        @JvmField
        val STAND_IN = StandIn()
    }

    /**
     * The same kid id is used for the wrist screen and for the order form.
     */
    private val kidId = UnsignedInteger.valueOf(42)

    private fun openWristSize(): BandWristSizeActivity {
        val context = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(BandWristSizeActivity::class.java,
                BandWristSizeActivity.createIntent(context, kidId)).setup().get()
    }

    @Test
    fun mediumWristOrdersTheBandForThatKidAndItsResultClosesTheFlow() {
        val activity = openWristSize()
        val medium = activity.findViewById<TextView>(R.id.band_wrist_size_medium)
        // The medium label is formatted from 146 and 170, and the same text is passed on to the
        // form as wristSizeKey.
        assertEquals(activity.getString(R.string.wrist_size_button_2, 146, 170), medium.text.toString())

        medium.performClick()
        // Medium starts the order form for a result, carrying the kid id as a serializable extra.
        val form = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BandFormActivity::class.java.name, form.intent.component!!.className)
        assertEquals(kidId, form.intent.getSerializableExtra("kidIdKey"))
        assertEquals(medium.text.toString(), form.intent.getStringExtra("wristSizeKey"))

        // When the form's OK result is handed back, the wrist screen finishes with RESULT_OK and
        // passes the same ordered flag on.
        shadowOf(activity).receiveResult(form.intent, Activity.RESULT_OK, Intent().putExtra("ordered", true))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("ordered", false))
    }

    @Test
    fun smallAndLargeWristsTakeTheirOwnScreensAndACancelKeepsTheChoiceOpen() {
        val activity = openWristSize()
        activity.findViewById<TextView>(R.id.band_wrist_size_small).performClick()
        // Small starts BandFitsActivity as a plain launch, not for a result.
        assertEquals(BandFitsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<TextView>(R.id.band_wrist_size_large).performClick()
        val options = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BandOptionsActivity::class.java.name, options.intent.component!!.className)
        // The large label is formatted from 171 alone, one above medium's upper bound, and travels
        // under a different key, wristSizeBundleKey.
        assertEquals(activity.getString(R.string.wrist_size_button_3, 171), options.intent.getStringExtra("wristSizeBundleKey"))

        // A canceled options screen with no data leaves the wrist screen open for another choice,
        // unlike the form's OK.
        shadowOf(activity).receiveResult(options.intent, Activity.RESULT_CANCELED, null)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun bandDoesNotFitWithNoPairedBandShowsTheNoBandAlert() {
        val activity = Robolectric.buildActivity(BandSizeActivity::class.java,
                BandSizeActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        activity.findViewById<android.view.View>(R.id.band_size_not_fit_button).performClick()
        // A dialog fragment is added through a fragment transaction that completes on the main
        // looper, so the looper is idled before the alert is looked for.
        shadowOf(Looper.getMainLooper()).idle()

        // No next screen is started; the alert takes its place.
        assertTrue(shadowOf(activity).nextStartedActivity == null)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
        assertNotNull("the alert is shown", dialog)
        val shown = dialog!!.requireDialog().window!!.decorView
        assertTrue(hasText(shown, activity.getString(R.string.band_fit_no_kid_band_found_alert_title)))
    }

    @Test
    fun withBandOrdersOnAtTheServiceTheTooTightButtonStartsTheOrderWhichIsSentAndRefused() {
        StandIn.pointApp()
        StandIn.put("remoteConfig", "vivofit-jr", """{"band_order_enabled":"true"}""")
        val parent = StandIn.signIn("kit@example.com")
        // The token and secret from the sign-in are copied into UserUtil and also used to load the
        // remote configuration.
        UserUtil.userToken = parent.token
        UserUtil.userTokenSecret = parent.secret
        AppConfig.initRemoteConfig(parent.token, parent.secret)
        // The configuration loads after the call returns, so the test waits until
        // band_order_enabled reads true before any band screen is built.
        StandIn.await("the remote configuration") { AppConfig.remoteConfig.getBoolean("band_order_enabled") }
        val kid = CacheTestSupport.saveKid(42, "Ada")
        // Kid 42 gets one device record, and the refusal text checked at the end names this kid.
        LegacyDeviceDataDao.addDevices(listOf(DeviceData(5200L, kid.kidId, "2944", "1.0", "Band", "sku", "serial",
                null, null, null, null)))

        val fit = Robolectric.buildActivity(BandFitActivity::class.java).setup().get()
        val tooTight = fit.findViewById<android.view.View>(R.id.band_fit_too_tight_button)
        // With the feature on and the device saved, the too-tight button is visible and leads to
        // BandSizeActivity.
        assertEquals(android.view.View.VISIBLE, tooTight.visibility)
        tooTight.performClick()
        assertEquals(BandSizeActivity::class.java.name,
                shadowOf(fit).nextStartedActivityForResult.intent.component!!.className)

        // The form is built directly rather than reached through the size screen, with the range
        // text given as the wrist size.
        val form = Robolectric.buildActivity(BandFormActivity::class.java,
                BandFormActivity.createIntent(RuntimeEnvironment.getApplication(), kidId, "146-170")).setup().get()
        form.findViewById<android.view.View>(R.id.band_support_send_button).performClick()
        // The refusal arrives only after the send is answered, so the test waits until a
        // DialogFragment is attached and takes that one as the refusal.
        val refused = StandIn.await("the refusal") {
            form.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
        }
        assertTrue(hasText(refused!!.requireDialog().window!!.decorView, form.getString(R.string.unable_to_fulfill_request, "Ada")))
    }

    /**
     * Depth-first search: a TextView matches on its exact text, a ViewGroup matches if any child
     * does, and any other view never matches.
     */
    private fun hasText(view: android.view.View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}
