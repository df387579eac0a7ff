/*
 * Re-declares both Parcelable methods, so every implementer must override them.
 */
package com.garmin.android.apps.vivokid.extensions

import android.os.Parcel
import android.os.Parcelable

interface KParcelable : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int)

    override fun describeContents(): Int
}
