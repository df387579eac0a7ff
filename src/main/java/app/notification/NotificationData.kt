/*
 * Describes a notification as a set of optional fields that can be layered over earlier data and
 * sent between processes as a Parcelable. mergeWith fills each null field from prior data and
 * keeps this instance's id, so a partial update changes only the fields it sets. writeToParcel and
 * createFromParcel must write and read the fields in the same order. Nullable numbers go through
 * writeValue and readValue so that null survives the round trip. createNotification builds a
 * complete starting state.
 */
package app.notification

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable

/**
 * Every field except id may be null, which mergeWith treats as not set.
 */
data class NotificationData(
        val id: Int = 10717,
        val title: String? = null,
        val message: String? = null,
        val color: Int? = null,
        val tapAction: PendingIntent? = null,
        val actionOne: NotificationAction? = null,
        val actionTwo: NotificationAction? = null,
        val actionThree: NotificationAction? = null,
        val iconRes: Int? = null,
        val largeIconRes: Int? = null,
        val progress: Int? = null,
        val maxProgress: Int? = null,
        val isIndeterminate: Boolean? = null) : Parcelable {

    fun mergeWith(priorData: NotificationData): NotificationData {
        // Fields set here win. For example, merging {title "B"} over {title "A", message "m"}
        // gives title "B" and message "m". A merge cannot clear a field back to null, and the id
        // of priorData is ignored.
        return NotificationData(id,
                title ?: priorData.title,
                message ?: priorData.message,
                color ?: priorData.color,
                tapAction ?: priorData.tapAction,
                actionOne ?: priorData.actionOne,
                actionTwo ?: priorData.actionTwo,
                actionThree ?: priorData.actionThree,
                iconRes ?: priorData.iconRes,
                largeIconRes ?: priorData.largeIconRes,
                progress ?: priorData.progress,
                maxProgress ?: priorData.maxProgress,
                isIndeterminate ?: priorData.isIndeterminate)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel stores no field names, so this order must match the reads in createFromParcel
        // exactly.
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(message)
        // writeValue tags each value with its type, so a null is written distinctly and reads back
        // as null.
        parcel.writeValue(color)
        // tapAction is written the same way as the three actions.
        parcel.writeParcelable(tapAction, flags)
        parcel.writeParcelable(actionOne, flags)
        parcel.writeParcelable(actionTwo, flags)
        parcel.writeParcelable(actionThree, flags)
        parcel.writeValue(iconRes)
        parcel.writeValue(largeIconRes)
        parcel.writeValue(progress)
        parcel.writeValue(maxProgress)
        parcel.writeValue(isIndeterminate)
    }

    override fun describeContents(): Int {
        // Returns 0 because no special contents such as file descriptors are flagged.
        return 0
    }

    companion object Factory {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationData> = object : Parcelable.Creator<NotificationData> {

            // The safe casts turn a null or differently typed value into null instead of throwing.
            override fun createFromParcel(parcel: Parcel): NotificationData {
                // The tap action is read with the action class loader
                return NotificationData(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readValue(Int::class.java.classLoader) as? Int,
                        parcel.readParcelable(NotificationAction::class.java.classLoader),
                        parcel.readParcelable(NotificationAction::class.java.classLoader),
                        parcel.readParcelable(NotificationAction::class.java.classLoader),
                        parcel.readParcelable(NotificationAction::class.java.classLoader),
                        parcel.readValue(Int::class.java.classLoader) as? Int,
                        parcel.readValue(Int::class.java.classLoader) as? Int,
                        parcel.readValue(Int::class.java.classLoader) as? Int,
                        parcel.readValue(Int::class.java.classLoader) as? Int,
                        parcel.readValue(Boolean::class.java.classLoader) as? Boolean)
            }

            override fun newArray(size: Int): Array<NotificationData?> {
                return arrayOfNulls(size)
            }
        }

        fun createNotification(notificationId: Int, title: String, message: String, iconRes: Int): NotificationData {
            // Unlike the constructor defaults, largeIconRes, the progress fields and
            // isIndeterminate are set to zero or false rather than null, so partial updates merged
            // over this data leave them defined.
            return NotificationData(id = notificationId, title = title, message = message, iconRes = iconRes, largeIconRes = 0, progress = 0, maxProgress = 0, isIndeterminate = false)
        }
    }
}
