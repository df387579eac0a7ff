/*
 * Serializable holder of profile screen styling strings decoded by Moshi. Each field takes the
 * JSON key in its @Json annotation, and each getter returns its field unchanged, or null if the
 * key was absent.
 */
package com.garmin.android.apps.vivokid.game;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.io.Serializable;

@Keep
public class ProfileProperties implements Serializable {

    @Json(name = "Background")
    public String mBackground;

    @Json(name = "Header")
    public String mHeader;

    @Json(name = "TextColor")
    public String mTextColor;

    @Json(name = "HeaderColor")
    public String mHeaderColor;

    /**
     * Picture border, progress bar and back-button entries each come under separate keys, and the
     * pressed back-button state has its own key, BackButtonPressed.
     */
    @Json(name = "PictureBorder")
    public String mPictureBorder;

    @Json(name = "ProgressBackground")
    public String mProgressBackground;

    @Json(name = "ProgressForeground")
    public String mProgressForeground;

    @Json(name = "BackButton")
    public String mBackButton;

    @Json(name = "BackButtonPressed")
    public String mBackButtonPressed;

    @Json(name = "BadgeEmptyState")
    public String mBadgeEmptyState;

    @Json(name = "IconEmptyState")
    public String mIconEmptyState;

    @Json(name = "BadgesTitleKey")
    public String mBadgesTitleKey;

    /**
     * Several fields differ from their keys: ButtonPressSound fills mButtonSound, BadgesHeader
     * fills mProfileBadgesHeader and IconsHeader fills mProfileIconsHeader.
     */
    @Json(name = "ButtonPressSound")
    public String mButtonSound;

    /**
     * HighScoresTextColor is a separate key from TextColor, so the two values can differ.
     */
    @Json(name = "HighScoresTextColor")
    public String mHighScoresTextColor;

    @Json(name = "BadgesHeader")
    public String mProfileBadgesHeader;

    @Json(name = "IconsHeader")
    public String mProfileIconsHeader;

    /**
     * The empty constructor lets the JSON reader create the object before setting its fields.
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
