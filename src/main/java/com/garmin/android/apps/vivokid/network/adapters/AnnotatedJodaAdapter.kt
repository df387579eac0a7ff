/*
 * Converts Joda types to and from JSON for qualifier-tagged fields: epoch millis become a UTC
 * DateTime, seconds of the day become a LocalTime, and ISO timestamp strings become a UTC
 * DateTime; null passes through each method.
 */
package com.garmin.android.apps.vivokid.network.adapters

import androidx.annotation.Keep
import androidx.annotation.Nullable

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import kotlin.math.roundToInt

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.joda.time.format.ISODateTimeFormat

@Keep
class AnnotatedJodaAdapter {

    @FromJson
    @EpochMillis
    fun dateStartFromJson(@Nullable millis: Long?) = millis?.let { DateTime(it, DateTimeZone.UTC)
    }

    @ToJson
    fun dateStartToJson(@EpochMillis time: DateTime?) = time?.millis

    @FromJson
    @LocalTimeSeconds
    fun localTimeSecondsFromJson(@Nullable value: Int?): LocalTime? {
        // Adding one day before rem wraps the value into the day, so -3600 gives (-3600000 +
        // 86400000) % 86400000 = 82800000, which is 23:00.
        return (value?.times(1000L)?.plus(86400000)?.rem(86400000))?.let {
            LocalTime.fromMillisOfDay(it)
        }
    }

    @ToJson
    fun localTimeSecondsToJson(@LocalTimeSeconds value: LocalTime?): Int? {
        return value?.millisOfDay?.div(1000.0)
            ?.roundToInt()
    }

    /**
     * The unzoned text is parsed, then withZoneRetainFields keeps its wall-clock fields and labels
     * them as UTC.
     */
    @FromJson
    @TimestampUtc
    fun timestampUtcFromJson(@Nullable value: String?): DateTime? =
        ISODateTimeFormat.dateHourMinuteSecondMillis().let { formatter ->
            value?.let { DateTime.parse(it, formatter) }?.withZoneRetainFields(DateTimeZone.UTC)
        }

    @ToJson
    fun timestampUtcToJson(@TimestampUtc value: DateTime?): String? =
        ISODateTimeFormat.dateHourMinuteSecondMillis().let { value?.toString(it) }
}
