/*
 * Maps string timestamps in JSON to Joda LocalDateTime, LocalDate and DateTime values, with the
 * format chosen by qualifier annotation. Three formatters serve the pairs: a local pattern with
 * milliseconds, a date-only pattern, and the millisecond pattern fixed to UTC. When reading, null
 * and empty strings both become null. When writing, a null value passes through.
 */
package com.garmin.android.apps.vivokid.network.adapters

import androidx.annotation.Keep
import androidx.annotation.Nullable

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

@Keep
class ConnectTimestampAdapter {

    /**
     * Since this is a getter, every access builds a new formatter.
     */
    private val formatterLocal
        get() = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")

    private val formatterShort
        get() = DateTimeFormat.forPattern("yyyy-MM-dd")

    /**
     * withZoneUTC makes parsing read the text as UTC and printing render the instant in UTC,
     * whatever the default zone is.
     */
    private val formatterUtc
        get() = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").withZoneUTC()

    @FromJson
    @ConnectTimestampLocal
    fun dateTimeLocalFromJson(@Nullable value: String?): LocalDateTime? =
        formatterLocal.let { value?.takeIf { it.isNotEmpty() }?.let { LocalDateTime.parse(it, formatterLocal) } }

    @ToJson
    fun dateTimeLocalToJson(
        @ConnectTimestampLocal
        localDateTime: LocalDateTime?
    ): String? = formatterLocal.let { localDateTime?.let { formatterLocal.print(localDateTime) } }

    @FromJson
    @ConnectTimestampShort
    fun dateTimeShortFromJson(@Nullable value: String?): LocalDate? =
        formatterShort.let {
            value?.takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it, formatterShort) }
        }

    @ToJson
    fun dateTimeShortToJson(
        @ConnectTimestampShort
        shortDate: LocalDate?
    ): String? = formatterShort.let { shortDate?.let { formatterShort.print(shortDate) } }

    @FromJson
    @ConnectTimestampUtc
    fun dateTimeUtcFromJson(@Nullable value: String?): DateTime? =
        formatterUtc.let { value?.takeIf { it.isNotEmpty() }?.let { DateTime.parse(it, formatterUtc) } }

    @ToJson
    fun dateTimeUtcToJson(
        @ConnectTimestampUtc
        utcDateTime: DateTime?
    ): String? = formatterUtc.let { utcDateTime?.let { formatterUtc.print(utcDateTime) } }

    /**
     * Parsing with the full local pattern keeps only the date, so the time part of the string is
     * dropped.
     */
    @FromJson
    @ConnectTimestampLocalEnd
    fun localDateEndFromJson(@Nullable value: String?): LocalDate? =
        formatterLocal.let { value?.takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it, formatterLocal) } }

    @ToJson
    fun localDateEndToJson(
        @ConnectTimestampLocalEnd
        localDate: LocalDate?
    ): String? =
        formatterLocal.let {
            // Takes the date at the current time, then sets millis of day to its maximum, so the
            // printed string always ends in T23:59:59.999.
            localDate?.toDateTimeAtCurrentTime()?.millisOfDay()
                ?.withMaximumValue()?.let { formatterLocal.print(it) }
        }

    @FromJson
    @ConnectTimestampLocalStart
    fun localDateStartFromJson(@Nullable value: String?): LocalDate? =
        formatterLocal.let { value?.takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it, formatterLocal) } }

    /**
     * Prints the date at the start of the day, which normally ends in T00:00:00.000.
     */
    @ToJson
    fun localDateStartToJson(
        @ConnectTimestampLocalStart localDate: LocalDate?
    ): String? =
        formatterLocal.let { localDate?.toDateTimeAtStartOfDay()?.let { formatterLocal.print(it) } }
}
