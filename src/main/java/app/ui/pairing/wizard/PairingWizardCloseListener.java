/*
 * Handles a button on the pairing wizard's close dialog by unpairing through the pairing view
 * model.
 */
package app.ui.pairing.wizard;

import android.content.DialogInterface;

import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingActivity;

public final class PairingWizardCloseListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is ignored, so every button in this dialog unpairs.
        PairingActivity.getViewModel(this.activity).unpair();
    }

    public PairingWizardCloseListener(PairingActivity pairingActivity) {
        super();
        this.activity = pairingActivity;
    }

    public final PairingActivity activity;
}
