/*
 * Looks up the device record for the dashboard's current kid in the app database's device DAO.
 */
package app.dashboard.listeners

import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardActivity

class RefreshDeviceCoroutine(private val activity: KidDashboardActivity) {

    /**
     * Its value is whatever findByKidId returns.
     */
    suspend fun refreshDevice() = run {
        val dao = AppDatabase.getInstance().deviceDao()
        dao.findByKidId(activity.getKid().kidId)
    }
}
