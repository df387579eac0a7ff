/*
 * Acknowledges a batch of collected gems. It posts itself, with its list serialized under
 * gemAckInfoList, to the player's gem ack path for the kid's id.
 */
package com.garmin.android.apps.vivokid.game;

import androidx.annotation.Keep;

import com.google.common.util.concurrent.ListenableFuture;

import core.kid.KidProfile2;
import com.squareup.moshi.Json;
import com.google.common.base.Objects;

import java.util.Arrays;
import java.util.List;

@Keep
public class GemAck extends Ackable {

    @Json(name = "gemAckInfoList")
    public final List<CollectableAckInfo> mCollectableAckInfos;

    public GemAck(List<CollectableAckInfo> ackInfos) {
        // The list is kept as given, so later changes by the caller alter getIdentifier, equals
        // and hashCode.
        mCollectableAckInfos = ackInfos;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ListenableFuture<Void> ack(KidProfile2 kid) {
        return getService("mission-api/player/{kidConnectId}/gem/ack").postGemAck(String.valueOf(kid.getKid().getId()), this);
    }

    @Override
    public boolean isValidAck(int statusCode) {
        return statusCode != 400;
    }

    @Override
    public String getIdentifier() {
        // Joins each element's toString in list order, e.g. [CollectableAckInfo{mCollectableId=3,
        // mNodeId=7}].
        return Arrays.toString(mCollectableAckInfos.toArray());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GemAck.class != obj.getClass()) {
            return false;
        }
        GemAck other = (GemAck) obj;
        // Compares the lists in order; Objects.equal also treats two null lists as equal.
        return Objects.equal(mCollectableAckInfos, other.mCollectableAckInfos);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{mCollectableAckInfos});
    }
}
