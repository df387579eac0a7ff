/*
 * Empties the whole map asset cache through the MapAssetManager singleton, using the activity as
 * context, then shows a success message on the same screen. The message comes right after the
 * clear call, and onClick reads no result from that call.
 */
package app.ui.more.settings.developer.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.game.assets.MapAssetManager;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuAdvancedSettingsActivity;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuMessagesKt;

public final class ClearMapCacheClickListener implements View.OnClickListener {
    public ClearMapCacheClickListener(DevMenuAdvancedSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        MapAssetManager.INSTANCE.clearEntireMapCache(this.activity);
        DevMenuMessagesKt.showSuccessMessage(this.activity, "Clear Map Cache Succesful");
    }

    public final DevMenuAdvancedSettingsActivity activity;
}
