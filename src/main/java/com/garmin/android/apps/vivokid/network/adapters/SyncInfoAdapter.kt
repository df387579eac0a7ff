/*
 * Reads a value stored as a JSON string that holds embedded JSON. The string adapter unwraps the
 * outer string, the inner adapter parses that text into T, and a JsonDataException becomes null.
 * Writing reverses this: T is encoded to JSON text and that text is written as a string.
 */
package com.garmin.android.apps.vivokid.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * An adapter for parsing sync information. If [syncInfoAdapter] cannot deserialize the JSON data
 * null is returned.
 */
internal class SyncInfoAdapter<T>(
    @JvmField val syncInfoAdapter: JsonAdapter<T>,
    @JvmField val stringAdapter: JsonAdapter<String>
) : JsonAdapter<T>() {

    override fun fromJson(reader: JsonReader): T? {
        return try {
            val s = stringAdapter.fromJson(reader)
            s?.let {
                syncInfoAdapter.fromJson(it)
            }
        }
        catch (ex: JsonDataException) {
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        val s = syncInfoAdapter.toJson(value)
        stringAdapter.toJson(writer, s)
    }
}
