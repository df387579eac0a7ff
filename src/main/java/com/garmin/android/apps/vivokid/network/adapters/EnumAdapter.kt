package com.garmin.android.apps.vivokid.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.io.IOException

/**
 * Handles enums that cannot be mapped from JSON.
 *
 * When an enum value cannot be mapped we catch the
 * [JsonDataException] and return null.
 */
internal class EnumAdapter<T : Any>(
    private val enumAdapter: JsonAdapter<T>
) : JsonAdapter<T>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): T? {
        // An unknown enum constant yields null instead of failing the whole document. Other
        // exceptions, such as IOException, still propagate.
        return try {
            enumAdapter.fromJson(reader)
        } catch (_: JsonDataException) {
            null
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: T?) {
        // Writing delegates unchanged, so only reading is lenient.
        enumAdapter.toJson(writer, value)
    }
}
