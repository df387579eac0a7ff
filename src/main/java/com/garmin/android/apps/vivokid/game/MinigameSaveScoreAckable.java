/*
 * Saves a minigame score. ack copies the game type, score and date into a GameHighScoreRequest
 * along with the kid's id, then posts it to the score save path.
 */
package com.garmin.android.apps.vivokid.game;

import com.google.common.util.concurrent.ListenableFuture;

import core.kid.KidProfile2;

import java.util.Arrays;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class MinigameSaveScoreAckable extends Ackable {

    public final String gameType;
    public final int score;
    public final DateTime date;

    public MinigameSaveScoreAckable(String gameType, int score, DateTime date) {
        this.gameType = gameType;
        this.score = score;
        this.date = date;
    }

    @Override
    public ListenableFuture<Void> ack(KidProfile2 kid) {
        GameHighScoreRequest request = new GameHighScoreRequest();
        request.setPlayerConnectId(kid.getKid().getId());
        request.setGameType(gameType);
        request.setScore(score);
        // Only the calendar date in the DateTime's own zone is sent, so scores from different
        // times on the same day get the same scoredDate.
        request.setScoredDate(ISODateTimeFormat.date().print(date));
        return getService("mission-api/player/minigame/score/save").postSaveMinigameScore(request);
    }

    @Override
    public boolean isValidAck(int statusCode) {
        return true;
    }

    @Override
    public String getIdentifier() {
        // Uses the full DateTime text, including time and offset, so unlike the request body it
        // tells apart two scores made on the same day.
        return String.valueOf(gameType + ", " + score + ", " + date.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MinigameSaveScoreAckable)) {
            return false;
        }

        MinigameSaveScoreAckable other = (MinigameSaveScoreAckable) obj;

        // Joda DateTime.equals compares both the instant and the chronology, so the same instant
        // in two zones is not equal.
        return other.gameType.equals(this.gameType) &&
                other.score == this.score &&
                other.date.equals(this.date);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{gameType, score, date});
    }
}
