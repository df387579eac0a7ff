package com.garmin.android.apps.vivokid.sync.messaging

import g.f.a.b.d.n.f_2

class GraphicSetResponseMessage(payload: ByteArray) {

    enum class ItemResponse(val value: Byte) {
        Ok(0),
        InvalidUsageType(1),
        InvalidValueForUsageType(2),
        FileNotAvailable(3)
    }

    /**
     * Items keep payload byte order, and an empty payload gives an empty list.
     */
    val items: List<ItemResponse>

    init {
        // Each payload byte is the response code of one item.
        items = payload.map { f_2.a(ItemResponse.values(), it) }
    }
}
