/*
 * Converts between Joda DateTime and epoch milliseconds for Room columns, passing null through in
 * both directions.
 */
package com.garmin.android.apps.vivokid.data.util

import androidx.annotation.Keep
import androidx.room.TypeConverter
import org.joda.time.DateTime

@Keep
class DateTimeConverter {

    @TypeConverter
    fun toDateTime(timestamp: Long?): DateTime? {
        return timestamp?.let { DateTime(it) }
    }

    @TypeConverter
    fun toLong(date: DateTime?): Long? {
        return date?.millis
    }
}
