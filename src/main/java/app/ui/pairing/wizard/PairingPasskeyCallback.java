/*
 * Forwards the result of a passkey input dialog to the pairing view model: the entered text on
 * confirm, or null on cancel.
 */
package app.ui.pairing.wizard;

import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingActivity;

import app.ui.dialog.InputDialog;

public final class PairingPasskeyCallback implements InputDialog.InputCallback {
    @Override
    public void onCancel() {
        // null stands for a cancelled dialog, so the view model can tell it apart from any entered
        // text.
        PairingActivity.getViewModel(this.activity).submitPasskey(null);
    }

    @Override
    public void onConfirm(String text) {
        PairingActivity.getViewModel(this.activity).submitPasskey(text);
    }

    public PairingPasskeyCallback(PairingActivity pairingActivity) {
        super();
        this.activity = pairingActivity;
    }

    public final PairingActivity activity;
}
