/*
 * Reads and writes Joda DateTime values as strings in the compact ISO basic format, and maps JSON
 * null to null in both directions.
 */
package com.garmin.android.apps.vivokid.network.adapters

import androidx.annotation.Keep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

import java.io.IOException

/**
 * Adapts a Joda [DateTime] to a String representation using [ISODateTimeFormat.basicDateTime]
 */
@Keep
class JodaDateTimeAdapter : JsonAdapter<DateTime>() {

    companion object {
        /**
         * Joda formatters are immutable and thread-safe, so one shared instance can serve every
         * call.
         */
        private val formatter = ISODateTimeFormat.basicDateTime()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DateTime? {
        // The null token must be consumed with nextNull, because nextString would throw on it.
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            // Text that does not match the basic format, such as a string with date separators,
            // makes parse throw.
            DateTime.parse(reader.nextString(), formatter)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DateTime?) {
        when (value) {
            null -> writer.nullValue()
            else -> writer.value(value.toString(formatter))
        }
    }
}
