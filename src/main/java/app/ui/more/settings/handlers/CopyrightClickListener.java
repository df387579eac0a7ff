package app.ui.more.settings.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.settings.CopyrightActivity;
import com.garmin.android.apps.vivokid.ui.more.settings.SettingsActivity;

public final class CopyrightClickListener implements View.OnClickListener {
    public CopyrightClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        CopyrightActivity.start(this.activity);
    }

    public final SettingsActivity activity;
}
