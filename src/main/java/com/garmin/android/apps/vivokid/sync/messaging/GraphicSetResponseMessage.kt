package com.garmin.android.apps.vivokid.sync.messaging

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
        items = payload.map { code -> ItemResponse.values().first { it.value == code } }
    }
}
