/*
 * Posts the software-update-started event once the view model's strategy job, if any, has
 * finished.
 */
package app.ui.pairing.wizard

import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingViewModel

class SoftwareStartedCoroutine(private val syncHandler: PairingViewModel.HandshakeDelegate) {
    suspend fun run() {
        // A null job skips the wait.
        syncHandler.viewModel.strategyJob?.join()
        syncHandler.viewModel.eventLiveData.postValue(
            PairingViewModel.EventMessage(PairingViewModel.Event.SoftwareUpdateStarted)
        )
    }
}
