/*
 * Writes each checked state of a switch straight into the game test-mode flag in GameUtil. The
 * class holds no state of its own.
 */
package app.ui.more.settings.developer.handlers;

import android.widget.CompoundButton;

import com.garmin.android.apps.vivokid.game.GameUtil;

public final class GameTestModeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        GameUtil.Companion.setGameTestModeEnabled(isChecked);
    }

    /**
     * Having no fields, this one shared instance can serve any number of switches.
     */
    public static final GameTestModeToggleListener INSTANCE = new GameTestModeToggleListener();
}
