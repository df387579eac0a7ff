/*
 * Models one promotion-history record that Moshi reads from JSON and Room stores as a table row.
 * The nested UserType converters let Room save the user type as its constant name. The userId
 * getter picks the kid or family id according to that type, and isValid checks that the record
 * carries everything needed to act on it.
 */
package com.garmin.android.apps.vivokid.network.response.upsell

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.common.primitives.UnsignedInteger
import com.squareup.moshi.Json

@Entity
@TypeConverters(PromoDetails.UserType::class)
@Keep
data class PromoDetails(
    @PrimaryKey(autoGenerate = true)
    @Json(name = "appTableId")
    val tableId: Long? = null,
    @Json(name = "promoUserHistoryId")
    val userHistoryId: Long?,
    @Json(name = "familyId")
    val familyId: Int?,
    @Json(name = "kidId")
    val kidId: Int?,
    @Json(name = "promotionId")
    val promoId: Int?,
    @Json(name = "promoUserIdType")
    val userType: UserType?,
    @Json(name = "hasSeenByUser")
    val hasBeenShown: Boolean?
) {
    enum class UserType {
        @Json(name = "KID")
        Kid,
        @Json(name = "FAMILY")
        Family;

        companion object {
            /**
             * Matches on the Kotlin constant name, not the JSON name, so "Kid" gives Kid but "KID"
             * gives null, and so does any other unknown string.
             */
            @TypeConverter
            @JvmStatic
            fun fromString(type: String): UserType? =
                values().find { it.name == type }

            /**
             * Writes the constant name, which is what fromString matches, so a stored value reads
             * back as the same constant.
             */
            @TypeConverter
            @JvmStatic
            fun stringValue(type: UserType?): String? =
                type?.name
        }
    }

    val userId: UnsignedInteger?
        get() = when (userType) {
            // fromIntBits reinterprets the signed bits, so an id of -1 becomes 4294967295 instead
            // of failing.
            UserType.Kid -> kidId?.let { UnsignedInteger.fromIntBits(it) }
            UserType.Family -> familyId?.let { UnsignedInteger.fromIntBits(it) }
            else -> null
        }

    /**
     * Because userId is required, a Kid record with a null kidId fails even when familyId is set.
     */
    fun isValid() =
        userHistoryId != null && userId != null && promoId != null && userType != null
}
