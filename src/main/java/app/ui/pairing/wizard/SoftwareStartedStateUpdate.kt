package app.ui.pairing.wizard

import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingState

/**
 * Reducer that sets softwareUpdate and leaves all other state fields unchanged.
 */
object SoftwareStartedStateUpdate : (PairingState) -> PairingState {
    override fun invoke(state: PairingState): PairingState =
        state.copy(
            softwareUpdate = true
        )
}
