/*
 * Holds a guardian's identity, role, images and Connect account, either for an existing family
 * member or for a pending invitee, and moves it through Android Parcels. writeToParcel and CREATOR
 * must handle the fields in exactly the same order; nullable role and account are each preceded by
 * a 1/0 presence int. The factory methods build instances from a Guardian DTO or from invitation
 * details.
 */
package com.garmin.android.apps.vivokid.models.account

import android.os.Parcel
import android.os.Parcelable

import com.garmin.android.apps.vivokid.network.dto.family.ConnectAccount
import com.garmin.android.apps.vivokid.network.dto.family.Guardian
import com.garmin.android.apps.vivokid.network.dto.family.Role
import com.google.common.primitives.UnsignedInteger

import com.garmin.proto.generated.FamilyManagement

data class GuardianBasicInfo(

        var id: UnsignedInteger?,

        var name: String,

        var email: String,

        var role: Role?,

        var inviteId: UnsignedInteger?,

        var smallProfileImage: String?,

        var medProfileImage: String?,

        var largeProfileImage: String?,

        var account: ConnectAccount?
) : Parcelable {


    /**
     * Only createInvitedGuardian sets inviteId; createFamilyGuardian leaves it null, so this tells
     * invitees apart from current guardians.
     */
    fun hasInvite(): Boolean = inviteId != null


    override fun describeContents(): Int = 0

    /**
     * Adding or reordering a field here requires the same change in createFromParcel, or every
     * later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable also accepts null, so id and inviteId need no presence flag.
        parcel.writeSerializable(id)
        parcel.writeString(name)
        parcel.writeString(email)
        if (role != null) {
            parcel.writeInt(1)
            // Role is stored by constant name and rebuilt with Role.valueOf, so renaming a Role
            // constant breaks reading a parcel written with the old name.
            parcel.writeString(role!!.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(inviteId)
        parcel.writeString(smallProfileImage)
        parcel.writeString(medProfileImage)
        parcel.writeString(largeProfileImage)
        if (account != null) {
            parcel.writeInt(1)
            // ConnectAccount writes its fields inline in this same parcel, so the reader must call
            // ConnectAccount.CREATOR at exactly this position.
            account!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GuardianBasicInfo> = object : Parcelable.Creator<GuardianBasicInfo> {
            override fun createFromParcel(`in`: Parcel): GuardianBasicInfo {
                // name and email are always written as non-null strings, which is why their
                // readString results can be asserted with !!.
                return GuardianBasicInfo(
                        id = `in`.readSerializable() as UnsignedInteger?,
                        name = `in`.readString()!!,
                        email = `in`.readString()!!,
                        role = if (`in`.readInt() != 0) Role.valueOf(`in`.readString()!!) else null,
                        inviteId = `in`.readSerializable() as UnsignedInteger?,
                        smallProfileImage = `in`.readString(),
                        medProfileImage = `in`.readString(),
                        largeProfileImage = `in`.readString(),
                        account = if (`in`.readInt() != 0) ConnectAccount.CREATOR.createFromParcel(`in`) else null
                )
            }

            override fun newArray(size: Int): Array<GuardianBasicInfo?> {
                // Creator contract: returns an array of the requested size with every slot null.
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun createFamilyGuardian(guardian: Guardian): GuardianBasicInfo {
            // UnsignedInteger.valueOf throws IllegalArgumentException outside 0..4294967295, so a
            // negative guardian id fails here; inviteId stays null because this guardian has
            // already joined.
            return GuardianBasicInfo(
                    id = UnsignedInteger.valueOf(guardian.id.toLong()),
                    name = guardian.name,
                    email = guardian.email,
                    role = guardian.role,
                    inviteId = null,
                    smallProfileImage = guardian.smallImage,
                    medProfileImage = guardian.mediumImage,
                    largeProfileImage = guardian.largeImage,
                    account = guardian.account
            )
        }

        @JvmStatic
        fun createFamilyGuardian(guardian: FamilyManagement.Guardian): GuardianBasicInfo {
            throw NullPointerException()
        }

        @JvmStatic
        fun createInvitedGuardian(inviteId: UnsignedInteger?, name: String, email: String): GuardianBasicInfo {
            // An invitee has no account id, images or Connect account yet, and its role is always
            // Guardian.
            return GuardianBasicInfo(
                    id = null,
                    name = name,
                    email = email,
                    role = Role.Guardian,
                    inviteId = inviteId,
                    smallProfileImage = null,
                    medProfileImage = null,
                    largeProfileImage = null,
                    account = null
            )
        }
    }
}
