/*
 * Looks up the stored device record for a unit ID in the app database, or null.
 */
package app.device.gdi.callback

import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData

internal suspend fun accountLookup(unitId: Long): DeviceData? {
    return AppDatabase.getInstance().deviceDao().findByUnitId(unitId)
}
