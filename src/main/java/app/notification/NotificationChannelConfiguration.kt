package app.notification

import android.os.Parcel
import android.os.Parcelable

/**
 * This class provides information for the Notification Channel used by the foreground service.
 *
 * @param name        the name for the notification channel.
 * @param description the description for the notification channel.
 * @param channelId   the ID to use for notification channel.
 */
data class NotificationChannelConfiguration(
  val name: String? = null,
  val description: String? = null,
  val channelId: String = "ForegroundServiceChannel"
) : Parcelable {

  /**
   * The write order is name, description, then channelId, and createFromParcel reads in that
   * order. A null name or description is written and read back as null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(description)
    parcel.writeString(channelId)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NotificationChannelConfiguration> =
      object : Parcelable.Creator<NotificationChannelConfiguration> {
        // channelId is asserted non-null on read. The constructor default is not reapplied here,
        // so the written value is always used.
        override fun createFromParcel(parcel: Parcel): NotificationChannelConfiguration =
          NotificationChannelConfiguration(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!
          )

        override fun newArray(size: Int): Array<NotificationChannelConfiguration?> =
          arrayOfNulls(size)
      }
  }
}
