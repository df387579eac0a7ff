/*
 * Converts LocalDate fields tagged with GcsLocalDate to and from yyyy-MM-dd strings. Null or empty
 * input reads as null, and a null date passes through when writing.
 */
package com.garmin.android.apps.vivokid.network.adapters

import androidx.annotation.Nullable

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * Adapter used to (de)serialize dates without time stamps
 */
class GcsDateAdapter {

    /**
     * Because this is a getter, every call gets a new formatter and no instance is kept.
     */
    private val formatterLocal
        get() = DateTimeFormat.forPattern("yyyy-MM-dd")

    @FromJson
    @GcsLocalDate
    fun localDateFromJson(@Nullable value: String?): LocalDate? =
        formatterLocal.let { value?.takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it, formatterLocal) } }

    @ToJson
    fun localDateToJson(
        @GcsLocalDate localDate: LocalDate?
    ): String? = formatterLocal.let { localDate?.let { formatterLocal.print(localDate) } }
}
