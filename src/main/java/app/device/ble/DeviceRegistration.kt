/*
 * Holds a device registration record whose primary tracker fields can be filled from a JSON array
 * of device entries. The loader walks the entries in order, parses each through
 * DeviceDto.fromJson, and copies the id and display name of the first entry flagged as primary
 * into the supplied record. Every path ends in exactly one callback, either onSuccess or
 * onFailure.
 */
package app.device.ble

import pairing.operation.OperationCallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Model for a device registration DTO.
data class DeviceRegistration(
    var primaryActivityTrackerID: Long = 0,
    var primaryActivityTrackerName: String? = null,
    var deviceID: Long = 0,
    var aatOnThisAccount: Boolean = false,
    var thisDeviceAATOnOtherAccount: Boolean = false,
    var previousAssociationWithOther: Boolean = false
) {

    /**
     * Replaces the generated data-class text so that output is labelled DeviceRegistrationDTO.
     */
    override fun toString(): String {
        return "DeviceRegistrationDTO(primaryActivityTrackerID=$primaryActivityTrackerID, primaryActivityTrackerName=$primaryActivityTrackerName, deviceID=$deviceID, aatOnThisAccount=$aatOnThisAccount, thisDeviceAATOnOtherAccount=$thisDeviceAATOnOtherAccount, previousAssociationWithOther=$previousAssociationWithOther)"
    }

    companion object {

        // Copies the first primary activity tracker found in the array into the DTO, then reports completion.
        fun loadFromJson(
            jsonArray: JSONArray?,
            dto: DeviceRegistration,
            cb: OperationCallback
        ) {
            // A null array is not an error, so the record is left untouched and success is
            // reported.
            if (jsonArray == null) {
                cb.onSuccess()
                return
            }

            val n: Int
            try {
                n = jsonArray.length()
            } catch (e: JSONException) {
                cb.onFailure(e)
                return
            }

            var primary: DeviceDto? = null
            for (i in 0 until n) {
                val jo: JSONObject
                try {
                    // A non-object entry aborts with onFailure, and because fields are written
                    // only after the loop, the record stays unchanged.
                    jo = jsonArray.getJSONObject(i)
                } catch (e: JSONException) {
                    cb.onFailure(e)
                    return
                }

                // An entry that fails to parse is skipped instead of failing the whole load.
                val d: DeviceDto? = try {
                    DeviceDto.fromJson(jo)
                } catch (e: Exception) {
                    null
                }
                // The first match wins; if the entries at index 1 and 3 are both flagged, index 1
                // is used.
                if (d != null && d.primaryActivityTrackerIndicator) {
                    primary = d
                    break
                }
            }

            // When no entry is flagged, the record keeps its previous id and name.
            if (primary != null) {
                dto.primaryActivityTrackerID = primary.deviceId
                dto.primaryActivityTrackerName = primary.displayName
            }
            cb.onSuccess()
        }
    }
}
