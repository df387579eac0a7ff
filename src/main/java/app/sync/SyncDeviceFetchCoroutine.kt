package app.sync

import com.garmin.android.apps.vivokid.data.AppDatabase
import sync.device.SyncRecord

/**
 * Looks up the stored device whose unit id equals this record's lastUpdate.
 */
suspend fun SyncRecord.fetchDevice() =
    AppDatabase.getInstance().deviceDao().findByUnitId(lastUpdate)
