/*
 * Contract turning a device type into two int ids, one for an icon and one for a label.
 */
package app.device.graphic;

import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType;

import java.io.Serializable;

public interface DeviceResourceMapper extends Serializable {
    int getIconResId(GarminDeviceType garminDeviceType);

    int getLabelResId(GarminDeviceType garminDeviceType);
}
