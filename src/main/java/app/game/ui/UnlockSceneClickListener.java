/*
 * Click handler that first finishes the player profile screen and then asks the native game layer,
 * through AppDelegate, to push the unlockable scene with the stored id.
 */
package app.game.ui;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.game.PlayerProfileActivity;

import org.cocos2dx.cpp.jni.AppDelegate;

public final class UnlockSceneClickListener implements View.OnClickListener {
    public final PlayerProfileActivity activity;
    public final int sceneId;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        AppDelegate.pushUnlockableScene(this.sceneId);
    }

    public UnlockSceneClickListener(PlayerProfileActivity playerProfileActivity, int sceneId) {
        this.activity = playerProfileActivity;
        this.sceneId = sceneId;
    }
}
