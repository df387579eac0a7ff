/*
 * Holds a family's id, optional name and the connect ids of its guardians and kids for ad hoc
 * challenges. The Moshi @Json names set the JSON fields, and Parcelable lets Android components
 * pass it between them. Companion factories build one from the app's current family, from a
 * FamilyConnection or from raw ids. writeToParcel and Creator.createFromParcel share one field
 * order: id, name, guardian ids, kid ids.
 */
package com.garmin.android.apps.vivokid.network.dto.challenge.standard

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnection
import com.squareup.moshi.Json

import app.cache.db.KidCache
import app.util2.Family2 as Family

/**
 * Represents a family as it is serialized for Ad Hoc Challenges.
 */
@Keep
data class AdHocChallengeFamily(
    @Json(name = "familyId") val familyId: Long?,
    @Json(name = "familyName") val familyName: String? = null,
    @Json(name = "guardianConnectIds") val guardianConnectIds: List<Long>?,
    @Json(name = "kidConnectIds") val kidConnectIds: List<Long>?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to either side must
     * be mirrored in the other.
     */
    class Creator : Parcelable.Creator<AdHocChallengeFamily> {
        override fun createFromParcel(parcel: Parcel): AdHocChallengeFamily {
            // Each nullable value is preceded by a presence flag, lists also by their size
            val familyId = if (parcel.readInt() != 0) parcel.readLong() else null
            val familyName = parcel.readString()
            val guardianConnectIds = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // For example, a list [5, 9] arrives as flag 1, size 2, then 5 and 9; a null list
                // arrives as the single flag 0.
                ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } }
            } else {
                null
            }
            val kidConnectIds = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } }
            } else {
                null
            }
            return AdHocChallengeFamily(
                familyId,
                familyName,
                guardianConnectIds,
                kidConnectIds
            )
        }

        override fun newArray(size: Int): Array<AdHocChallengeFamily?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdHocChallengeFamily> = Creator()

        /**
         * Guardians or kids without an account id are dropped by mapNotNull, so both lists may be
         * shorter than the member lists.
         */
        fun fromCurrentFamily() = AdHocChallengeFamily(
            Family.familyId.toLong(),
            null,
            Family.guardians.mapNotNull { it.account?.id },
            KidCache.getInstance().getAllKids().mapNotNull { it.account?.id }
        )

        /**
         * Returns null when the connection has no familyInfo or id; null guardian or kid lists
         * stay null.
         */
        fun fromConnectionFamily(family: FamilyConnection) = family.familyInfo?.id?.let {
            AdHocChallengeFamily(
                it.toLong(),
                null,
                family.guardians?.mapNotNull { it.connectId },
                family.kids?.mapNotNull { it.connectId }
            )
        }

        /**
         * Null id lists become empty lists, so they parcel as flag 1 with size 0 instead of flag
         * 0.
         */
        fun create(familyId: Long, guardianIds: List<Long>?, kidIds: List<Long>?) =
            AdHocChallengeFamily(
                familyId,
                null,
                guardianIds ?: emptyList(),
                kidIds ?: emptyList()
            )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (familyId != null) {
            parcel.writeInt(1)
            parcel.writeLong(familyId)
        } else {
            parcel.writeInt(0)
        }
        // Parcel.writeString accepts null itself, so the name needs no presence flag.
        parcel.writeString(familyName)
        if (guardianConnectIds != null) {
            parcel.writeInt(1)
            parcel.writeInt(guardianConnectIds.size)
            for (id in guardianConnectIds) {
                parcel.writeLong(id)
            }
        } else {
            parcel.writeInt(0)
        }
        if (kidConnectIds != null) {
            parcel.writeInt(1)
            parcel.writeInt(kidConnectIds.size)
            for (id in kidConnectIds) {
                parcel.writeLong(id)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0
}
