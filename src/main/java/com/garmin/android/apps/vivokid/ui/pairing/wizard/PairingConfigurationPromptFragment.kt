/*
 * Shows the pairing-connected step of the pairing wizard and puts its title in the toolbar header.
 * When Next is pressed, it records in the activity-scoped PairingViewModel that the configuration
 * was confirmed.
 */
package com.garmin.android.apps.vivokid.ui.pairing.wizard

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.util.PageFragment

class PairingConfigurationPromptFragment : PageFragment() {

    companion object {

        fun create() = PairingConfigurationPromptFragment()
    }

    /**
     * Scoped to the host activity, so fragments that look it up the same way, such as
     * PairingFinalizationFragment, share one instance and one pairing state. It is created on
     * first use and throws if the fragment is not attached at that moment.
     */
    private val viewModel: PairingViewModel by lazy {
        val activity = activity ?: throw IllegalStateException("Can't get ViewModel when not attached.")
        ViewModelProviders.of(activity).get(PairingViewModel::class.java)
    }

    /**
     * Instead of hiding the toolbar, this override sets its header to the connected title.
     */
    override fun hideToolbar(toolbar: Toolbar) {
        applyHeader(toolbar, getString(R.string.pairing_connected), null)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_setup_initial_completion
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the click for the next button.
        view.findViewById<View>(R.id.setup_initial_complete_next_button).setOnClickListener {
            // This only marks the configuration as confirmed in the shared state and starts no
            // navigation here.
            viewModel.updatePairingState { state ->
                state.copy(hasConfirmedConfiguration = true)
            }
        }
    }
}
