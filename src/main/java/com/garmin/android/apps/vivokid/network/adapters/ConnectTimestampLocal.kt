/*
 * Qualifier for LocalDateTime fields in the local millisecond timestamp format.
 */
package com.garmin.android.apps.vivokid.network.adapters

import androidx.annotation.Keep

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class ConnectTimestampLocal
