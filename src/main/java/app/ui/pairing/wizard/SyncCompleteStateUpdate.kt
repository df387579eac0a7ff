package app.ui.pairing.wizard

import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingState

/**
 * Reducer that sets syncCompleted and keeps every other state field as it was.
 */
object SyncCompleteStateUpdate : (PairingState) -> PairingState {
    override fun invoke(state: PairingState): PairingState =
        state.copy(
            syncCompleted = true
        )
}
