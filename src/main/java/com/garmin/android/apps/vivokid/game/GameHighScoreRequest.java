/*
 * JSON body for saving a minigame high score, filled through its setters by
 * MinigameSaveScoreAckable.ack. Fields left unset keep 0 or null.
 */
package com.garmin.android.apps.vivokid.game;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import com.squareup.moshi.Json;

@Keep
public class GameHighScoreRequest {
    @Json(name = "playerConnectId")
    @Primitive
    public long mPlayerConnectId;

    @Json(name = "gameType")
    public String mGameType;

    @Json(name = "score")
    @Primitive
    public int mScore;

    // YYYY-mm-dd
    @Json(name = "scoredDate")
    public String mScoredDate;

    public long getPlayerConnectId() {
        return mPlayerConnectId;
    }

    public void setPlayerConnectId(long playerConnectId) {
        this.mPlayerConnectId = playerConnectId;
    }

    public String getGameType() {
        return mGameType;
    }

    public void setGameType(String gameType) {
        this.mGameType = gameType;
    }

    public int getScore() {
        return mScore;
    }

    public void setScore(int score) {
        this.mScore = score;
    }

    public String getScoredDate() {
        return mScoredDate;
    }

    /**
     * MinigameSaveScoreAckable passes text from ISODateTimeFormat.date(): a four-digit year, month
     * and day separated by hyphens.
     */
    public void setScoredDate(String date) {
        this.mScoredDate = date;
    }
}
