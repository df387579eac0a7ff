/*
 * Pairs a map node id with the array of NodeItem entries for that node, as listed in a mission
 * definition.
 */
package com.garmin.android.apps.vivokid.game.network.response;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import com.squareup.moshi.Json;

@Keep
public class NodeItemDetails {
    @Primitive
    @Json(name = "nodeId")
    public int mNodeId;

    @Json(name = "itemData")
    public NodeItem[] mItemData;

    public int getNodeId() {
        return mNodeId;
    }

    public NodeItem[] getItemData() {
        return mItemData;
    }
}
