package com.garmin.vivokid.game.util

import android.app.ActivityManager
import android.content.Context
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The scale the game's map art is shown at on this screen, and the device facts the engine sizes
 * itself by.
 */
object ScalingUtil {
    /** The short side, in pixels, of a screen that shows the map art at scale 1. */
    private const val BASE_SHORT_SIDE_PX = 320f

    /** The scales the map art is made in. */
    private val MAP_SCALES = floatArrayOf(1f, 2f, 3f, 4f)

    /** The scale that fits the map art to a screen of this size. */
    @JvmStatic
    fun getIdealMapScale(widthPixels: Int, heightPixels: Int): Float =
        min(widthPixels, heightPixels) / BASE_SHORT_SIDE_PX

    /** The smallest scale the art is made in that covers the screen's ideal scale, or the largest. */
    @JvmStatic
    fun getMapScale(context: Context): Float {
        val metrics = context.resources.displayMetrics
        val ideal = getIdealMapScale(metrics.widthPixels, metrics.heightPixels)
        return MAP_SCALES.firstOrNull { it >= ideal } ?: MAP_SCALES.last()
    }

    /** The resolution folder of the map art for a scale. */
    @JvmStatic
    fun getMapResolution(mapScale: Float): Int = mapScale.roundToInt()

    /** The device's memory in megabytes. */
    @JvmStatic
    fun deviceRamMb(context: Context): Long {
        val memoryInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        return memoryInfo.totalMem / (1024 * 1024)
    }
}
