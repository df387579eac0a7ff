/*
 * Writes each checked state of the switch to the trail map sounds setting in AudioSettings. It has
 * no fields, so one INSTANCE serves every caller.
 */
package app.ui.more.settings.handlers;

import android.widget.CompoundButton;

import app.util2.AudioSettings;

public final class SecondaryToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AudioSettings.INSTANCE.setTrailMapSoundsEnabled(isChecked);
    }

    public static final SecondaryToggleListener INSTANCE = new SecondaryToggleListener();
}
