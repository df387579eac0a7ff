/*
 * Makes sure the pairing data has a kid: start finishes at once when one is set, or else hands the
 * request to the delegate.
 */
package app.pairing.operation

import android.content.Context
import app.sync.JrPairingSetup.PairingDelegate
import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData
import device.pairing.listener.PairingStateListener

/**
 * Ask the delegate to create a kid when the pairing data has none.
 */
class CreateKid(context: Context, pairingData: JrPairingData, delegate: PairingStateListener?,
                         private val mDelegate: PairingDelegate)
    : PairingOperation(context, pairingData, delegate, "CreateKid") {

    override fun start() {
        if (pairingData.kid != null) {
            finish()
            return
        }

        // Finish is not called on this path; start returns right after passing a KidListener
        // object.
        mDelegate.requestKid(object : KidListener {
        })
    }

    interface KidListener {
    }
}
