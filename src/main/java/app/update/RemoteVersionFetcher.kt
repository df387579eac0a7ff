/*
 * Fetches remote version info inside a coroutine and hands the result, possibly null, to a
 * callback.
 */
package app.update

import app.logger.Glogger
import app.update.install.InAppUpdatesProviderHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RemoteVersionFetcher {

    /**
     * Because this is a CoroutineScope extension, it must be called within a scope. async followed
     * immediately by await makes it suspend until the fetch finishes before invoking the callback.
     */
    suspend fun CoroutineScope.fetchVersion(versionUrl: String, callback: (AppVersionInfo?) -> Unit) {
        Glogger.getLogger("InAppUpdatesDelegateImpl").debug("Try fetch version info from $versionUrl")
        val version = async {
            InAppUpdatesProviderHelper.fetchRemoteAppVersion(versionUrl)
        }.await()

        callback(version)
    }
}
