package app.ui.pairing.wizard

import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingState

/**
 * Reducer that marks the paired device as saved (the initial sync step is done) and keeps every
 * other state field as it was.
 */
object SyncCompleteStateUpdate : (PairingState) -> PairingState {
    override fun invoke(state: PairingState): PairingState =
        state.copy(
            hasSavedDevice = true
        )
}
