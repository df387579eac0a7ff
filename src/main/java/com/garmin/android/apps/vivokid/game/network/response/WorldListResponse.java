/*
 * Wraps the decoded worlds array of the world list call; the list is null when the key is absent.
 */
package com.garmin.android.apps.vivokid.game.network.response;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.List;

@Keep
public class WorldListResponse {
    @Json(name = "worlds")
    public List<World> mWorlds;

    public List<World> getWorlds() {
        return mWorlds;
    }
}
