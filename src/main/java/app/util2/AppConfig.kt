/*
 * Builds remote config options from the app context, server environment, stored consumer key and
 * secret and the user's token and secret, then configures the shared initializer with them and
 * logs the loaded key/value pairs. Remote config and the testing group url are read from
 * RemoteConfigManager's instance on each access.
 */
package app.util2

import app.endpoints.ServerEnvironment
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.garmin.util.StringRetriever
import g.e.a.remoteconfig.RemoteConfig
import g.e.a.remoteconfig.RemoteConfigInitializer
import g.e.a.remoteconfig.RemoteConfigManager
import g.e.a.remoteconfig.RemoteConfigOptions
import java.util.Locale

/**
 * Helper for getting app configuration values
 */
object AppConfig {

    /**
     * Only these environments make isTestEnvironment true; PROD or any unlisted one counts as
     * non-test.
     */
    private val internalEnvironments = listOf(
            ServerUtil.ServerEnvironment.TEST,
            ServerUtil.ServerEnvironment.TEST_EXTERNAL,
            ServerUtil.ServerEnvironment.DEV
    )

    /**
     * Is the env less stable or a testing env
     */
    val isTestEnvironment
        get() = (ServerUtil.getServerEnvironment() in internalEnvironments)

    /**
     * Initializes remote config
     */
    @JvmStatic
    fun initRemoteConfig(userToken: String, userSecret: String) {
        val remoteConfigOptions = RemoteConfigOptions.RemoteConfigOptionsBuilder().run {
            context = VivokidApp.getAppContext()
            developerMode = isTestEnvironment
            region = AppConfig.region
            releaseKey = "vivofit-jr"
            developerKey = "vivofit-jr-dev"
            // A missing consumer key or secret falls back to an empty string rather than null.
            projectId = StringRetriever.getConsumerKey(VivokidApp.getAppContext()) ?: ""
            apiKey = StringRetriever.getConsumerSecret(VivokidApp.getAppContext()) ?: ""
            appId = userToken
            senderId = userSecret
            defaultsResId = R.xml.remote_config_defaults
            firebaseEnabled = AppInfo.isGoogleChannel
            // run returns its last expression, so this built object becomes remoteConfigOptions.
            RemoteConfigOptions(this)
        }

        RemoteConfigInitializer.getInstance().apply {
            configure(remoteConfigOptions)
        }.run {
            val configPairs = RemoteConfigManager.instance.config.getPairs(false)
            // Each pair's parts are cast to String, so a non-String value throws
            // ClassCastException; a null list logs as "null".
            Logger2.debug("AppConfig", "initRemoteConfig:\n" + configPairs?.joinToString("\n", transform = { pair ->
                (pair.first as String) + " -> " + (pair.second as String)
            }))
        }
    }

    /**
     * Gets the remote config
     */
    val remoteConfig: RemoteConfig
        /**
         * The JvmName keeps this getter from clashing with getRemoteConfig() below on the JVM.
         */
        @JvmName("readRemoteConfig") get() = RemoteConfigManager.instance.config

    fun getRemoteConfig(): RemoteConfig = remoteConfig

    /**
     * Gets the testing group url
     */
    val testingGroupUrl
        @JvmName("readTestingGroupUrl") get() = remoteConfig.getString("testing_group_url")

    fun getTestingGroupUrl(): String = testingGroupUrl

    val region: ServerEnvironment
        get() = when {
            // Server country is checked first, so a China server yields CHINA even when the
            // environment is PROD.
            Locale.CHINA.country == ServerUtil.getServerCountry() -> ServerEnvironment.CHINA
            ServerUtil.getServerEnvironment() == ServerUtil.ServerEnvironment.PROD -> ServerEnvironment.PROD
            else -> ServerEnvironment.TEST
        }
}
