/*
 * Reducer that returns a copy of the state with hasSeenSoftwareInfo set.
 */
package com.garmin.android.apps.vivokid.ui.pairing.wizard

object SoftwareInfoSeenUpdate : (PairingState) -> PairingState {
    override fun invoke(state: PairingState): PairingState {
        return state.copy(hasSeenSoftwareInfo = true)
    }
}
