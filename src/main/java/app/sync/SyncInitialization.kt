/*
 * Connects the app to the sync library. registerSync passes DataDelegate, a SyncRetrofitDelegate
 * around RetrofitFactory, two empty marker classes and SyncStorage to SyncInitializer.init.
 * DataDelegate answers the library's questions about pairing state, server environment, consent
 * and sign-in by reading app singletons. RetrofitFactory builds a Retrofit client for one device,
 * signed with the OAuth credentials of the kid that owns that device.
 */
package app.sync

import android.content.Context
import app.cache.db.KidCache
import app.ui.pairing.wizard.PairingStateHolder
import app.util2.DeviceSyncUtil
import app.util2.Family2
import app.util2.AppInfo
import app.util2.Logger2
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.request.GcOauthInterceptor
import com.garmin.android.apps.vivokid.services.device.DeviceSyncService
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.garmin.android.apps.vivokid.util.UserUtil
import com.garmin.device.datatypes.DeviceProfile
import app.endpoints.ServerEnvironment as ConnectEnvironment
import java.io.File
import java.util.Locale
import core.kid.KidProfile2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import sync.device.TransferItem
import app.sync.config.SyncConfig
import app.firmware.message.SyncMarker
import sync.retrofit.SyncRetrofitDelegate
import app.sync2.BaseSyncDataCallback
import app.sync2.SyncInitializer
import app.sync.upload.FileUploader
import app.sync.upload.UploadStrategy

class SyncInitialization {
    class DataDelegate : BaseSyncDataCallback() {
        override fun getSyncState(): String {
                // The result is "Block" only while a pairing state exists without a saved device.
                // With no pairing state, or with a saved device, it is "Normal".
                val pairingState = PairingStateHolder.getInstance().get()
                return if (pairingState != null && !pairingState.hasSavedDevice) "Block" else "Normal"
        }

        override fun getContext(): Context = VivokidApp.getAppContext()

        override fun getEnvironment(): ConnectEnvironment =
                if (Locale.CHINA.country == ServerUtil.getServerCountry()) {
                    ConnectEnvironment.CHINA
                } else {
                    ServerUtil.getServerEnvironment().environmentGroup
                }

        override fun isAppDebug(): Boolean = AppInfo.isDebugBuild

        /**
         * The URL is plain string concatenation, so any separator before the service path has to
         * come from getOmtUrl.
         */
        override fun getUploadUrl(): String = ServerUtil.getOmtUrl() + "UploadConfigurationService/UnitUploadSettings/"

        // Returns true when the app takes over the sync, i.e. when sync consent is missing and the sync is rejected.
        override fun willAppHandleSync(
            unitId: Long,
            macAddress: String?,
        ): Boolean {
            // runBlocking holds the calling thread until the consent check on the IO dispatcher
            // finishes, so the caller always gets the final answer synchronously.
            return runBlocking {
                withContext(Dispatchers.IO) {
                    coroutineScope {
                        val consentAllowed = DeviceSyncUtil.checkOptInStatus()
                        Logger2.info(SYNC_TAG, "Sync consent allowed: $consentAllowed")
                        if (!consentAllowed) {
                            Logger2.info(SYNC_TAG, "Rejecting sync")
                            // The device is removed from the proxy before true is returned to the
                            // library.
                            DeviceSyncService.getGdiProxy().removeDevice(macAddress)
                        }
                        !consentAllowed
                    }
                }
            }
        }

        /**
         * Sync counts as ready only when a user is signed in and a family exists.
         */
        override fun isSyncReady(): Boolean = UserUtil.isUserSignedIn && Family2.hasFamily
    }

    class RetrofitFactory : SyncRetrofitDelegate.NetworkServiceFactory {
        override fun getEnvironment(): ConnectEnvironment = ServerUtil.getServerEnvironment().environmentGroup

        override fun createRetrofit(
            path: String?,
            unitId: Long?,
        ): Retrofit {
            val pairingState = PairingStateHolder.getInstance().get()
            val pairingData = pairingState?.pairingData
            val device =
                runBlocking {
                    // A null unitId is looked up as 0. The blocking call waits for the DAO query
                    // to finish.
                    AppDatabase.getInstance().deviceDao.findByUnitId(unitId ?: 0)
                }

            var kid: KidProfile2? = null

            // A device that is being paired takes the kid from the pairing data, otherwise from the stored device.
            if (pairingData?.deviceUnitID == unitId) {
                // With pairing unit 42 and unitId 42, the kid comes from pairing. When pairingData
                // and unitId are both null, the comparison also holds, and kid stays null.
                kid = pairingData?.kid
            } else if (device != null) {
                kid = KidCache.getInstance().getKid(device.kidId)
            }

            // If no kid or account is found, this throws IllegalStateException, and no Retrofit
            // client is built.
            val account = checkNotNull(kid?.account) { "Couldn't get kid credentials for sync." }

            // Use the kid's OAuth token and secret when both are present.
            val oauthKey = account.oauthToken
            val oauthSecret = account.oauthSecret
            val credentialsInterceptor =
                if (oauthKey != null &&
                    oauthSecret != null
                ) {
                    GcOauthInterceptor(
                        oauthKey,
                        oauthSecret,
                        GcOauthInterceptor.LoggedServer.GC,
                        null,
                    )
                } else {
                    // Without a token and secret pair, the interceptor is built without
                    // credentials.
                    GcOauthInterceptor(GcOauthInterceptor.LoggedServer.GC, null)
                }

            val url =
                if (path == null) {
                    ServerUtil.getConnectApiUrl()
                } else {
                    ServerUtil.getProtocolPrefix() + path + '/'
                }

            // Server status checks are off, and no content type is set. The interceptor is passed
            // positionally as the last argument.
            return ServiceFactory.getRetrofit(
                baseUrl = url,
                urlPath = "[device-sync]",
                contentType = ServiceFactory.ContentType.NONE,
                checkServerStatus = false,
                moshi = null,
                job = null,
                credentialsInterceptor,
            )
        }
    }

    class EmptyListener : SyncConfig

    class EmptyHandler : SyncMarker

    class SyncStorage : UploadStrategy {
        /**
         * SyncStorage does nothing on initialization and returns null for every file request.
         */
        override fun initialize(context: Context) {
        }

        override fun getSyncFile(
            fileDir: String,
            fileName: String,
            profile: DeviceProfile?,
            item: TransferItem,
        ): File? = null

        override fun getUploadableFile(item: TransferItem): FileUploader? = null
    }

    companion object {
        private val SYNC_TAG = "SyncInitialization"

        fun registerSync() {
            // Each call builds new delegate and handler instances before handing them to
            // SyncInitializer.
            val retrofitDelegate = SyncRetrofitDelegate(RetrofitFactory())
            SyncInitializer.init(
                DataDelegate(),
                retrofitDelegate,
                EmptyHandler(),
                EmptyListener(),
                SyncStorage(),
            )
        }
    }
}
