/*
 * Qualifier for DateTime fields carried as epoch milliseconds and read in UTC.
 */
package com.garmin.android.apps.vivokid.network.adapters

import androidx.annotation.Keep

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class EpochMillis
