/*
 * Wraps the profile list from an individual search, parsed from the profileList JSON field and
 * passed as a Parcelable. The parcel holds a presence flag, then the count, then each connection
 * written by its own writeToParcel. Reading therefore depends on IndividualSearchConnection
 * keeping its read and write order in step.
 */
package com.garmin.android.apps.vivokid.network.response.connections.individual

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

/**
 * DTO for the list of individuals returned by an individual search.
 */
@Keep
data class IndividualSearchResponse(
    @Json(name = "profileList")
    val individuals: List<IndividualSearchConnection>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<IndividualSearchResponse> {

        override fun createFromParcel(parcel: Parcel): IndividualSearchResponse {
            // A flag of 0 restores null rather than an empty list, keeping the difference that
            // isEmpty relies on.
            val hasIndividuals = parcel.readInt() != 0

            val individuals = if (hasIndividuals) {
                val size = parcel.readInt()
                ArrayList<IndividualSearchConnection>(size).apply {

                    repeat(size) {
                        add(IndividualSearchConnection.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }

            return IndividualSearchResponse(individuals)
        }

        override fun newArray(size: Int): Array<IndividualSearchResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        individuals?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)

            // Elements are written back to back with no separators, so createFromParcel must read
            // exactly size of them.
            it.forEach { individual ->
                individual.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    /**
     * True only for a present, empty list; a null list gives false.
     */
    val isEmpty: Boolean
        get() {
            return individuals?.isEmpty() == true
        }
}
