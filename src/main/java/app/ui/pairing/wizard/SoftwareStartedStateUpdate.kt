package app.ui.pairing.wizard

import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingState

/**
 * Reducer that marks the first sync as complete and leaves all other state fields unchanged.
 */
object SoftwareStartedStateUpdate : (PairingState) -> PairingState {
    override fun invoke(state: PairingState): PairingState =
        state.copy(
            syncComplete = true
        )
}
