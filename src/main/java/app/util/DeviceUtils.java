package app.util;

import com.garmin.android.apps.vivokid.data.device.DeviceData;

import app.device.dao.LegacyDeviceDataDao;

/**
 * Band checks by unit id, for screens that hold a stored band record.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * True when the stored band with this unit id is of a product the app has no band type for
     * (its part number matches no GarminDeviceType): the hub then sends every tap on the kid's card
     * to the kid dashboard. A unit id with no stored band is false. Blocks on the database.
     */
    public static boolean isDashboardOnly(long unitId) {
        DeviceData device = LegacyDeviceDataDao.getDeviceByDeviceId(unitId);
        return device != null && device.getGarminDeviceType() == null;
    }
}
