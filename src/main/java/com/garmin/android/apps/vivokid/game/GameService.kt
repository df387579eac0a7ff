/*
 * Bridges the native game engine and Android code. Lifecycle, analytics, listener and asset-update
 * calls go straight to the static AppDelegate, ResourceManager and GameConfigurationManager
 * bridges. Engine file names are resolved through getFullPathForFilename and turned into bitmaps,
 * drawables, sounds and parsed map properties. Building an instance first runs the JniService
 * initializer, which loads the native library, and only then initializes Cocos2dxHelper.
 * getNinePatch keeps the last path and drawable in NinePatchCache, so asking again for the same
 * image reuses its constant state.
 */
package com.garmin.android.apps.vivokid.game

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.graphics.drawable.StateListDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.util.StateSet
import app.util.CommonUtils
import app.util2.Logger2
import app.util2.NinePatchCache
import com.garmin.android.apps.vivokid.R
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import org.cocos2dx.cpp.GameEventCallback
import org.cocos2dx.cpp.GameEventType
import org.cocos2dx.cpp.jni.AppDelegate
import org.cocos2dx.cpp.jni.CustomEventListener
import org.cocos2dx.cpp.jni.GameConfiguration
import org.cocos2dx.cpp.jni.GameConfigurationManager
import org.cocos2dx.cpp.jni.ResourceManager
import org.cocos2dx.lib.Cocos2dxHelper

class GameService(context: Context) : JniService(context) {

    /**
     * This runs after the JniService initializer has loaded the native library, because a
     * superclass initializer always finishes before a subclass init block.
     */
    init {
        Cocos2dxHelper.init(context)
    }

    companion object {
        /**
         * Each call builds a new instance, which runs both initializers again; callers who want
         * one service must keep the result.
         */
        @JvmStatic
        fun from(context: Context): GameService {
            return GameService(context)
        }
    }

    fun configure(configuration: GameConfiguration) = GameConfigurationManager.configure(configuration)

    fun triggerEvent(eventType: String) {
        AppDelegate.triggerEvent(eventType)
    }

    fun restartAnalyticSession() {
        AppDelegate.restartAnalyticSession()
    }

    fun onGamePageDestroy() {
        AppDelegate.onGamePageDestroy()
    }

    fun resetGameUserDefaults(connectId: Long) {
        AppDelegate.resetGameUserDefaults(connectId)
    }

    fun didReceiveMemoryWarning() {
        AppDelegate.didReceiveMemoryWarning()
    }

    fun broadcastAssetUpdateFailed(mapId: Int) {
        ResourceManager.broadcastAssetUpdateFailed(mapId)
    }

    fun broadcastAssetUpdateComplete(
        mapId: Int,
        worldStoragePath: String,
        searchPaths: Collection<String>,
        didDownloadUpdates: Boolean
    ) {
        ResourceManager.broadcastAssetUpdateComplete(
            mapId,
            worldStoragePath,
            searchPaths.toTypedArray(),
            didDownloadUpdates
        )
    }

    fun broadcastAssetProgress(mapId: Int, progress: Float) {
        ResourceManager.broadcastAssetProgress(mapId, progress)
    }

    fun getFullPathForFilename(filename: String) = ResourceManager.getFullPathForFilename(filename)

    /**
     * Returns null when the resolved path names no existing file; decodeFile also gives null for a
     * file it cannot decode, so callers see both cases the same way.
     */
    fun getBitmap(name: String): Bitmap? {
        val path = getFullPathForFilename(name)
        val file = File(path)
        if (!file.exists()) {
            return null
        }
        return BitmapFactory.decodeFile(path)
    }

    fun getDrawable(name: String): Drawable? {
        val bitmap = getBitmap(name)
        if (bitmap != null) {
            return BitmapDrawable(context.resources, bitmap)
        }
        return null
    }

    /**
     * Both images must resolve; if either is missing, the result is null rather than a partial
     * button.
     */
    fun getButtonDrawable(normalImage: String, pressedImage: String): Drawable? {
        val drawableNormal = getDrawable(normalImage)
        val drawableClicked = getDrawable(pressedImage)
        if (drawableNormal == null || drawableClicked == null) {
            return null
        }
        val btnDrawable = StateListDrawable()
        // The pressed state is added before the wildcard because a StateListDrawable uses the
        // first matching entry, and WILD_CARD matches every state.
        btnDrawable.addState(intArrayOf(android.R.attr.state_pressed), drawableClicked)
        btnDrawable.addState(StateSet.WILD_CARD, drawableNormal)
        return btnDrawable
    }

