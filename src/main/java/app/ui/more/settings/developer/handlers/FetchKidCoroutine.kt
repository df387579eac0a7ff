/*
 * Suspending lookup of the device record stored for one kid, found by the kid's id.
 */
package app.ui.more.settings.developer.handlers

import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.network.dto.family.Kid

class FetchKidCoroutine(private val kid: Kid) {

    suspend fun load() = AppDatabase.instance.deviceDao.findByKidId(kid.id)

}
