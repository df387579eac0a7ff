/*
 * Writes each checked state of the switch to the music-enabled setting in AudioSettings. It holds
 * no state, so the single INSTANCE can be shared by any switch.
 */
package app.ui.more.settings.handlers;

import android.widget.CompoundButton;

import app.util2.AudioSettings;

public final class PushNotificationsToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The value goes to the setter unchanged: checked turns music on and unchecked turns it
        // off.
        AudioSettings.INSTANCE.setMusicEnabled(isChecked);
    }

    public static final PushNotificationsToggleListener INSTANCE = new PushNotificationsToggleListener();
}
