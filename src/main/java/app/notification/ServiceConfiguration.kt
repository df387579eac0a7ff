/*
 * Carries a single integer service type between processes as a Parcelable. The parcel constructor
 * reads the one int that writeToParcel writes, and the companion object named CREATOR serves as
 * the creator that Android looks up.
 */
package app.notification

import android.os.Parcel
import android.os.Parcelable

data class ServiceConfiguration(val serviceType: Int = 0) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(serviceType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceConfiguration> {
        override fun createFromParcel(parcel: Parcel): ServiceConfiguration {
            return ServiceConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<ServiceConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