    /**
     * Nothing checks that the file exists here; MediaPlayer.create returns null when it cannot
     * open or prepare it, and the caller owns and releases any returned player.
     */
    fun getSound(name: String): MediaPlayer? {
        val path = getFullPathForFilename(name)
        val fileUri = Uri.fromFile(File(path))
        return MediaPlayer.create(context, fileUri)
    }

    /**
     * Only the portrait lookup receives the tablet flag from the is_tablet resource; the landscape
     * lookup takes just the world id and resolution.
     */
    fun getSplashScreenPath(worldId: String, resolution: Int) = ResourceManager.getSplashScreenPath(worldId, resolution, context.resources.getBoolean(R.bool.is_tablet))

    fun getSplashScreenLandPath(worldId: String, resolution: Int) = ResourceManager.getSplashScreenLandPath(worldId, resolution)

    fun addEventListenerWithFixedPriority(listener: CustomEventListener, fixedPriority: Int) {
        AppDelegate.addEventListenerWithFixedPriority(listener, fixedPriority)
    }

    fun removeEventListener(listener: CustomEventListener) {
        AppDelegate.removeEventListener(listener)
    }

    /**
     * Builds a NinePatchDrawable by hand from the one-pixel marker border. The marks become
     * stretch ranges and padding in the coordinates of the image without its border, and they are
     * packed into a chunk. Returns null for a null path, an undecodable file, or a cached drawable
     * that has no constant state.
     */
    fun getNinePatch(name: String): NinePatchDrawable? {
        val fullPath = getFullPathForFilename(name)
        val res = context.resources
        var drawable: NinePatchDrawable? = null

        if (fullPath != null) {
            val cachedDrawable = NinePatchCache.cachedDrawable
            // This is a single-entry cache that hits only when the same full path was the last one
            // loaded; a cached null never hits, so a failed path is decoded again.
            if (cachedDrawable != null && NinePatchCache.cachedPath == fullPath) {
                val constantState = cachedDrawable.constantState
                if (constantState != null) {
                    drawable = constantState.newDrawable(res) as NinePatchDrawable
                }
            } else {
                val bitmap = BitmapFactory.decodeFile(fullPath)
                if (bitmap != null) {
                    val width = bitmap.width
                    val height = bitmap.height
                    val lastX = width - 1
                    val lastY = height - 1

                    // Stretchable ranges marked on the top border row
                    val xDivs = ArrayList<NinePatchCache.Div>()
                    var divStart = -1
                    // The scan runs from x 1 to width-2, skipping the corners, and x-1 maps to
                    // borderless coordinates. Example: width 10 with marks at x 3 to 5 gives start
                    // 2 and, at the unmarked x 6, stop 5, which covers content columns 2 to 4.
                    for (x in 1 until lastX) {
                        if (NinePatchCache.isMarkerPixel(bitmap.getPixel(x, 0))) {
                            if (divStart == -1) {
                                divStart = x - 1
                            }
                        } else if (divStart != -1) {
                            val div = NinePatchCache.Div()
                            div.start = divStart
                            div.stop = x - 1
                            xDivs.add(div)
                            divStart = -1
                        }
                    }
                    // A run still open at the end closes at width-2, the full borderless width;
                    // for width 10 that is 8.
                    if (divStart != -1) {
                        val div = NinePatchCache.Div()
                        div.start = divStart
                        div.stop = width - 2
                        xDivs.add(div)
                    }
                    for (div in xDivs) {
                        println("(" + div.start + "," + div.stop + ")")
                    }

                    // Stretchable ranges marked on the left border column
                    val yDivs = ArrayList<NinePatchCache.Div>()
                    divStart = -1
                    for (y in 1 until lastY) {
                        if (NinePatchCache.isMarkerPixel(bitmap.getPixel(0, y))) {
                            if (divStart == -1) {
                                divStart = y - 1
                            }
                        } else if (divStart != -1) {
                            val div = NinePatchCache.Div()
                            div.start = divStart
                            div.stop = y - 1
                            yDivs.add(div)
                            divStart = -1
                        }
                    }
                    if (divStart != -1) {
                        val div = NinePatchCache.Div()
                        div.start = divStart
                        div.stop = height - 2
                        yDivs.add(div)
                    }
                    for (div in yDivs) {
                        println("(" + div.start + "," + div.stop + ")")
                    }

                    // Content area marked on the bottom row and the right column
                    var contentStartX = -1
                    var contentEndX = -1
                    // The start is the first marked pixel and the end is one past the last marked
                    // pixel, so unmarked gaps between marks count as content.
                    for (x in 0 until width) {
                        if (NinePatchCache.isMarkerPixel(bitmap.getPixel(x, lastY))) {
                            if (contentStartX < 0) {
                                contentStartX = x
                            }
                            if (contentStartX >= 0) {
                                contentEndX = x + 1
                            }
                        }
                    }
                    var contentStartY = -1
                    var contentEndY = -1
                    for (y in 0 until lastY) {
                        if (NinePatchCache.isMarkerPixel(bitmap.getPixel(lastX, y))) {
                            if (contentStartY < 0) {
                                contentStartY = y
                            }
                            if (contentStartY >= 0) {
                                contentEndY = y + 1
                            }
                        }
                    }
                    // Each side shifts to borderless coordinates and is 0 when unmarked. Example:
                    // width 10 with bottom marks at x 2 to 6 gives start 2 and end 7, so left
                    // padding is 1 and right padding is 10-7-1=2.
                    val padding = Rect(
                        if (contentStartX == -1) 0 else contentStartX - 1,
                        if (contentStartY == -1) 0 else contentStartY - 1,
                        if (contentEndX == -1) 0 else width - contentEndX - 1,
                        if (contentEndY == -1) 0 else height - contentEndY - 1
                    )

                    // Image without the one pixel marker border
                    val content = Bitmap.createBitmap(bitmap, 1, 1, bitmap.width - 2, bitmap.height - 2)

                    // Serialized nine-patch chunk: header, offsets and padding, divs, then colors
                    val buffer = ByteBuffer.allocate(yDivs.size * 8 + (xDivs.size * 8 + 32) + 36)
                        .order(ByteOrder.nativeOrder())
                    // The size covers 4 header bytes plus seven ints (32), 8 bytes per div, and
                    // nine color ints (36). With one x div and one y div that is 84 bytes, all
                    // filled by the puts below.
                    buffer.put(1.toByte())
                    // Counts are stored as ints, two per div; toByte keeps only the low eight
                    // bits.
                    buffer.put((xDivs.size * 2).toByte())
                    buffer.put((yDivs.size * 2).toByte())
                    // This count must equal the nine color ints written at the end, or the layout
                    // no longer matches the allocated size.
                    buffer.put(9.toByte())
                    // Seven zero ints fill the offset and padding fields; the real padding reaches
                    // the drawable through the Rect argument.
                    repeat(7) {
                        buffer.putInt(0)
                    }
                    for (div in xDivs) {
                        buffer.putInt(div.start)
                        buffer.putInt(div.stop)
                    }
                    for (div in yDivs) {
                        buffer.putInt(div.start)
                        buffer.putInt(div.stop)
                    }
                    repeat(9) {
                        buffer.putInt(1)
                    }
                    drawable = NinePatchDrawable(res, content, buffer.array(), padding, null)
                }
                // The result is stored even when decoding failed, which replaces the previous
                // entry.
                NinePatchCache.cachedPath = fullPath
                NinePatchCache.cachedDrawable = drawable
            }
        }

        return drawable
    }

    fun createGameConfiguration(): GameConfiguration = GameConfiguration()

    fun createEventListener(eventType: GameEventType, callback: GameEventCallback):
            CustomEventListener = CustomEventListener(eventType, callback)

    /**
     * Returns null when the engine has no JSON for the file, when parsing throws (the error is
     * logged under the MapProperties name), or when the adapter yields null.
     */
    fun getMapResourcesForTmx(filename: String): MapProperties? {
        val moshi = CommonUtils.buildMoshi()
        val json = ResourceManager.getMapResourcesJsonForTmx(filename) ?: return null

        try {
            val adapter = moshi.adapter(MapProperties::class.java)
            return adapter.fromJson(json)
        } catch (e: Exception) {
            Logger2.error(
                MapProperties::class.java.simpleName,
                "Failed to parse from json: ${e.message}"
            )
        }

        return null
    }
}
