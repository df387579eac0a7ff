/*
 * Carries one collectable item of a player's progress as decoded from JSON; it has no getters, so
 * code reads the public fields directly.
 */
package com.garmin.android.apps.vivokid.game.network.response;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import com.squareup.moshi.Json;

@Keep
public class Collectable {
    @Primitive
    @Json(name = "collectableId")
    public int mCollectableId;
    @Primitive
    @Json(name = "nodeId")
    public int mNodeId;
    @Primitive
    @Json(name = "activeMins")
    public int mActiveMins;
    /**
     * Boxed, so a missing key leaves null, which is distinct from false.
     */
    @Json(name = "collected")
    public Boolean mCollected;
    @Json(name = "spawnDate")
    public String mSpawnDate;
    @Json(name = "collectedDate")
    public String mCollectedDate;
    @Json(name = "collectableType")
    public String mCollectableType;
}
