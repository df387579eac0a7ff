/*
 * Holds the move list result: the available moves as longs and two separately decoded collectable
 * lists.
 */
package com.garmin.android.apps.vivokid.game.network.response;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.List;

@Keep
public class PlayerProgressResponse {
    @Json(name = "availableMoves")
    public List<Long> mAvailableMoves;
    @Json(name = "allCollectables")
    public List<Collectable> mAllCollectables;
    /**
     * Decoded independently of allCollectables, and Collectable does not override equals, so an
     * item present in both arrives as two separate objects that compare unequal.
     */
    @Json(name = "availableCollectables")
    public List<Collectable> mAvailableCollectables;

    public List<Collectable> getAllCollectables() {
        return mAllCollectables;
    }

    public List<Collectable> getAvailableCollectables() {
        return mAvailableCollectables;
    }

    public List<Long> getAvailableMoves() {
        return mAvailableMoves;
    }
}
