/*
 * Reads and writes okio ByteString values as base64 strings, and writes a null ByteString as JSON
 * null.
 */
package com.garmin.android.apps.vivokid.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import okio.ByteString
import okio.ByteString.Companion.decodeBase64

import java.io.IOException

class ByteStringAdapter : JsonAdapter<ByteString?>() {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ByteString? {
        val string: String? = reader.nextString()
        // decodeBase64 returns null for text that is not valid base64, so bad input gives a null
        // field instead of an exception.
        return string?.let { it.decodeBase64() }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, string: ByteString?) {
        val base64String: String? = string?.base64()
        writer.value(base64String)
    }
}
