/*
 * Parcelable pair of one pairing option and an initial value that may be null.
 */
package app.pairing.ble

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HandshakeSetting(
    val setting: PairingOptions.Option,
    val initializedValue: Boolean?
) : Parcelable
