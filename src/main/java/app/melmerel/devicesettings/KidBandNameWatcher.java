/*
 * Keeps a band-name screen's preview in step with typing: on every text change it stores the new
 * text as displayName and redraws the band image from a fresh device screen bitmap.
 */
package app.melmerel.devicesettings;

import android.text.Editable;
import android.text.TextWatcher;

import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.KidBandNameActivity;

public class KidBandNameWatcher implements TextWatcher {
    public final KidBandNameActivity activity;

    public KidBandNameWatcher(KidBandNameActivity kidBandNameActivity) {
        this.activity = kidBandNameActivity;
    }

    /**
     * Left empty; only onTextChanged reacts to edits.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.activity.displayName = charSequence.toString();
        this.activity.bandImageView.setScreenBitmap(this.activity.getDeviceScreenBitmap());
    }
}
