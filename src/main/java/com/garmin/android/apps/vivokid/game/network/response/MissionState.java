/*
 * Snapshot of a player's current mission position decoded from the status response: mission and
 * node ids, the lists of unlocked nodes and completed games, and the gem total.
 */
package com.garmin.android.apps.vivokid.game.network.response;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import com.squareup.moshi.Json;

import java.util.List;

@Keep
public class MissionState {
    @Primitive
    @Json(name = "currentMission")
    public int mCurrentMission;
    @Primitive
    @Json(name = "currentNode")
    public int mCurrentNode;
    @Json(name = "unlockedNodes")
    public List<Integer> mUnlockedNodes;
    @Json(name = "completedGames")
    public List<Integer> mCompletedGames;
    @Primitive
    @Json(name = "totalGems")
    public int mTotalGems;

    public int getCurrentMission() {
        return mCurrentMission;
    }

    public int getCurrentNode() {
        return mCurrentNode;
    }

    public List<Integer> getUnlockedNodes() {
        return mUnlockedNodes;
    }

    public List<Integer> getCompletedGames() {
        return mCompletedGames;
    }

    public int getTotalGems() {
        return mTotalGems;
    }

    /**
     * The only mutator; since PlayerStatusResponse hands out this same instance, a change here is
     * seen by every holder of that response.
     */
    public void setCurrentNode(int currentNode) {
        mCurrentNode = currentNode;
    }
}
