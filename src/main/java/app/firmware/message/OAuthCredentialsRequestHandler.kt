/*
 * Answers a device's credentials-service request by looking up the device and its kid, fetching
 * OAuth tokens through DeviceSyncUtil and sending them back inside a Smart protobuf. register must
 * run first, because it sets the lateinit fields and adds this handler to the registrar. handle
 * returns at once while the lookup and send run later in a coroutine, and failures there are only
 * logged.
 */
package app.firmware.message

import app.cache.db.KidCache
import app.rensalia.device.DeviceInfo
import g.e.g.status.HandlerRegistrar
import g.e.g.status.HandlerRequest
import g.e.g.status.HandlerToken
import g.e.g.status.SmartListener
import g.e.g.status.SmartMessageHandler
import app.util2.DeviceSyncUtil
import app.util2.Logger2
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.sync.ConnectivityCapability
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.garmin.proto.generated.GDICredentials
import com.garmin.proto.generated.GDISmartProto
import com.google.protobuf.ExtensionRegistryLite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The goal of this message handler is to get OAuth credentials for the device
 */
class OAuthCredentialsRequestHandler : SmartListener, SmartMessageHandler {
    private val supportedCapabilities = setOf(ConnectivityCapability.OauthCredentials.flagIndex)
    override fun getRegisteredTypes(): Set<Int> = supportedCapabilities

    /**
     * Only register sets these. If handle runs first, the access inside the coroutine throws
     * UninitializedPropertyAccessException, which is caught and logged.
     */
    private lateinit var mDeviceInfo: DeviceInfo
    private lateinit var mMessenger: HandlerRegistrar
    /**
     * Under a SupervisorJob, a failed request coroutine does not cancel the scope, so later
     * requests can still launch. Nothing in this class cancels it.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job)

    override fun register(deviceInfo: DeviceInfo, messenger: HandlerRegistrar, extensionRegistry: ExtensionRegistryLite) {
        mDeviceInfo = deviceInfo
        mMessenger = messenger
        mMessenger.addHandler(this)
    }

    override fun handle(smart: GDISmartProto.Smart, responder: HandlerToken): Boolean {

        // Called inside the coroutine, so the server country and environment are read when the
        // response is built, not when the request arrived.
        fun chooseGcsLocation(): GDICredentials.GCSLocation {
            // China has its own location; otherwise choose by server environment
            if (Locale.CHINA.country == ServerUtil.getServerCountry()) {
                return GDICredentials.GCSLocation.CHINA
            }

            // This when has no else branch, so it must name every ServerEnvironment value to
            // compile.
            return when (ServerUtil.getServerEnvironment()) {
                ServerUtil.ServerEnvironment.PROD,
                ServerUtil.ServerEnvironment.DEMO,
                ServerUtil.ServerEnvironment.KC3 -> {
                    GDICredentials.GCSLocation.PRODUCTION
                }
                ServerUtil.ServerEnvironment.TEST,
                ServerUtil.ServerEnvironment.TEST_EXTERNAL,
                ServerUtil.ServerEnvironment.DEV -> {
                    GDICredentials.GCSLocation.TEST
                }
            }
        }

        // Returning false reports that this message was not handled here.
        if (!smart.hasCredentialsService()) {
            return false
        }

        Logger2.debug("OAuthCredHandler", "Responding to device proto request for Oauth")
        // Runs on Dispatchers.Default so the database and token lookups stay off the caller's
        // thread.
        scope.launch(Dispatchers.Default) {
            coroutineScope {
                try {
                    // Get AppDatabase instance
                    val db = AppDatabase.getInstance()
                    val deviceDao = db.deviceDao

                    // Get Device DB config
                    val deviceExternalId = mDeviceInfo.unitId
                    // A missing device, kid or OAuth response throws IllegalStateException, which
                    // the catch below turns into a log line and no reply.
                    val device = deviceDao.findByUnitId(deviceExternalId) ?: throw IllegalStateException("Unknown device")
                    val kid = KidCache.getInstance().getKid(device.kidId) ?: throw IllegalStateException("Unknown kid")

                    // Get authentication tokens
                    val oauthResponse = DeviceSyncUtil.getDeviceOauth(
                                device.applicationKey ?: "", kid.account.oauthToken, kid.account.oauthSecret) ?: throw IllegalStateException("Couldn't get valid Oauth")

                    // Build OAuth protobuf object
                    val oauthCredentials = com.garmin.proto.generated.GDICredentials.OAuthCredentials.newBuilder()
                        .setConsumerKey(oauthResponse.deviceConsumerToken.token)
                        .setConsumerSecret(oauthResponse.deviceConsumerToken.secret)
                        .setOauthToken(oauthResponse.userToken.token)
                        .setOauthSecret(oauthResponse.userToken.secret)
                        .build()
                    // The response nests outward: OAuthCredentials, then
                    // GCOAuthCredentialsResponse with the chosen location, then
                    // CredentialsService, then Smart.
                    val gcOauthResponse = com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse.newBuilder()
                        .setOauthCredentials(oauthCredentials)
                        .setGcsLocation(chooseGcsLocation())
                        .build()
                    val credentialsService = com.garmin.proto.generated.GDICredentials.CredentialsService.newBuilder()
                        .setGcOauthResponse(gcOauthResponse)
                        .build()
                    val smartOauthResponse = GDISmartProto.Smart.newBuilder()
                        .setCredentialsService(credentialsService).build()

                    // Send the credentials response
                    responder as HandlerRequest
                    // The preceding cast narrows responder, and any other HandlerToken type throws
                    // ClassCastException into the catch. The reply echoes the request's sequence
                    // number.
                    responder.handler.send(5044, responder.sequenceNumber, smartOauthResponse)
                } catch (e: Exception) {
                    Logger2.warn("OAuthCredHandler", "Failed to send GC Oauth credentials to device. $e")
                }
            }
        }

        // true comes back before the coroutine finishes, so it means the request was accepted, not
        // that credentials were sent.
        return true
    }

    /**
     * Connection failures are ignored, and coroutines already launched keep running.
     */
    override fun onFailure(connectionId: String) {

    }
}
