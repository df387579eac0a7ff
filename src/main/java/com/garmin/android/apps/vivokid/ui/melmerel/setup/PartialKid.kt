/*
 * Holds the kid details gathered during setup as an immutable value, and each with call returns a
 * copy with only the named fields changed. The class is Parcelable, so it can travel in intents
 * and saved state. writeToParcel and PartialKidCreator must handle the fields in the same order.
 * Gender is sent by its enum name, and the avatar is preceded by a presence flag.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.setup

import android.os.Parcel
import android.os.Parcelable
import com.garmin.android.apps.vivokid.network.dto.family.Gender
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatar

/**
 * A partial kid configuration that can be built up in pieces. updates happen by returning a new PartialKid with just the changed
 * value(s)
 */
data class PartialKid(
        val name: String? = null,
        val age: Int = 127,
        val gender: Gender = Gender.Unknown,
        val sleepTime: Int = mDefaultSleepTime,
        val wakeTime: Int = mDefaultWakeTime,
        val avatar: KidAvatar? = null,
        val pictureFilePath: String? = null
) : Parcelable {
    fun withName(name: String) = copy(name = name)

    fun withAge(age: Int) = copy(age = age)

    fun withGender(gender: Gender) = copy(gender = gender)

    /**
     * @param sleepTime seconds since midnight
     * @param wakeTime seconds since midnight
     */
    fun withSleepWakeTime(sleepTime: Int, wakeTime: Int) = copy(sleepTime = sleepTime, wakeTime = wakeTime)

    fun withAvatar(avatar: KidAvatar) = copy(avatar = avatar)

    fun withPictureFilePath(pictureFilePath: String?) = copy(pictureFilePath = pictureFilePath)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the contract with createFromParcel, so adding or reordering a field
     * means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(age)
        parcel.writeString(gender.name)
        parcel.writeInt(sleepTime)
        parcel.writeInt(wakeTime)
        // Writes 1 followed by the avatar's own parcel data, or 0 alone, so the reader knows
        // whether an avatar follows.
        if (avatar != null) {
            parcel.writeInt(1)
            avatar.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pictureFilePath)
    }

    class PartialKidCreator : Parcelable.Creator<PartialKid?> {
        override fun createFromParcel(parcel: Parcel): PartialKid? {
            // Arguments follow the constructor order, which matches the write order. Gender is
            // restored with valueOf, so the stored name must be a current Gender constant.
            return PartialKid(
                    parcel.readString(),
                    parcel.readInt(),
                    Gender.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) KidAvatar.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PartialKid>(size)
    }

    companion object {
        /**
         * Both defaults are seconds since midnight: 21 * 3600 = 75600 here, and 7 * 3600 = 25200
         * for the wake time below.
         */
        const val mDefaultSleepTime = 21 * 60 * 60 // 21:00
        const val mDefaultWakeTime = 7 * 60 * 60 // 07:00

        @JvmField
        val CREATOR: Parcelable.Creator<PartialKid?> = PartialKidCreator()
    }
}
