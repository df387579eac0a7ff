/*
 * Gson-mapped wrapper for a JSON object whose devices key holds a list of DeviceDto, with equality
 * and hashing based only on that list.
 */
package devices.dto;

import app.device.ble.DeviceDto;
import app.ids.util.text.FragmentViewFinder;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class AllDevicesDto {

    @SerializedName("devices")
    public List<DeviceDto> devices;

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise only another AllDevicesDto with an equal
        // list is equal, and two null lists count as equal.
        if (this != obj) {
            if (obj instanceof AllDevicesDto) {
                AllDevicesDto allDevicesDto = (AllDevicesDto) obj;
                if (Intrinsics.areEqual(this.devices, allDevicesDto.devices)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<DeviceDto> list = this.devices;
        if (list != null) {
            return list.hashCode();
        }
        // A null list hashes to 0, which keeps hashing consistent with equals treating two null
        // lists as equal.
        return 0;
    }

    @Override
    public String toString() {
        return FragmentViewFinder.appendAndBuild(FragmentViewFinder.newBuilder("AllDevicesDto(devices="), this.devices, ")");
    }
}
