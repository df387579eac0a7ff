/*
 * Lists the replacement band colours, pairing each with a string resource for its display name and
 * with a part number string.
 */
package com.garmin.android.apps.vivokid.ui.more.help.bands.fit;

import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.garmin.android.apps.vivokid.R;

public enum BandColor {
    BROKEN_LAVA(R.string.band_color_broken_lava, "010-12469-20"),
    DIGI_CAMO(R.string.band_color_digi_camo, "010-12469-21"),
    REAL_FLOWER(R.string.band_color_real_flower, "010-12469-22"),
    BLACK(R.string.band_color_black, "010-12469-23"),
    PURPLE_STRIKE(R.string.band_color_purple_strike, "010-12469-24"),;

    /**
     * values() returns a new array on each call, so the constants are copied once here. The array
     * follows the declaration order above.
     */
    public static final BandColor[] BAND_COLORS = BandColor.values();

    @StringRes
    public final int mDisplayNameId;
    public final String mPartNumber;

    BandColor(@StringRes int displayNameId, String partNumber) {
        mDisplayNameId = displayNameId;
        mPartNumber = partNumber;
    }

    /**
     * Resolves the name through the given resources, so the text follows their current locale.
     */
    public String getDisplayName(Resources resources) {
        return resources.getString(mDisplayNameId);
    }

    public String getPartNumber() {
        return mPartNumber;
    }
}
