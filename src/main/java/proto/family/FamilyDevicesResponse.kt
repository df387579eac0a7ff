package proto.family

import com.garmin.proto.generated.FamilyManagement

/**
 * The server's answer to a request for the devices of the family's kids: the status of the
 * answer and, for each kid, the kid's device info (kid id and devices).
 */
class FamilyDevicesResponse(val response: FamilyManagement.DeviceInfoResponse) {

    /** One entry for each kid of the answer, in the answer's order. */
    val deviceInfo: List<KidDevices> = response.kidDeviceInfoList.map { KidDevices(it) }

    /** The device info of one kid. */
    class KidDevices(val info: FamilyManagement.KidDeviceInfo)
}
