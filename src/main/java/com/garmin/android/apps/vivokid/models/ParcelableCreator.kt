package com.garmin.android.apps.vivokid.models

import android.os.Parcelable

/**
 * The CREATOR that @Parcelize generates for [T]. Kotlin code cannot name that generated field, so
 * it is read from the class.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> parcelableCreator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
