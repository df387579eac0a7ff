/*
 * Holds a route's bounding box, start and end points and the list of points between them, as named
 * in the JSON that Moshi maps through the @Json annotations, and carries the same values through
 * an Android Parcel. writeToParcel writes the seven properties in constructor order, each preceded
 * by an int flag, and CREATOR.createFromParcel reads them back in exactly that order. Writer and
 * reader must therefore be changed together, or every later read is misaligned. Each point is
 * written and read by GeoPoint's own writeToParcel and CREATOR.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * A polyline representing some notable coordinates that guide a route.
 */
@Keep
data class GeoPolyline(
    /**
     * The end point.
     */
    @Json(name = "endPoint") val endPoint: GeoPoint?,

    /**
     * The top-most latitude of the polyline bounds.
     */
    @Json(name = "maxLat") val maxLat: Double?,

    /**
     * The right-most longitude of the polyline bounds.
     */
    @Json(name = "maxLon") val maxLon: Double?,

    /**
     * The bottom-most latitude of the polyline bounds.
     */
    @Json(name = "minLat") val minLat: Double?,

    /**
     * The left-most longitude of the polyline bounds.
     */
    @Json(name = "minLon") val minLon: Double?,

    /**
     * A list that contains all the notable points.
     */
    @Json(name = "polyline") val polyline: List<GeoPoint>?,

    /**
     * The start point.
     */
    @Json(name = "startPoint") val startPoint: GeoPoint?
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * run makes the parcel the receiver, so the bare writeInt and writeDouble calls go to it. The
     * flags argument is ignored, and nested points are always written with flags 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        val tmpEndPoint = endPoint
        if (tmpEndPoint == null) {
            // A 0 flag alone stands for null, and createFromParcel reads no GeoPoint after it. A 1
            // flag is followed by the point's own fields.
            writeInt(0)
        } else {
            writeInt(1)
            tmpEndPoint.writeToParcel(this, 0)
        }
        val tmpMaxLat = maxLat
        if (tmpMaxLat == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(tmpMaxLat)
        }
        val tmpMaxLon = maxLon
        if (tmpMaxLon == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(tmpMaxLon)
        }
        val tmpMinLat = minLat
        if (tmpMinLat == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(tmpMinLat)
        }
        val tmpMinLon = minLon
        if (tmpMinLon == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(tmpMinLon)
        }
        val tmpPolyline = polyline
        if (tmpPolyline == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The list is written as flag 1, then the count, then each point. Two points give 1,
            // 2, point0, point1. An empty list gives 1, 0, which stays distinct from null, written
            // as a single 0.
            val nestedCollectionSize = tmpPolyline.size
            writeInt(nestedCollectionSize)
            for (i in 0 until nestedCollectionSize) {
                tmpPolyline[i].writeToParcel(this, 0)
            }
        }
        val tmpStartPoint = startPoint
        if (tmpStartPoint == null) {
            writeInt(0)
        } else {
            writeInt(1)
            tmpStartPoint.writeToParcel(this, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoPolyline> =
            object : Parcelable.Creator<GeoPolyline> {
                // Kotlin evaluates constructor arguments left to right, so each flag read here
                // lines up with the matching write in writeToParcel. Reading a field out of order
                // would shift every later value.
                override fun createFromParcel(parcel: Parcel): GeoPolyline =
                    GeoPolyline(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            com.garmin.android.apps.vivokid.network.dto.activity.GeoPoint.CREATOR.createFromParcel(
                                parcel
                            )
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readDouble()
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readDouble()
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readDouble()
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readDouble()
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The count read here sizes the ArrayList and sets how many GeoPoints
                            // repeat pulls from the parcel. A count of 0 yields an empty, non-null
                            // list.
                            val _size = parcel.readInt()
                            val _list =
                                ArrayList<com.garmin.android.apps.vivokid.network.dto.activity.GeoPoint>(
                                    _size
                                )
                            repeat(_size) {
                                _list +=
                                    com.garmin.android.apps.vivokid.network.dto.activity.GeoPoint.CREATOR.createFromParcel(
                                        parcel
                                    )
                            }
                            _list
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            com.garmin.android.apps.vivokid.network.dto.activity.GeoPoint.CREATOR.createFromParcel(
                                parcel
                            )
                        }
                    )

                // Returns an array of nulls of the requested size, which Android fills when it
                // unparcels arrays of this type.
                override fun newArray(size: Int): Array<GeoPolyline?> = arrayOfNulls(size)
            }
    }
}
