/*
 * Base for game services. Construction reads the native library name from the app's manifest
 * meta-data and loads it. Map scale values come from the display through ScalingUtil.
 */
package com.garmin.android.apps.vivokid.game

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.util2.Logger2
import com.garmin.vivokid.game.util.ScalingUtil

open class JniService(
    val context: Context,
) {
    companion object {
        const val TAG = "JniService"

        @JvmStatic
        fun from(context: Context): JniService = JniService(context)
    }

    init {
        // If the package lookup fails, the error is logged and no library is loaded; a found
        // package without the lib_name entry throws instead.
        val info: ApplicationInfo? = try {
            context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
        } catch (e: PackageManager.NameNotFoundException) {
            Logger2.error(
                TAG,
                "Failed to get app info to initialize game: ${e.localizedMessage}",
            )
            null
        }

        info?.let {
            val libName =
                info.metaData.getString("android.app.lib_name") ?: throw IllegalStateException(
                    "Can't find game library."
                )
            System.loadLibrary(libName)
        }
    }

    /**
     * These getters recompute on each access, so they follow the current display metrics;
     * mapResolution calls mapScale every time.
     */
    val idealMapScale: Float
        get() {
            val metrics = context.resources.displayMetrics
            return ScalingUtil.getIdealMapScale(metrics.widthPixels, metrics.heightPixels)
        }

    val mapScale: Float
        get() = ScalingUtil.getMapScale(context)

    val mapResolution: Int
        get() = ScalingUtil.getMapResolution(mapScale)
}
