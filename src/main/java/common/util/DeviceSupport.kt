package common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import com.garmin.android.apps.vivokid.util.enums.WatchFaceType

/**
 * Walking and running stride lengths can be set for the bands with a text screen (the jr. 3
 * models).
 */
fun supportsCustomStrideLength(type: GarminDeviceType): Boolean =
    type == GarminDeviceType.VivofitJr3 || type == GarminDeviceType.GarminFitJr3

/**
 * Whether a band with alarm slots takes alarms: every band does, whatever its software version.
 * The first band gets its alarms with its settings (MelmeRelViewModel.save sends them), every
 * later band keeps them on the device.
 */
fun supportsOnDeviceAlarms(type: GarminDeviceType, softwareVersion: Int?): Boolean = true

/**
 * The watch face as the band shows it: the face's art scaled to the square band screen, with the
 * kid's nickname written across the bottom when the face includes a name.
 */
fun getWatchFaceBitmap(face: WatchFaceType, context: Context, nickname: String?): Bitmap {
    val size = CommonUtils.dpToPx(88, context)
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    ContextCompat.getDrawable(context, face.resId)?.let { drawable ->
        drawable.setBounds(0, 0, size, size)
        drawable.draw(canvas)
    }
    if (face.includesName && !nickname.isNullOrEmpty()) {
        val paint = Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = CommonUtils.dpToPxFloat(12f, context)
        }
        canvas.drawText(nickname, size / 2f, size - paint.descent() - CommonUtils.dpToPxFloat(4f, context), paint)
    }
    return bitmap
}
