/*
 * Resets game state for every kid in KidCache. For each kid it clears the stored game user
 * defaults through the native AppDelegate bridge and removes that kid's has-opened-game setting
 * key. One success message follows the loop.
 */
package app.ui.more.settings.developer.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuAdvancedSettingsActivity;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuMessagesKt;

import app.cache.db.KidCache;
import app.managers.VivokidSettingManager;
import app.util2.ProfileImages;

import core.kid.KidProfile2;

import kotlin.jvm.internal.Intrinsics;

import org.cocos2dx.cpp.jni.AppDelegate;

import java.util.Iterator;

public final class ResetGameStateClickListener implements View.OnClickListener {
    public ResetGameStateClickListener(DevMenuAdvancedSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Iterator kids = KidCache.getInstance().getAllKids().iterator();
        String hasOpenedGameKey;

        while(kids.hasNext()) {
            KidProfile2 kid = (KidProfile2)kids.next();
            // The kid's user id keys both the native reset and the setting key, so both are
            // cleared for the same kid.
            long connectId = kid.getUser().getId();
            AppDelegate.resetGameUserDefaults(connectId);
            hasOpenedGameKey = ProfileImages.hasOpenedGameKey(connectId);
            // If the key is null this throws. That stops the loop, leaves the remaining kids
            // untouched and skips the success message.
            Intrinsics.checkNotNullExpressionValue(hasOpenedGameKey, "KidUtil.getHasOpenedGameKey(connectId)");
            VivokidSettingManager.removeKey(hasOpenedGameKey);
        }

        // Shown once after the loop, including when the cache holds no kids.
        DevMenuMessagesKt.showSuccessMessage(this.activity, "Reset Game State Successful");
    }

    public final DevMenuAdvancedSettingsActivity activity;
}
