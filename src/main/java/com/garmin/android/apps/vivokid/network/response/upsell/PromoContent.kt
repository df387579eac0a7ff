/*
 * PromoContent models one promotional message: Moshi fills it from JSON using the @Json names,
 * Room stores it as an entity with its enums saved by constant name, and Android passes it between
 * components as a Parcelable. Callers check isValid before showing content. isValid needs both
 * button action types, at least one Dismiss button, network URLs on any Website button and an end
 * date that has not passed. webLinkDetails then picks the label and Uri of the first Website
 * button. writeToParcel and createFromParcel must handle the fields in the same order, so a field
 * added to one must be added to the other at the same position.
 */
package com.garmin.android.apps.vivokid.network.response.upsell

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.squareup.moshi.Json
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

/**
 * tableId defaults to null so Room's autoGenerate assigns the key on insert. The three enum
 * classes serve as Room converters through their companion functions.
 */
@Keep
@Entity
@TypeConverters(PromoContent.PromotionType::class, PromoContent.ActionType::class, PromoContent.DisplayType::class)
data class PromoContent(
        @PrimaryKey(autoGenerate = true)
        @Json(name = "appTableId")
        val tableId: Long? = null,

        @Json(name = "id")
        val contentId: Int?,

        @Json(name = "promotionId")
        val promoId: Int?,

        @Json(name = "promotionType")
        val promotionType: PromotionType?,

        @Json(name = "applicableCountry")
        val country: String?,

        @Json(name = "applicableLanguage")
        val language: String?,

        @Json(name = "title")
        val title: String?,

        @Json(name = "body")
        val body: String?,

        @Json(name = "imageUrl")
        val imageUrl: String?,

        @Json(name = "primaryButtonText")
        val primaryButtonText: String?,

        @Json(name = "primaryButtonAction")
        val primaryButtonAction: String?,

        @Json(name = "primaryButtonActionType")
        val primaryButtonActionType: ActionType?,

        @Json(name = "secondaryButtonText")
        val secondaryButtonText: String?,

        @Json(name = "secondaryButtonAction")
        val secondaryButtonAction: String?,

        @Json(name = "secondaryButtonActionType")
        val secondaryButtonActionType: ActionType?,

        @Json(name = "displayType")
        val displayType: DisplayType?,

        @Json(name = "startDate")
        val startDate: String?,

        @Json(name = "endDate")
        val endDate: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoContent> {
            // Reads fields in exactly the order writeToParcel writes them. Each nullable number or
            // enum comes after an int flag, and 0 means null: for promoId = null the writer puts
            // only 0, so this reader reads the flag and skips readInt. Plain strings need no flag
            // because readString can return null itself.
            override fun createFromParcel(parcel: Parcel): PromoContent {
                return PromoContent(
                        if (parcel.readInt() != 0) parcel.readLong() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) PromotionType.valueOf(parcel.readString()!!) else null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) ActionType.valueOf(parcel.readString()!!) else null,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) ActionType.valueOf(parcel.readString()!!) else null,
                        if (parcel.readInt() != 0) DisplayType.valueOf(parcel.readString()!!) else null,
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<PromoContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    // URLUtil.isNetworkUrl accepts only http and https URLs, so a blank, null or other-scheme
    // action fails.
    private fun isValidUrl(url: String?) = url != null && url.isNotBlank() && URLUtil.isNetworkUrl(url)

    // The primary button wins when both are Website actions. If the chosen button has a blank
    // label or link, the result is null without falling back to the other button. For example, a
    // primary Website with text "Shop" and action "" gives null even if the secondary is a
    // complete Website button.
    val webLinkDetails: Pair<String?, Uri?>? get() {
        val (label, link) = when {
            primaryButtonActionType == ActionType.Website -> Pair(primaryButtonText, primaryButtonAction)
            secondaryButtonActionType == ActionType.Website -> Pair(secondaryButtonText, secondaryButtonAction)
            else -> Pair(null, null)
        }

        return if (label.isNullOrBlank() || link.isNullOrBlank()) {
            null
        } else {
            Pair(label, Uri.parse(link))
        }
    }

    // Requires both action types to be non-null, so content with a single button type set is
    // rejected. The Dismiss rule means a promo whose buttons are both Website fails here.
    fun isValid(): Boolean = promoId != null
            && promotionType != null
            && primaryButtonActionType != null
            && secondaryButtonActionType != null
            && displayType != null
            // At least one of the buttons must use a dismiss action.
            && (primaryButtonActionType == ActionType.Dismiss || secondaryButtonActionType == ActionType.Dismiss)
            && validAction()
            && validEndDate()

    // Only Website actions must carry a network URL; the action string of a Dismiss button is not
    // checked.
    fun validAction(): Boolean = (primaryButtonActionType != ActionType.Website || isValidUrl(primaryButtonAction))
            && (secondaryButtonActionType != ActionType.Website || isValidUrl(secondaryButtonAction))

    // endDate is parsed as yyyy-MM-dd and compared with the device's local date, so an end date
    // equal to today still passes. A null endDate counts as valid. A malformed date makes
    // LocalDate.parse throw instead of returning false. startDate is not consulted.
    fun validEndDate(): Boolean = endDate?.let {
        LocalDate.parse(it, ISODateTimeFormat.yearMonthDay()) >= LocalDate.now()
    } ?: true

    override fun describeContents() = 0

    @Suppress("LongMethod")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Long, Int and enum fields write a 1 and then the value, or only a 0 when null.
        // Enums travel by name and come back through valueOf.
        parcel.apply {
            tableId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            contentId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            promoId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            promotionType?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)

            writeString(country)

            writeString(language)

            writeString(title)

            writeString(body)

            writeString(imageUrl)

            writeString(primaryButtonText)

            writeString(primaryButtonAction)

            primaryButtonActionType?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)

            writeString(secondaryButtonText)

            writeString(secondaryButtonAction)

            secondaryButtonActionType?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)

            displayType?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)

            writeString(startDate)

            writeString(endDate)
        }
    }

    // The @Json names map the uppercase wire values, for example "MOVIE_RELEASE" to MovieRelease.
    // Room stores the Kotlin constant name instead, for example "MovieRelease".
    enum class PromotionType {
        @Json(name = "SALES")
        Sales,

        @Json(name = "GENERAL")
        General,

        @Json(name = "ANNOUNCEMENTS")
        Announcements,

        @Json(name = "MOVIE_RELEASE")
        MovieRelease;

        /**
         * fromString returns null for a null or unknown stored name instead of throwing, and
         * stringValue maps null back to null.
         */
        companion object {
            @JvmStatic
            @TypeConverter
            fun fromString(name: String?) = values().firstOrNull { it.name == name }

            @JvmStatic
            @TypeConverter
            fun stringValue(connectionState: PromotionType?): String? = connectionState?.name
        }
    }

    // Website marks a button whose action is a URL to open. Dismiss marks a button that is only
    // checked by the Dismiss rule in isValid.
    enum class ActionType {
        @Json(name = "WEBSITE")
        Website,

        @Json(name = "DISMISS")
        Dismiss;

        companion object {
            @JvmStatic
            @TypeConverter
            fun fromString(name: String?) = values().firstOrNull { it.name == name }

            @JvmStatic
            @TypeConverter
            fun stringValue(connectionState: ActionType?): String? = connectionState?.name
        }
    }

    // The converters below follow the same rules as PromotionType's: stored by constant name,
    // unknown names become null.
    enum class DisplayType {
        @Json(name = "TAKEOVER")
        Takeover,

        @Json(name = "DIALOG")
        Dialog,

        @Json(name = "BOTTOM_SHEET")
        BottomSheet;

        companion object {
            @JvmStatic
            @TypeConverter
            fun fromString(name: String?) = values().firstOrNull { it.name == name }

            @JvmStatic
            @TypeConverter
            fun stringValue(connectionState: DisplayType?): String? = connectionState?.name
        }
    }

    // Lists every constructor property in declaration order, including the table key.
    override fun toString(): String {
        return "PromoContent(" +
                "tableId=$tableId, " +
                "contentId=$contentId, " +
                "promoId=$promoId, " +
                "promotionType=$promotionType, " +
                "country=$country, " +
                "language=$language, " +
                "title=$title, " +
                "body=$body, " +
                "imageUrl=$imageUrl, " +
                "primaryButtonText=$primaryButtonText, " +
                "primaryButtonAction=$primaryButtonAction, " +
                "primaryButtonActionType=$primaryButtonActionType, " +
                "secondaryButtonText=$secondaryButtonText, " +
                "secondaryButtonAction=$secondaryButtonAction, " +
                "secondaryButtonActionType=$secondaryButtonActionType, " +
                "displayType=$displayType, " +
                "startDate=$startDate, " +
                "endDate=$endDate" +
                ")"
    }
}
