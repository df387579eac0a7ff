/*
 * Answers a device-reset confirmation dialog by telling the pairing view model whether the user
 * accepted.
 */
package app.ui.pairing.wizard;

import android.content.DialogInterface;

import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingActivity;

public final class PairingPasskeyConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only BUTTON_POSITIVE completes the reset with true, and all others pass false.
        PairingActivity.getViewModel(this.activity).completeDeviceReset(which == DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * The view model is looked up from the activity on each click and is not stored here.
     */
    public PairingPasskeyConfirmListener(PairingActivity pairingActivity) {
        super();
        this.activity = pairingActivity;
    }

    public final PairingActivity activity;
}
