package app.notification

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

/**
 * This object contains the information for the notification action buttons.
 *
 * @param actionText     the label for the action button.
 * @param iconRes        the icon to use for the action button.
 * @param actionIntent   the PendingIntent to attach to the action button.
 */
data class NotificationAction(
  val actionText: String,
  @DrawableRes val iconRes: Int,
  val actionIntent: PendingIntent
) : Parcelable {

  /**
   * Fields are written as text, icon, then intent. createFromParcel must read them in this same
   * order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(actionText)
    parcel.writeInt(iconRes)
    parcel.writeParcelable(actionIntent, flags)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NotificationAction> =
      object : Parcelable.Creator<NotificationAction> {
        // Both reads are asserted non-null, so a parcel lacking the text or the PendingIntent
        // throws NullPointerException instead of building an action.
        override fun createFromParcel(parcel: Parcel): NotificationAction =
          NotificationAction(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readParcelable<PendingIntent>(PendingIntent::class.java.classLoader)!!
          )

        override fun newArray(size: Int): Array<NotificationAction?> = arrayOfNulls(size)
      }
  }
}
