/*
 * Shows three wrist-size choices under the More tab and sends each one to a different next screen,
 * passing along the kid identifier read from the launching intent. The small choice only opens the
 * fits screen. The medium and large choices open the form and options screens for a result, each
 * under its own request code from nextId(). When either of those screens returns RESULT_OK, its
 * result data goes back to this activity's caller and this screen finishes, so a completed flow
 * unwinds through here.
 */
package com.garmin.android.apps.vivokid.ui.more.help.bands.fit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.BottomBarView;
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity;
import com.google.common.primitives.UnsignedInteger;

public class BandWristSizeActivity extends AbstractBottomBarActivity {

    /**
     * Separate request codes let onActivityResult accept results only from the two screens this
     * activity launches for a result.
     */
    public final int formRequestCode = nextId();
    public final int optionsRequestCode = nextId();
    /**
     * Read from the "kidIdKey" extra that createIntent writes; it stays null when that extra is
     * absent and is then forwarded as null.
     */
    public UnsignedInteger kidId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_wrist_size);

        final Intent intent = getIntent();
        if (intent != null) {
            kidId = (UnsignedInteger) intent.getSerializableExtra("kidIdKey");
        }

        initHeaderToolbar(getString(R.string.wrist_size_title), R.drawable.ic_back_android);
        setSelectedTab(BottomBarView.Tab.MORE);

        final TextView smallSizeButton = findViewById(R.id.band_wrist_size_small);
        final TextView mediumSizeButton = findViewById(R.id.band_wrist_size_medium);
        final TextView largeSizeButton = findViewById(R.id.band_wrist_size_large);

        // The numeric arguments fill placeholders in the label strings. The listeners below
        // rebuild the same strings with the same arguments, so the next screen receives exactly
        // the label that was shown.
        smallSizeButton.setText(getString(R.string.wrist_size_button_1, 145));
        mediumSizeButton.setText(getString(R.string.wrist_size_button_2, 146, 170));
        largeSizeButton.setText(getString(R.string.wrist_size_button_3, 171));

        smallSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Started without a request code, so nothing from the fits screen comes back
                // through onActivityResult.
                BandFitsActivity.start(BandWristSizeActivity.this);
            }
        });
        mediumSizeButton.setOnClickListener((View v) ->
                startActivityForResult(BandFormActivity.createIntent(this, kidId, getString(R.string.wrist_size_button_2, 146, 170)), formRequestCode));
        largeSizeButton.setOnClickListener((View v) -> {
            startActivityForResult(BandOptionsActivity.createIntent(BandWristSizeActivity.this, kidId, getString(R.string.wrist_size_button_3, 171)), optionsRequestCode);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results, and results for any other request code, leave this screen open.
        if (resultCode == RESULT_OK && (requestCode == formRequestCode || requestCode == optionsRequestCode)) {
            // give back activities code
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Stores the kid id under the same key that onCreate reads back.
     */
    public static Intent createIntent(final Context context, final UnsignedInteger kidId) {
        final Intent intent = new Intent(context, BandWristSizeActivity.class);
        intent.putExtra("kidIdKey", kidId);
        return intent;
    }
}
