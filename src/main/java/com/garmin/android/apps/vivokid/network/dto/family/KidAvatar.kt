/*
 * Describes how a kid's avatar is shown: an avatar type, an avatar id and an optional image
 * version. Moshi maps it by the named JSON keys, and it implements Parcelable and Serializable.
 * The parcel layout is avatarType, then avatarId, then imageVersion. writeToParcel and
 * CREATOR.createFromParcel must keep that same order.
 */
package com.garmin.android.apps.vivokid.network.dto.family

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import java.io.Serializable

@Keep
data class KidAvatar(
        @Json(name = "avatarType")
        val avatarType: KidAvatarType?,
        @Json(name = "avatarId")
        val avatarId: Int,
        @Json(name = "imageVersion")
        val imageVersion: Int?
) : Parcelable, Serializable {
        override fun describeContents(): Int {
                return 0
        }

        // Nullable values are preceded by a flag: 1 when present, 0 when null.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (avatarType != null) {
                        parcel.writeInt(1)
                        parcel.writeString(avatarType.name)
                } else parcel.writeInt(0)
                // avatarId is non-nullable, so it is written without a flag between the two
                // flagged fields. For example, a null type, id 7 and version 2 give the ints 0, 7,
                // 1, 2.
                parcel.writeInt(avatarId)
                if (imageVersion != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(imageVersion)
                } else parcel.writeInt(0)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KidAvatar> = object : Parcelable.Creator<KidAvatar> {
                        override fun createFromParcel(parcel: Parcel): KidAvatar {
                                // Reads follow the write order, and avatarType is restored by name
                                // through valueOf.
                                return KidAvatar(
                                        if (parcel.readInt() != 0) KidAvatarType.valueOf(parcel.readString()!!) else null,
                                        parcel.readInt(),
                                        if (parcel.readInt() != 0) parcel.readInt() else null
                                )
                        }

                        override fun newArray(size: Int): Array<KidAvatar?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
