/*
 * Holds review settings from a response: a flag saying whether review is enabled and a review type
 * string, both read through getters.
 */
package com.garmin.android.apps.vivokid.network.response;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

@Keep
public class RateAppDto {
    @Primitive
    public boolean isEnableReview;

    public String reviewType;

    public String getReviewType() {
        return reviewType;
    }

    public boolean isEnableReview() {
        return isEnableReview;
    }

}
