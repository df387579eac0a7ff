/*
 * Shows an animated outline of a device with a custom picture on its screen, built on a Lottie
 * animation. setDeviceOutline picks the animation for the device type and installs a delegate that
 * supplies image assets on request. The frame comes from a drawable, and every other asset is
 * filled with the screen bitmap, scaled and cropped to the asset size. The delegate remembers the
 * screen asset, so setScreenBitmap can later swap in a new picture without reloading the
 * animation.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.devicesettings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.util.AttributeSet
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieImageAsset
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType

class DeviceOutlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    private var screenBitmap : Bitmap? = null
    private var imageAsset: LottieImageAsset? = null

    init {
        // Composition caching is off, so each setAnimation call parses the raw resource again.
        setCacheComposition(false)
    }

    fun setDeviceOutline(deviceType: GarminDeviceType, screenBitmap: Bitmap?) {
        val layoutRes = when (deviceType) {
            GarminDeviceType.VivofitJr, GarminDeviceType.VivofitJr2 -> R.raw.jr_device_outline
            GarminDeviceType.VivofitJr3, GarminDeviceType.GarminFitJr3 -> R.raw.jr3_device_outline
        }
        setAnimation(layoutRes)

        imageAssetsFolder = context.filesDir.absolutePath
        this.screenBitmap = screenBitmap
        setImageAssetDelegate(object : ImageAssetDelegate {
            override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
                return when (asset.id) {
                    "device_frame" -> {
                        var frameBitmap = when (deviceType) {
                            GarminDeviceType.VivofitJr, GarminDeviceType.VivofitJr2 -> {
                                BitmapFactory.decodeResource(resources, R.drawable.vk_art_front_view2_empty)
                            }
                            else -> {
                                // Jr3 and GarminFitJr3 outlines raise IllegalStateException here
                                // if their animation asks for a device_frame asset.
                                throw IllegalStateException("${deviceType.displayName} does not have a device outline bitmap")
                            }
                        }
                        cropToAsset(asset, frameBitmap)
                    }
                    else -> {
                        // Remembering this asset gives setScreenBitmap the width and height to
                        // scale later pictures to.
                        imageAsset = asset
                        cropToAsset(asset, this@DeviceOutlineView.screenBitmap)
                    }
                }
            }
        })
    }

    /**
     * extractThumbnail scales the bitmap to cover the asset's width and height and crops the
     * centre; OPTIONS_RECYCLE_INPUT recycles the source, so the bitmap passed in must not be drawn
     * again afterwards.
     */
    private fun cropToAsset(asset: LottieImageAsset, bitmap: Bitmap?): Bitmap? {
        return when (bitmap) {
            null -> {
                null
            }
            else -> {
                ThumbnailUtils.extractThumbnail(bitmap, asset.width, asset.height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
            }
        }
    }

    /**
     * Before the delegate has fetched the screen asset, only the field changes and the delegate
     * uses it on its first fetch; afterwards the device_screen image is replaced, scaled the same
     * way as in cropToAsset.
     */
    fun setScreenBitmap(bitmap: Bitmap?) {
        screenBitmap = bitmap

        // If the image asset is set, reset the image
        imageAsset?.let { asset: LottieImageAsset ->
            updateBitmap("device_screen", screenBitmap?.let {
                ThumbnailUtils.extractThumbnail(
                    it, asset.width, asset.height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT
                )
            })
        }
    }

}
