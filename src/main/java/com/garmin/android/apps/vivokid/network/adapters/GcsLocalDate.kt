/*
 * Qualifier for LocalDate fields that GcsDateAdapter handles as yyyy-MM-dd strings.
 */
package com.garmin.android.apps.vivokid.network.adapters

import androidx.annotation.Keep

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class GcsLocalDate
