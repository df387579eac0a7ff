/*
 * Holds the families that a family search returns, read from JSON by Moshi and passed between
 * Android components as a Parcelable. writeToParcel writes a presence flag, a count and then each
 * family's own parcel form. CREATOR.createFromParcel reads the same sequence back and hands each
 * item to FamilyConnection.CREATOR, so the two sides must change together.
 */
package com.garmin.android.apps.vivokid.network.response.connections.family

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class FamilySearchResponse(@Json(name = "families") val families: List<FamilyConnection>?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the size, then each family without a per-item marker
        if (families != null) {
            parcel.writeInt(1)
            parcel.writeInt(families.size)
            for (family in families) {
                family.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FamilySearchResponse> {
            override fun createFromParcel(parcel: Parcel): FamilySearchResponse {
                // Reads are positional, so this order must mirror writeToParcel exactly. A 0 flag
                // restores null, not an empty list.
                val families = if (parcel.readInt() != 0) {
                    var count = parcel.readInt()
                    val list = ArrayList<FamilyConnection>(count)
                    while (count != 0) {
                        list.add(FamilyConnection.CREATOR.createFromParcel(parcel) as FamilyConnection)
                        count--
                    }
                    list
                } else {
                    null
                }
                return FamilySearchResponse(families)
            }

            override fun newArray(size: Int): Array<FamilySearchResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A null list counts as not empty. Null gives false, an empty list gives true, and one family
     * gives false.
     */
    fun isEmpty(): Boolean = families != null && families.isEmpty()
}
