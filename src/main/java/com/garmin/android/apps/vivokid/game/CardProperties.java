/*
 * Serializable holder of card styling strings read from JSON by Moshi. Each field takes the value
 * of the key named in its @Json annotation, and each getter returns the stored string unchanged,
 * or null when the key was absent.
 */
package com.garmin.android.apps.vivokid.game;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.io.Serializable;

@Keep
public class CardProperties implements Serializable {

    /**
     * Title and body backgrounds come in separate plain, Insight, NoTitle and dialogue left and
     * right variants, each under its own key.
     */
    @Json(name = "TitleBackground")
    public String mCardTitleBackground;

    @Json(name = "TitleBackgroundInsight")
    public String mCardTitleBackgroundInsight;

    @Json(name = "BodyBackground")
    public String mCardBodyBackground;

    @Json(name = "BodyBackgroundNoTitle")
    public String mCardBodyBackgroundNoTitle;

    @Json(name = "BodyBackgroundDialogueLeft")
    public String mCardBodyBackgroundDialogueLeft;

    @Json(name = "BodyBackgroundDialogueRight")
    public String mCardBodyBackgroundDialogueRight;

    @Json(name = "BodyBackgroundInsight")
    public String mCardBodyBackgroundInsight;

    @Json(name = "TitleColor")
    public String mCardTitleColor;

    @Json(name = "BodyColor")
    public String mCardBodyColor;

    /**
     * Here field names differ from the keys: BodyColorDialogue fills mDialogueBodyColor and
     * BodyColorInsight fills mInsightBodyColor.
     */
    @Json(name = "BodyColorDialogue")
    public String mDialogueBodyColor;

    @Json(name = "BodyColorInsight")
    public String mInsightBodyColor;

    /**
     * The empty constructor gives the JSON reader an instance to fill field by field.
     */
    public CardProperties() {
    }

    public String getCardTitleBackground() {
        return mCardTitleBackground;
    }

    public String getCardTitleBackgroundInsight() {
        return mCardTitleBackgroundInsight;
    }

    public String getCardBodyBackground() {
        return mCardBodyBackground;
    }

    public String getCardBodyBackgroundDialogueLeft() {
        return mCardBodyBackgroundDialogueLeft;
    }

    public String getCardBodyBackgroundDialogueRight() {
        return mCardBodyBackgroundDialogueRight;
    }

    public String getCardBodyBackgroundInsight() {
        return mCardBodyBackgroundInsight;
    }

    public String getCardBodyBackgroundNoTitle() {
        return mCardBodyBackgroundNoTitle;
    }

    public String getCardTitleColor() {
        return mCardTitleColor;
    }

    public String getCardBodyColor() {
        return mCardBodyColor;
    }

    public String getDialogueBodyColor() {
        return mDialogueBodyColor;
    }

    public String getInsightBodyColor() {
        return mInsightBodyColor;
    }
}
