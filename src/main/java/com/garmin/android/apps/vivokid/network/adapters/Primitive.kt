package com.garmin.android.apps.vivokid.network.adapters

import androidx.annotation.Keep
import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * JSON qualifier marking a value as a primitive.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class Primitive
