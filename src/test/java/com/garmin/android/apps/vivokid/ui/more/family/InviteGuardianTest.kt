/*
 * Checks two guardian rules of the family screens. The first test drives the real
 * InviteGuardianActivity and watches Send follow the typed address. The second works the static
 * state of Family2 and UserUtil directly, with no screen, and checks that renaming the signed-in
 * guardian changes only that guardian's entry.
 */
package com.garmin.android.apps.vivokid.ui.more.family

import android.os.Looper
import android.widget.EditText
import app.util2.Family2
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.models.account.GuardianBasicInfo
import com.garmin.android.apps.vivokid.network.dto.family.Role
import com.garmin.android.apps.vivokid.util.UserUtil
import com.google.common.primitives.UnsignedInteger
import org.junit.Assert.assertEquals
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
        // Pending main-looper work from setup is run first, so the screen's starting state, with
        // Send disabled, is in place before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        val email = activity.findViewById<EditText>(R.id.invite_guardian_email)
        val send = activity.findViewById<android.view.View>(R.id.invite_guardian_send_button)
        assertFalse(send.isEnabled)

        // Three inputs trace the rule: one has no dot after the at sign, one has no at sign, and
        // only the third, which has both, turns Send on.
        email.setText("dad@example")
        assertFalse(send.isEnabled)
        email.setText("dad.example.com")
        assertFalse(send.isEnabled)
        email.setText("dad@example.com")
        assertTrue(send.isEnabled)
    }

    @Test
    fun renamingTheSignedInGuardianLeavesTheOtherGuardianAlone() {
        // Guards "Mend Family2.kt": two guardians share a role; the signed-in one is the second.
        fun guardian(id: Int, name: String) = GuardianBasicInfo(UnsignedInteger.valueOf(id.toLong()), name,
                "$name@example.com", Role.Guardian, null, null, null, null, null)
        Family2.setGuardians(listOf(guardian(11, "Mum"), guardian(12, "Dad")))
        // The signed-in guardian is id 12, the second in the list, so a rename that took the first
        // guardian holding the role would change Mum instead.
        Family2.setUserGuardianId(UnsignedInteger.valueOf(12))
        UserUtil.userRole = Role.Guardian

        // Setting the current name has to find the guardian by the signed-in user's id for only
        // Dad to become Papa.
        Family2.currentGuardianName = "Papa"

        assertEquals(listOf("Mum", "Papa"), Family2.guardians.map { it.name })
    }
}
