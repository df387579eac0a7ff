/*
 * Tests the app's self-update check on a real SettingsActivity. Feed keeps every UpdateManager
 * rule and dialog but answers checkForUpdate with a fixed AppVersionInfo. check() runs
 * AppVersionDelegate.autoCheckVersion with a Feed, drains the main looper and reports whether the
 * completion callback ran. In these tests that callback has run by then only when no update dialog
 * was shown. Nothing is shared between tests except the preference stores that setUp empties.
 */
package app.update.install

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.managers.VivokidSettingManager
import app.rating.prompt.UpdateManager
import app.update.AppVersionInfo
import app.update.UpdateObserver
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.StandIn
import com.garmin.android.apps.vivokid.StartApp
import com.garmin.android.apps.vivokid.ui.more.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 22: the app's self-update check (version feed, compare, ask, skip). */
@RunWith(StartApp.Runner::class)
class AppSelfUpdateTest {

    /** The app's own update rules and dialogs; only the feed download is replaced by the given answer. */
    private class Feed(private val answer: AppVersionInfo?) : UpdateObserver by UpdateManager() {
        /**
         * Calls onFetched at once with the fixed answer and ignores the activity and url. The
         * delegate therefore gets its version info synchronously, with no download.
         */
        override fun checkForUpdate(activity: ComponentActivity, url: String?, onFetched: (AppVersionInfo?) -> Unit) =
            onFetched(answer)
    }

    private lateinit var screen: SettingsActivity

    @Before
    fun setUp() {
        // Both preference stores are emptied so that nothing an earlier check recorded in them
        // carries into this test.
        VivokidSettingManager.getPreferences().edit().clear().commit()
        RuntimeEnvironment.getApplication().getSharedPreferences("app-version-maintainer-settings", 0).edit().clear().commit()
        // Forgets earlier dialogs, so getLatestDialog returns null unless this test's check shows
        // one.
        ShadowDialog.reset()
        screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    private fun check(version: String): Boolean {
        var done = false
        AppVersionDelegate(screen).apply {
            // The size is 20 × 1024 × 1024 = 20,971,520 bytes. It must be non-zero, because the
            // second test shows a size of 0 offers nothing.
            versionInfoProvider = Feed(AppVersionInfo(version, 20L * 1024 * 1024, "https://connect.example/app.apk"))
        }.autoCheckVersion(screen) { done = true }
        // Runs the work the check posted to the main looper, such as showing the dialog, before
        // done is read.
        shadowOf(Looper.getMainLooper()).idle()
        return done
    }

    private fun find(view: View, text: String) = StandIn.find(view) { it is TextView && it.text.toString() == text }

    @Test
    fun aNewerVersionIsOfferedAndASkippedOneIsNotOfferedAgain() {
        // 5.4.0 is above 5.3.1, which the second test treats as the installed version. A dialog is
        // shown, so the callback has not run yet.
        assertFalse(check("5.4.0"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val root = dialog.window!!.decorView
        assertTrue(find(root, screen.getString(R.string.app_update_available_version).format("5.4.0")) != null)
        // Skipping closes the dialog. From then on the same version is not offered, but a higher
        // one still is.
        find(root, screen.getString(R.string.skip_this_version))!!.performClick()
        assertFalse(dialog.isShowing)

        // Without this reset, the dialog from the first check would make the null check below
        // meaningless.
        ShadowDialog.reset()
        assertTrue(check("5.4.0"))
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(check("5.4.1"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theInstalledVersionOrAFeedWithoutDownloadOffersNothing() {
        assertTrue(check("5.3.1"))
        assertNull(ShadowDialog.getLatestDialog())
        var done = false
        AppVersionDelegate(screen).apply {
            versionInfoProvider = Feed(AppVersionInfo("6.0.0", 0L, "https://connect.example/app.apk"))
        }.autoCheckVersion(screen) { done = true }
        // There is no looper idle here: with a size of 0 the callback runs at once and no dialog
        // follows.
        assertTrue(done)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun versionsCompareByNumberNotByText() {
        val rules = UpdateManager()
        // The versions are compared segment by segment as numbers, so 10 > 3 even though the text
        // "10" sorts before "3". An extra segment makes a version newer and a missing one does
        // not. A suffix such as -rc2 does not count as newer.
        assertTrue(rules.isNewerVersion("5.10.0", "5.3.1"))
        assertTrue(rules.isNewerVersion("5.3.1.1", "5.3.1"))
        assertFalse(rules.isNewerVersion("5.3", "5.3.1"))
        assertFalse(rules.isNewerVersion("5.3.1-rc2", "5.3.1"))
        assertFalse(rules.isNewerVersion("5.3.1", "5.3.1"))
    }
}
