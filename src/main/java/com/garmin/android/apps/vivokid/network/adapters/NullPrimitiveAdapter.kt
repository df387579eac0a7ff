package com.garmin.android.apps.vivokid.network.adapters

import androidx.annotation.Keep
import javax.annotation.Nullable

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Adapts primitives to their default values handling the conversion from JSON.
 *
 * In order to prevent nulls from showing up in primitive data types we use
 * this adapter that will handle the conversion for each primitive data type.
 */
@Keep
class NullPrimitiveAdapter {

    /**
     * Only an explicit JSON null becomes false, 0.0, 0 or 0L. An absent field never reaches these
     * methods.
     */
    @FromJson
    @Primitive
    fun boolFromJson(@Nullable value: Boolean?) = value ?: false

    @FromJson
    @Primitive
    fun doubleFromJson(@Nullable value: Double?) = value ?: 0.0

    @FromJson
    @Primitive
    fun intFromJson(@Nullable value: Int?) = value ?: 0

    @FromJson
    @Primitive
    fun longFromJson(@Nullable value: Long?) = value ?: 0L

    /**
     * Values are written unchanged, so a field that was read from null is written back as its
     * default, not as null.
     */
    @ToJson
    fun boolToJson(@Primitive value: Boolean) = value

    @ToJson
    fun doubleToJson(@Primitive value: Double) = value

    @ToJson
    fun intToJson(@Primitive value: Int) = value

    @ToJson
    fun longToJson(@Primitive value: Long) = value
}
