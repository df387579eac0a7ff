/*
 * Lets the user choose a black or white replacement band before ordering, and offers a store link
 * for premium bands. selectColor highlights one choice's border and label and stores the matching
 * localized colour name. The submit button passes that name to BandFormActivity as an extra, where
 * it hides the colour picker and selects the SKU. A RESULT_OK from the form is forwarded and this
 * screen finishes, passing the success back to earlier screens.
 */
package com.garmin.android.apps.vivokid.ui.more.help.bands.fit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.BottomBarView;
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity;
import com.garmin.android.apps.vivokid.util.concurrent.GarminStoreUtil;
import com.google.common.primitives.UnsignedInteger;

public class BandOptionsActivity extends AbstractBottomBarActivity {
    public String wristSize;
    public TextView blackLabel;
    public TextView whiteLabel;
    public View blackBorder;
    /**
     * Set to black by onCreate before any tap, so a submit always carries a colour name.
     */
    public String selectedColor;
    public UnsignedInteger kidId;
    public View whiteBorder;
    /**
     * Ties the result from BandFormActivity back to this screen in onActivityResult.
     */
    public final int requestCode = nextId();

    /**
     * These extra keys differ from the ones BandFormActivity.createIntent uses, so each screen
     * reads only its own.
     */
    public static Intent createIntent(Context context, UnsignedInteger kidId, String wristSize) {
        Intent intent = new Intent(context, BandOptionsActivity.class);
        intent.putExtra("kidIdBundleKey", kidId);
        intent.putExtra("wristSizeBundleKey", wristSize);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarding RESULT_OK and finishing passes a successful order back up the chain.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_options);
        initHeaderToolbar(getString(R.string.lbl_band_options), R.drawable.ic_back_android);
        setSelectedTab(BottomBarView.Tab.MORE);
        Intent intent = getIntent();
        if (intent != null) {
            this.wristSize = intent.getStringExtra("wristSizeBundleKey");
            this.kidId = (UnsignedInteger) intent.getSerializableExtra("kidIdBundleKey");
        }
        this.blackLabel = (TextView) findViewById(R.id.band_options_black_label);
        this.whiteLabel = (TextView) findViewById(R.id.band_options_white_label);
        this.blackBorder = findViewById(R.id.band_options_black_image_border);
        this.whiteBorder = findViewById(R.id.band_options_white_image_border);
        // Black is the default selection.
        selectColor(true);
        findViewById(R.id.band_options_premium_bands_button).setOnClickListener(view -> GarminStoreUtil.StoreLauncher.openStore(this, GarminStoreUtil.StoreType.VivofitJrBand, "shop_premium_bands", GarminStoreUtil.AppSection.Help));
        findViewById(R.id.band_options_submit_button).setOnClickListener(view -> {
            // The kid id and wrist size received here are forwarded unchanged to the form.
            Intent createIntent = BandFormActivity.createIntent(this, this.kidId, this.wristSize);
            createIntent.putExtra("bandSupportVF3ColorBundleKey", this.selectedColor);
            startActivityForResult(createIntent, this.requestCode);
        });
        findViewById(R.id.band_options_black_box).setOnClickListener(view -> selectColor(true));
        findViewById(R.id.band_options_white_box).setOnClickListener(view -> selectColor(false));
    }

    /**
     * Each branch sets both borders, both labels and the stored name, so exactly one option
     * appears selected whatever the previous state.
     */
    public final void selectColor(boolean black) {
        if (black) {
            this.blackBorder.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_dark_2));
            // A transparent background clears the other border.
            this.whiteBorder.setBackgroundColor(Color.TRANSPARENT);
            this.blackLabel.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color));
            this.whiteLabel.setTextColor(ContextCompat.getColor(this, R.color.black_text_color));
            // This localized string is what BandFormActivity.submitOrder compares, ignoring case,
            // to choose a part number.
            this.selectedColor = getString(R.string.band_color_black);
            return;
        }
        this.whiteBorder.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_dark_2));
        this.blackBorder.setBackgroundColor(Color.TRANSPARENT);
        this.whiteLabel.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color));
        this.blackLabel.setTextColor(ContextCompat.getColor(this, R.color.black_text_color));
        this.selectedColor = getString(R.string.band_color_white);
    }
}
