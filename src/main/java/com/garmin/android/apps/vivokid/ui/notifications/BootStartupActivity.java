/*
 * Shows the app name in a short toast and then finishes at once, so the activity never presents a
 * screen of its own.
 */
package com.garmin.android.apps.vivokid.ui.notifications;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.garmin.android.apps.vivokid.R;

public class BootStartupActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toast.makeText(this, getText(R.string.app_name), Toast.LENGTH_SHORT).show();
        finish();
    }
}
