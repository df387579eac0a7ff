package app.managers

import app.device.gdi.PersistentServiceManager
import app.kid.sleep.SleepDataManager
import app.kid.sleep.StepsDataManager
import app.util2.Logger2 as Logger
import com.garmin.android.apps.vivokid.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Clear local state across app
suspend fun clearAppState(logTag: String) {
    // stop device service (with wait)
    withContext(Dispatchers.IO) {
        Logger.debug(logTag, "Stopping device services.")

        // Both service calls finish on IO before the cache expiry and table clearing below run.
        PersistentServiceManager.instance.getService().disconnectAll()

        PersistentServiceManager.instance.stopServices()
    }

    // invalidate any cache for data that is in the db
    StepsDataManager.onSignOut()
    // Caches are expired before the tables are cleared.
    SleepDataManager.onSignOut()
    // delete database
    AppDatabase.getInstance().clearAllTables()
}
