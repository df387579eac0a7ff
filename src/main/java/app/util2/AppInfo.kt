/*
 * Reports fixed build facts (version, version code, store channel, build environment, debug flag)
 * from constants in this object. It also checks the device at runtime: whether it is an emulator,
 * whether a package is installed and whether an intent has a handler. The previous app version is
 * kept in VivokidSettingManager. Every environment and channel check compares against the two
 * private constants at the bottom, so changing those strings changes every flag derived from them.
 */
package app.util2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.content.Intent
import android.net.Uri
import app.managers.VivokidSettingManager

object AppInfo {
    @JvmStatic
    fun isInternalBuild(): Boolean {
        // With isDebugBuild false and BUILD_ENVIRONMENT "prod", this evaluates to false; either a
        // debug build or the dev environment makes it true.
        return isDebugBuild || BUILD_ENVIRONMENT == "dev"
    }

    /**
     * Dev and prod builds (not beta) log everything by default.
     */
    @JvmStatic
    fun isDevOrProdBuild(): Boolean {
        return BUILD_ENVIRONMENT == "dev" || BUILD_ENVIRONMENT == "prod"
    }

    @JvmStatic
    fun isBetaBuild(): Boolean {
        return BUILD_ENVIRONMENT == "beta"
    }

    @JvmStatic
    fun getAppVersion(): String {
        return "5.3.1"
    }

    fun setPreviousVersion(version: String?) {
        VivokidSettingManager.putString(keyPreviousVersion, version)
    }

    fun getPreviousVersion(): String? {
        return VivokidSettingManager.getStringOrNull(keyPreviousVersion)
    }

    /**
     * At most one of the three channel flags can be true; with STORE_CHANNEL set to "baidu",
     * isBaiduChannel is true and the other two are false.
     */
    val isAmazonChannel:Boolean  get()  = STORE_CHANNEL == "amazon"

    val isBaiduChannel :Boolean  get()  = STORE_CHANNEL == "baidu"

    val isGoogleChannel: Boolean get() = STORE_CHANNEL == "google"

    /**
     * True when the app runs on an emulator image rather than a phone: the build properties of
     * the SDK's emulator images carry "generic"/"sdk"/"emulator" markers.
     */
    val isEmulator: Boolean
        get() = Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for") ||
                Build.HARDWARE == "goldfish" ||
                Build.HARDWARE == "ranchu" ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.PRODUCT.startsWith("sdk")

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        var isInstalled = false
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which leaves
            // isInstalled false.
            val info = packageManager.getPackageInfo(packageName, 0)
            if (info != null) {
                isInstalled = true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // do nothing
        }
        return isInstalled
    }

    fun canResolveIntent(context: Context, intent: Intent): Boolean {
        // resolveActivity returns null when no installed activity matches the intent.
        return intent.resolveActivity(context.packageManager) != null
    }

    private val connectContentUri: Uri =
        Uri.parse("connect://connections")
    val versionCode: Int get() = 208
    val isDebugBuild: Boolean get() = false
    private const val keyPreviousVersion = "previousVersion"

    // Store channel and environment this build was made for
    private const val STORE_CHANNEL = "baidu"
    private const val BUILD_ENVIRONMENT = "prod"
}
