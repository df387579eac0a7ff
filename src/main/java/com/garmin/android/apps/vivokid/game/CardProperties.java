package com.garmin.android.apps.vivokid.game;

import androidx.annotation.Keep;

import lib.serial.json.JsonName;

import java.io.Serializable;

@Keep
public class CardProperties implements Serializable {

    @JsonName(name = "TitleBackground")
    public String mCardTitleBackground;

    @JsonName(name = "TitleBackgroundInsight")
    public String mCardTitleBackgroundInsight;

    @JsonName(name = "BodyBackground")
    public String mCardBodyBackground;

    @JsonName(name = "BodyBackgroundNoTitle")
    public String mCardBodyBackgroundNoTitle;

    @JsonName(name = "BodyBackgroundDialogueLeft")
    public String mCardBodyBackgroundDialogueLeft;

    @JsonName(name = "BodyBackgroundDialogueRight")
    public String mCardBodyBackgroundDialogueRight;

    @JsonName(name = "BodyBackgroundInsight")
    public String mCardBodyBackgroundInsight;

    @JsonName(name = "TitleColor")
    public String mCardTitleColor;

    @JsonName(name = "BodyColor")
    public String mCardBodyColor;

    /**
     * The Java name orders its words differently from the key "BodyColorDialogue". Match on the
     * key when mapping.
     */
    @JsonName(name = "BodyColorDialogue")
    public String mDialogueBodyColor;

    /**
     * Likewise maps the key "BodyColorInsight".
     */
    @JsonName(name = "BodyColorInsight")
    public String mInsightBodyColor;

    /**
     * Fields stay null until filled from JSON, and any key that is absent leaves its field null.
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
