package com.garmin.android.apps.vivokid.ui.more.family

import android.os.Looper
import android.widget.EditText
import com.garmin.android.apps.vivokid.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.garmin.android.apps.vivokid.StartApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** More -> Family -> invite a guardian: Send is offered only for an address that looks like an email. */
@RunWith(StartApp.Runner::class)
class InviteGuardianTest {

    @Test
    fun sendIsEnabledOnlyForAnEmailAddress() {
        val activity = Robolectric.buildActivity(InviteGuardianActivity::class.java,
                InviteGuardianActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val email = activity.findViewById<EditText>(R.id.invite_guardian_email)
        val send = activity.findViewById<android.view.View>(R.id.invite_guardian_send_button)
        assertFalse(send.isEnabled)

        email.setText("dad@example")
        assertFalse(send.isEnabled)
        email.setText("dad.example.com")
        assertFalse(send.isEnabled)
        email.setText("dad@example.com")
        assertTrue(send.isEnabled)
    }
}
