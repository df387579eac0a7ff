/*
 * Base fragment for a kid's dashboard screen that runs the sync-help and pairing flow.
 * showHowToSync looks up the kid's device and shows either a sync dialog or a no-device dialog
 * tagged with the host's pageHeight code. The onResult callbacks check that same code: a positive
 * dialog result opens a passcode or fingerprint prompt, and a later reply starts PairingActivity
 * under the host's startOffset code. onActivityResult then flags kid profiles as updated. Both
 * request codes come from bandStatusHost, so every step needs the fragment attached to a host.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util.CommonUtils.showNoDeviceDialog
import app.util.showPasscodeOrFingerprintDialog
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import app.challenges.widgets.DimensionProvider as BandStatusFragmentHost
import app.ui.dialog.DialogResultListener
import app.ui.dialog.DialogValueListener
import com.garmin.android.apps.vivokid.ui.dashboard.HowToSyncDialogFragment
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingActivity
import app.util2.ProfileImages
import core.kid.KidProfile2
import kotlinx.coroutines.runBlocking

abstract class DailyFitnessFragment : Fragment(), DialogResultListener, DialogValueListener {
    abstract fun getKid(): Kid

    // The host is either the activity or the parent fragment
    val bandStatusHost: BandStatusFragmentHost
        get() = activity as? BandStatusFragmentHost
            ?: parentFragment as? BandStatusFragmentHost
            ?: throw IllegalStateException("Must be a BandStatusFragmentHost")

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (requestCode == bandStatusHost.pageHeight) {
            if (resultCode == Activity.RESULT_OK) {
                // Passes this fragment as listener and reuses the same code, so the prompt's reply
                // passes the same request-code check in the other onResult.
                showPasscodeOrFingerprintDialog(context, childFragmentManager, this, bandStatusHost.pageHeight, null)
            }
        }
    }

    override fun onResult(requestCode: Int, data: Bundle?) {
        // Pairing starts only while a context exists; a detached fragment ignores the result.
        context?.let { context ->
            if (requestCode == bandStatusHost.pageHeight) {
                startActivityForResult(
                    PairingActivity.createIntent(
                        context,
                        false,
                        KidProfile2(getKid()),
                    ),
                    bandStatusHost.startOffset,
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == bandStatusHost.startOffset) {
            // Any result other than cancel, including custom codes, counts as a change to the kid
            // profiles.
            if (resultCode != Activity.RESULT_CANCELED) {
                ProfileImages.setKidsWereUpdated(true)
            }
        }
    }

    abstract fun getDialogTitle(): String
    fun showHowToSync() {
        // runBlocking holds the calling thread until the database lookup finishes.
        val device = runBlocking { AppDatabase.getInstance().deviceDao().findByKidId(getKid().id) }
        // A null result means no device row exists for this kid, so the no-device dialog replaces
        // the sync instructions.
        if (device == null) {
            showNoDeviceDialog(activity, childFragmentManager, getDialogTitle(), bandStatusHost.pageHeight)
        } else {
            val dialogFragment = HowToSyncDialogFragment.newInstance(getKid().id)
            dialogFragment.show(childFragmentManager, "HowToSyncDialogFragment")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
