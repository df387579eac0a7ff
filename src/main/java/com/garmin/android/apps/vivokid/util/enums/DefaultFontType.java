/*
 * Seven font styles; defaultFontTypes keeps one values() array, since each values() call returns a
 * new copy.
 */
package com.garmin.android.apps.vivokid.util.enums;

public enum DefaultFontType {
    HEADLINE,
    LIGHT,
    REGULAR,
    MEDIUM,
    SEMIBOLD,
    BOLD,
    EXTRABOLD;

    public static final DefaultFontType[] defaultFontTypes = values();
}
