/*
 * Shows the last step of pairing: it names the scanned device in the info text and passes the
 * user's choice to whichever host implements FinalizationListener, false for done and true for add
 * another. Views are bound in onViewCreated and filled in onActivityCreated from the
 * activity-scoped PairingViewModel, and the second step relies on the first. The add-another
 * button is wired only for Jr pairing and is hidden otherwise.
 */
package com.garmin.android.apps.vivokid.ui.pairing.wizard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.util.PageFragment
import app.util.CommonUtils

class PairingFinalizationFragment : PageFragment() {

    /**
     * The host that drives this fragment or [null] if the fragment is not attached to a host.
     */
    private val host: FinalizationListener?
        get() {
            // Resolved again on each access, so it follows the current attachment instead of
            // caching a host.
            return findHost<FinalizationListener>()
        }

    interface FinalizationListener {
        fun onChoice(addAnother: Boolean)
    }

    companion object {
        fun create() = PairingFinalizationFragment()
    }

    private val viewModel: PairingViewModel by lazy {
        val activity = activity ?: throw IllegalStateException("Can't get ViewModel when not attached.")
        ViewModelProviders.of(activity).get(PairingViewModel::class.java)
    }

    private lateinit var mInfoText: TextView

    private lateinit var mAddAnotherKidButton: View

    override fun getLayoutResId(): Int {
        return R.layout.fragment_setup_final_completion
    }

    override fun hideToolbar(toolbar: Toolbar) {
        applyHeader(toolbar, getString(R.string.setup_complete), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.setup_complete_done_button).setOnClickListener {
            // A missing host is treated as a programming error, so the click crashes rather than
            // being ignored.
            host?.onChoice(false) ?: throw IllegalStateException("Must be attached to host.")
        }

        mInfoText = view.findViewById(R.id.setup_complete_info_text_view)
        mAddAnotherKidButton = view.findViewById(R.id.setup_complete_add_another_kid_button)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Requires the pairing state to already hold a scanned device; without one the screen
        // fails as it is created.
        val device = viewModel.pairingState.value?.scannedDevice ?: throw IllegalStateException("Can't find a null device.")
        mInfoText.text = getString(R.string.ready_to_rock, CommonUtils.getDeviceName(device))

        if (viewModel.isJrPairing()) {
            mAddAnotherKidButton.setOnClickListener {
                host?.onChoice(true) ?: throw IllegalStateException("Must be attached to host.")
            }
        } else {
            // GONE removes the button from layout entirely, and no click listener is set in this
            // case.
            mAddAnotherKidButton.visibility = View.GONE
        }
    }
}
