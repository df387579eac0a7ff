/*
 * Parcelable, mutable map of handshake settings keyed by integer. copy() builds a new map holding
 * a new HandshakeSetting instance per entry, so later puts on the copy do not reach the original.
 */
package app.pairing.ble

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HandshakeSettings(
    val settings: MutableMap<Int, HandshakeSetting> = mutableMapOf()
) : Parcelable {

    fun withSettings(settings: MutableMap<Int, HandshakeSetting>) = HandshakeSettings(settings)

    fun getSetting(key: Int): HandshakeSetting? {
        return settings.get(key)
    }

    /**
     * Replaces any entry under the same key. withSettings keeps the map it is given, so every
     * instance built from one map sees this change.
     */
    fun putSetting(key: Int, value: HandshakeSetting) {
        settings.put(key, value)
    }

    fun copy(): HandshakeSettings {
        val mapCopy = mutableMapOf<Int, HandshakeSetting>()
        settings.forEach { entry -> mapCopy[entry.key] = entry.value.copy() } // need to use `.copy()` of HandshakeSetting as well
        return withSettings(mapCopy)
    }
}
