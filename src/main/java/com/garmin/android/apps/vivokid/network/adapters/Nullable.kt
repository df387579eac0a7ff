package com.garmin.android.apps.vivokid.network.adapters

import androidx.annotation.Keep
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Used to annotate a field as nullable or not when using reflection moshi.
 */
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class Nullable
