/*
 * Pairs each bundled font with a lookup name and a file path without extension; namesDictionary
 * finds a constant by that name, and getTtfPath appends .ttf.
 */
package com.garmin.android.apps.vivokid.util.enums;

import java.util.HashMap;
import java.util.Map;

public enum FontType {
    @Deprecated
    KHAND_REGULAR("Khand_Regular", "fonts/Khand_Regular"),
    NUNITO_LIGHT("Nunito_Light", "fonts/Nunito_Light"),
    NUNITO_REGULAR("Nunito_Regular", "fonts/Nunito_Regular"),
    NUNITO_SEMIBOLD("Nunito_SemiBold", "fonts/Nunito_SemiBold"),
    NUNITO_BOLD("Nunito_Bold", "fonts/Nunito_Bold"),
    NUNITO_EXTRABOLD("Nunito_ExtraBold", "fonts/Nunito_ExtraBold");

    public static final Map<String, FontType> namesDictionary;

    static {
        // Runs after every constant exists, so values() is complete; e.g. "Nunito_Bold" maps to
        // NUNITO_BOLD, and a repeated name would overwrite the earlier entry.
        namesDictionary = new HashMap<>(FontType.values().length);

        for (FontType fontType : FontType.values()) {
            namesDictionary.put(fontType.mFontName, fontType);
        }
    }

    public final String mFontName;
    public String mFontPath;

    FontType(String fontName, String fontFilePath) {
        mFontName = fontName;
        mFontPath = fontFilePath;
    }

    public String getTtfPath() {
        return getPathWithExtension("ttf");
    }

    /**
     * The extension is passed without its dot, e.g. NUNITO_BOLD with "woff" gives
     * fonts/Nunito_Bold.woff.
     */
    public String getPathWithExtension(String extension) {
        return mFontPath + "." + extension;
    }
}
