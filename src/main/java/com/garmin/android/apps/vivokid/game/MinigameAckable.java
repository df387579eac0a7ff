/*
 * Acknowledges a minigame play at a node by posting itself, carrying nodeId and collectableId, to
 * the minigame ack path for the kid's id.
 */
package com.garmin.android.apps.vivokid.game;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;
import com.google.common.util.concurrent.ListenableFuture;

import core.kid.KidProfile2;
import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.Arrays;

@Keep
public class MinigameAckable extends Ackable implements Serializable {
    @Json(name = "nodeId")
    @Primitive
    public final int nodeId;
    @Json(name = "collectableId")
    @Primitive
    public final int collectableId;

    public MinigameAckable(int nodeId, int collectableId) {
        this.nodeId = nodeId;
        this.collectableId = collectableId;
    }

    @Override
    public ListenableFuture<Void> ack(KidProfile2 kid) {
        // The kid's id goes into the path as a decimal string.
        long playerConnectId = kid.getKid().getId();

        return getService("mission-api/player/minigame/{kidConnectId}/ack").postMinigamePlayAck(String.valueOf(playerConnectId), this);
    }

    @Override
    public boolean isValidAck(int statusCode) {
        // Status 410 is the only one reported as not valid; every other code, including 400,
        // passes.
        if (statusCode == 410) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String getIdentifier() {
        // Only nodeId is used, so two acks for the same node with different collectableId share an
        // identifier while equals still tells them apart.
        return String.valueOf(this.nodeId);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so no separate null check is needed; unlike GemAck, a
        // subclass instance can compare equal.
        if (!(obj instanceof MinigameAckable)) {
            return false;
        }

        MinigameAckable minigameAckable = (MinigameAckable) obj;

        return minigameAckable.nodeId == this.nodeId &&
                minigameAckable.collectableId == this.collectableId;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{nodeId, collectableId});
    }
}
