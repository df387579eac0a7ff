/*
 * Top-level styling object whose JSON splits into Card, Journal, Profile and Unlockable
 * sub-objects, which Moshi decodes into their own types. The getters return those nested objects
 * unchanged.
 */
package com.garmin.android.apps.vivokid.game;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.io.Serializable;

@Keep
public class MapProperties implements Serializable {

    /**
     * A missing key leaves the matching field null, so callers of each getter must handle null.
     */
    @Json(name = "Card")
    public CardProperties mCardProperties;

    @Json(name = "Journal")
    public JournalProperties mJournalProperties;

    @Json(name = "Profile")
    public ProfileProperties mProfileProperties;

    @Json(name = "Unlockable")
    public UnlockableProperties mUnlockableProperties;

    public CardProperties getCardProperties() {
        return mCardProperties;
    }

    public JournalProperties getJournalProperties() {
        return mJournalProperties;
    }

    public ProfileProperties getProfileProperties() {
        return mProfileProperties;
    }

    public UnlockableProperties getUnlockableProperties() {
        return mUnlockableProperties;
    }
}
