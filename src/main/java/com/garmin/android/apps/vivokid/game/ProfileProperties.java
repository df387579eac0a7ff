package com.garmin.android.apps.vivokid.game;

import androidx.annotation.Keep;

import lib.serial.json.JsonName;

import java.io.Serializable;

@Keep
public class ProfileProperties implements Serializable {

    @JsonName(name = "Background")
    public String mBackground;

    @JsonName(name = "Header")
    public String mHeader;

    @JsonName(name = "TextColor")
    public String mTextColor;

    @JsonName(name = "HeaderColor")
    public String mHeaderColor;

    @JsonName(name = "PictureBorder")
    public String mPictureBorder;

    @JsonName(name = "ProgressBackground")
    public String mProgressBackground;

    @JsonName(name = "ProgressForeground")
    public String mProgressForeground;

    @JsonName(name = "BackButton")
    public String mBackButton;

    @JsonName(name = "BackButtonPressed")
    public String mBackButtonPressed;

    @JsonName(name = "BadgeEmptyState")
    public String mBadgeEmptyState;

    @JsonName(name = "IconEmptyState")
    public String mIconEmptyState;

    @JsonName(name = "BadgesTitleKey")
    public String mBadgesTitleKey;

    /**
     * The Java name differs from the key "ButtonPressSound".
     */
    @JsonName(name = "ButtonPressSound")
    public String mButtonSound;

    /**
     * Text color for the high score entries on the profile.
     */
    @JsonName(name = "HighScoresTextColor")
    public String mHighScoresTextColor;

    /**
     * The Java name adds a Profile prefix not present in the key "BadgesHeader".
     */
    @JsonName(name = "BadgesHeader")
    public String mProfileBadgesHeader;

    /**
     * Likewise maps the key "IconsHeader".
     */
    @JsonName(name = "IconsHeader")
    public String mProfileIconsHeader;

    /**
     * Fields stay null until filled from JSON. Missing keys leave them null, so callers of these
     * getters must handle null.
     */
    public ProfileProperties() {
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

    public String getHeaderColor() {
        return mHeaderColor;
    }

    public String getPictureBorder() {
        return mPictureBorder;
    }

    public String getProgressBackground() {
        return mProgressBackground;
    }

    public String getProgressForeground() {
        return mProgressForeground;
    }

    public String getBackButton() {
        return mBackButton;
    }

    public String getBackButtonPressed() {
        return mBackButtonPressed;
    }

    public String getBadgeEmptyState() {
        return mBadgeEmptyState;
    }

    public String getIconEmptyState() {
        return mIconEmptyState;
    }

    public String getBadgesTitleKey() {
        return mBadgesTitleKey;
    }

    public String getButtonSound() {
        return mButtonSound;
    }

    public String getHighScoresTextColor() {
        return mHighScoresTextColor;
    }

    public String getProfileBadgesHeader() {
        return mProfileBadgesHeader;
    }

    public String getProfileIconsHeader() {
        return mProfileIconsHeader;
    }
}
