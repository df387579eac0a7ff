/*
 * Acknowledges a move at a node with a GET to a path that embeds the kid's id, moveId and nodeId.
 */
package com.garmin.android.apps.vivokid.game;

import com.google.common.util.concurrent.ListenableFuture;

import core.kid.KidProfile2;

import java.util.Arrays;

/**
 * Handles an ack for a move at a node
 */
public class MoveAckable extends Ackable {

    public final String moveId;
    public final String nodeId;

    public MoveAckable(String moveId, String nodeId) {
        this.moveId = moveId;
        this.nodeId = nodeId;
    }

    @Override
    public ListenableFuture<Void> ack(KidProfile2 kid) {
        return getService("mission-api/player/{kidConnectId}/move/{moveId}/ack/{nodeId}").getPlayerMoveAck(String.valueOf(kid.getKid().getId()), moveId, nodeId);
    }

    @Override
    public boolean isValidAck(int statusCode) {
        // Treats both 400 and 410 as not valid, which is stricter than the gem and minigame rules.
        return statusCode != 400 && statusCode != 410;
    }

    @Override
    public String getIdentifier() {
        // Uses moveId alone, though equality and hashing also include nodeId.
        return String.valueOf(this.moveId);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MoveAckable)) {
            return false;
        }

        MoveAckable moveAckable = (MoveAckable) obj;

        // Compares both ids as strings; hashCode combines the same two fields, so equal moves hash
        // alike.
        return moveAckable.moveId.equals(this.moveId) &&
                moveAckable.nodeId.equals(this.nodeId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{moveId, nodeId});
    }
}
