package proto.family

import com.garmin.proto.generated.FamilyManagement

/**
 * The answer of the family devices call: the protobuf response, with one entry a kid that
 * holds the kid's id and devices.
 */
class FamilyDevicesResponse(val response: FamilyManagement.DeviceInfoResponse) {

    /**
     * One entry a kid of the response, in the response's order.
     */
    val deviceInfo: List<KidDevices>
        get() = response.kidDeviceInfoList.map { KidDevices(it) }

    /**
     * A kid's devices as the server lists them.
     */
    class KidDevices(val info: FamilyManagement.KidDeviceInfo)
}
