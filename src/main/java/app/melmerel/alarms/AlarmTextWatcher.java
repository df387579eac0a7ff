/*
 * Keeps the band preview in step with typing: on each text change, it asks the activity for a new
 * band image and sets it on the DeviceOutlineView found under the band image id.
 */
package app.melmerel.alarms;

import android.text.Editable;

import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmTextActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.DeviceOutlineView;

import app.ids.ViewIds;
import app.ui.widgets.SimpleTextWatcher;

public final class AlarmTextWatcher extends SimpleTextWatcher {
    public final AlarmTextActivity activity;

    public AlarmTextWatcher(AlarmTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ((DeviceOutlineView) this.activity.getCachedView(ViewIds.band_settings_band_image_view))
                .setScreenBitmap(this.activity.createBandImage());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
