/*
 * Turns an OAuth expiry given as seconds from now, as a JSON number or a numeric string, into an
 * absolute DateTime taken at parse time. The adapter only reads: writing a DateTime through it
 * throws.
 */
package com.garmin.android.apps.vivokid.network.adapters

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.joda.time.DateTime

/**
 * Converts a JSON expiration interval in seconds into an absolute DateTime.
 */
@Keep
class OauthExpirationAdapter : JsonAdapter<DateTime>() {

    override fun toJson(writer: JsonWriter, value: DateTime?) {
        throw IllegalStateException("This adapter should never be used to serialize dates.")
    }

    override fun fromJson(reader: JsonReader): DateTime? {
        val expirationTime: Int
        when (reader.peek() ?: return null) {
            JsonReader.Token.NUMBER -> expirationTime = reader.nextInt()
            JsonReader.Token.STRING -> {
                // A string such as "3600" becomes now plus one hour. A non-numeric string, or any
                // other token including JSON null, yields null.
                expirationTime = reader.nextString().toIntOrNull() ?: return null
            }
            else -> return null
        }
        return DateTime.now().plusSeconds(expirationTime)
    }
}
