/*
 * Qualifier for LocalDate fields carried as date-only yyyy-MM-dd strings.
 */
package com.garmin.android.apps.vivokid.network.adapters

import androidx.annotation.Keep

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class ConnectTimestampShort
