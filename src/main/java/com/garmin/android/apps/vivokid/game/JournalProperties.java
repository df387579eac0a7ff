/*
 * Serializable set of journal screen styling strings. Moshi fills each field from the JSON key in
 * its @Json annotation, and each getter returns the field as is.
 */
package com.garmin.android.apps.vivokid.game;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.io.Serializable;

@Keep
public class JournalProperties implements Serializable {

    @Json(name = "Background")
    public String mBackground;

    @Json(name = "Header")
    public String mHeader;

    @Json(name = "TextColor")
    public String mTextColor;

    @Json(name = "BackButton")
    public String mBackButton;

    @Json(name = "BackButtonPressed")
    public String mBackButtonPressed;

    /**
     * The key is ButtonPressSound, though the field and getter are named mButtonSound and
     * getButtonSound.
     */
    @Json(name = "ButtonPressSound")
    public String mButtonSound;

    @Json(name = "TitleKey")
    public String mTitleKey;

    /**
     * The empty constructor lets the JSON reader create the object before filling its fields.
     */
    public JournalProperties() {
    }

    public String getBackground() {
        return mBackground;
    }

    public String getHeader() {
        return mHeader;
    }

    public String getTextColor() {
        return mTextColor;
    }

    public String getBackButton() {
        return mBackButton;
    }

    public String getBackButtonPressed() {
        return mBackButtonPressed;
    }

    public String getButtonSound() {
        return mButtonSound;
    }

    public String getTitleKey() {
        return mTitleKey;
    }
}
