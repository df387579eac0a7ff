package com.garmin.android.apps.vivokid.game;

import androidx.annotation.Keep;

import lib.serial.json.JsonName;

import java.io.Serializable;

/**
 * Journal screen styling read from JSON.
 */
@Keep
public class JournalProperties implements Serializable {

    @JsonName(name = "Background")
    public String mBackground;

    @JsonName(name = "Header")
    public String mHeader;

    @JsonName(name = "TextColor")
    public String mTextColor;

    @JsonName(name = "BackButton")
    public String mBackButton;

    @JsonName(name = "BackButtonPressed")
    public String mBackButtonPressed;

    /**
     * The Java name differs from the JSON key "ButtonPressSound".
     */
    @JsonName(name = "ButtonPressSound")
    public String mButtonSound;

    @JsonName(name = "TitleKey")
    public String mTitleKey;

    /**
     * Fields stay null for keys missing from the JSON.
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
