package app.ui.pairing.wizard;

import android.content.DialogInterface;

import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingActivity;

public final class PairingConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // BUTTON_POSITIVE is the only button that resets pairing. Negative, neutral or any other
        // button cancels the activity.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            PairingActivity.getViewModel(this.activity).resetPairing();
        } else {
            this.activity.cancel();
        }
    }

    public PairingConfirmListener(PairingActivity pairingActivity) {
        super();
        this.activity = pairingActivity;
    }

    public final PairingActivity activity;
}
