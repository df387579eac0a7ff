/*
 * Pairs a collectable id with a node id as one JSON element of a gem acknowledgement, with value
 * equality over both ints.
 */
package com.garmin.android.apps.vivokid.game;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import com.squareup.moshi.Json;

import java.util.Arrays;

/**
 * AckInfo contains information required to ack a collectable
 */
@Keep
public class CollectableAckInfo {
    @Primitive
    @Json(name = "collectableId")
    public int mCollectableId;

    @Primitive
    @Json(name = "nodeId")
    public int mNodeId;

    public CollectableAckInfo(int collectableId, int nodeId) {
        mCollectableId = collectableId;
        mNodeId = nodeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass is never equal to this one.
        if (o == null || CollectableAckInfo.class != o.getClass()) {
            return false;
        }
        CollectableAckInfo ackInfo = (CollectableAckInfo) o;
        return mCollectableId == ackInfo.mCollectableId &&
                mNodeId == ackInfo.mNodeId;
    }

    @Override
    public int hashCode() {
        // Boxes both ints so that pairs which are equal also hash equally.
        return Arrays.hashCode(new Object[]{mCollectableId, mNodeId});
    }

    @Override
    public String toString() {
        // GemAck.getIdentifier builds on this text; ids 3 and 7 give
        // CollectableAckInfo{mCollectableId=3, mNodeId=7}.
        return "CollectableAckInfo{mCollectableId=" + mCollectableId + ", mNodeId=" + mNodeId + '}';
    }
}
