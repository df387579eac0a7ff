/*
 * Describes a step goal as Moshi parses it from JSON and makes it Parcelable for passing between
 * Android components. writeToParcel writes four values in a fixed order that
 * Creator.createFromParcel reads back in the same order, so the two must change together.
 */
package com.garmin.android.apps.vivokid.network.dto.steps

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class StepGoal(
        @Json(name = "deviceGoal") val deviceGoal: Int,
        @Json(name = "userGoal") val userGoal: Int,
        @Json(name = "syncedToDevice") val syncedToDevice: Boolean,
        @Json(name = "effective") val effective: StepGoalEffective
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deviceGoal)
        parcel.writeInt(userGoal)
        parcel.writeInt(if (syncedToDevice) { 1 } else { 0 })
        // The enum is written as its constant name; on read, valueOf throws if no constant has
        // that name.
        parcel.writeString(effective.name)
    }

    class Creator : Parcelable.Creator<StepGoal> {
        override fun createFromParcel(parcel: Parcel): StepGoal = StepGoal(
                deviceGoal = parcel.readInt(),
                userGoal = parcel.readInt(),
                syncedToDevice = parcel.readInt() != 0,
                effective =  StepGoalEffective.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<StepGoal?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepGoal> = Creator()
    }
}
