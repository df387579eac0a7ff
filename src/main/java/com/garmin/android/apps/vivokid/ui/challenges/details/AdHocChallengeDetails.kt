/*
 * Holds the details of an ad hoc challenge, its players and its invites, and carries them between
 * Android components through a Parcel. writeToParcel writes the fields in a fixed order and
 * ParcelCreator reads them back in exactly that order, so changing one side without the other
 * corrupts every later field.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details

import android.os.Parcel
import android.os.Parcelable
import com.garmin.android.apps.vivokid.models.account.ChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayerInvite
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeStatus
import org.joda.time.LocalDate

data class AdHocChallengeDetails(
    override val uuid: String,
    override val name: String,
    override val type: ChallengeActivityType,
    override val startDate: LocalDate,
    override val endDate: LocalDate,
    override val status: ChallengeStatus,
    override val ownerId: Long,
    override val ownerName: String?,
    override val conversationId: String?,
    val players: List<AdHocChallengePlayer>,
    val invites: List<AdHocChallengePlayerInvite>
) : ChallengeDetails {
    /**
     * Exposes the ad hoc players through the shared ChallengeDetails view.
     */
    override val challengePlayers: List<ChallengePlayer>
        get() = players

    class ParcelCreator : Parcelable.Creator<AdHocChallengeDetails> {
        override fun createFromParcel(parcel: Parcel): AdHocChallengeDetails {
            // The owner name and conversation id may be null; every other string and both dates
            // are asserted non-null, so a parcel written with nulls there throws here.
            return AdHocChallengeDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                ChallengeActivityType.valueOf(parcel.readString()!!),
                parcel.readSerializable()!! as LocalDate,
                parcel.readSerializable()!! as LocalDate,
                ChallengeStatus.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                mutableListOf<AdHocChallengePlayer>().also {
                    // Players were written without a class header, so they are rebuilt directly
                    // through their own CREATOR after reading the count.
                    repeat(parcel.readInt()) { _ ->
                        it.add(AdHocChallengePlayer.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<AdHocChallengePlayerInvite>().also {
                    // Invites were written with writeParcelable, which stores a class header, so
                    // they are read back with readParcelable and the invite class loader.
                    repeat(parcel.readInt()) { _ ->
                        it.add(parcel.readParcelable(AdHocChallengePlayerInvite::class.java.classLoader)!!)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AdHocChallengeDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums go in as their names and are restored with valueOf, and each list is preceded by its
     * size, which the reader uses as the loop count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(uuid)
            writeString(name)
            writeString(type.name)
            writeSerializable(startDate)
            writeSerializable(endDate)
            writeString(status.name)
            writeLong(ownerId)
            writeString(ownerName)
            writeString(conversationId)
            writeInt(players.size)
            players.forEach {
                // Writes a player's fields inline with no type header, matching the direct CREATOR
                // read.
                it.writeToParcel(this, 0)
            }
            writeInt(invites.size)
            invites.forEach {
                writeParcelable(it, 0)
            }
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which the Android Parcelable machinery looks up
         * by name.
         */
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
