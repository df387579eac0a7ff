/*
 * Qualifier for DateTime fields carried as millisecond timestamp strings in UTC.
 */
package com.garmin.android.apps.vivokid.network.adapters

import androidx.annotation.Keep

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class ConnectTimestampUtc
