package com.garmin.android.apps.vivokid.game;

import androidx.annotation.Keep;

import lib.serial.json.JsonName;

import java.io.Serializable;

/**
 * Groups the per-screen styling sections, each read from the nested JSON object under its key.
 */
@Keep
public class MapProperties implements Serializable {

    @JsonName(name = "Card")
    public CardProperties mCardProperties;

    @JsonName(name = "Journal")
    public JournalProperties mJournalProperties;

    @JsonName(name = "Profile")
    public ProfileProperties mProfileProperties;

    @JsonName(name = "Unlockable")
    public UnlockableProperties mUnlockableProperties;

    /**
     * Returns the field as deserialized, with no default applied.
     */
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
