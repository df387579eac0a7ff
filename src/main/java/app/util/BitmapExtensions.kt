package app.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** The bitmap compressed in the given format and quality. */
fun Bitmap.toByteArray(format: Bitmap.CompressFormat, quality: Int): ByteArray =
    ByteArrayOutputStream().use {
        compress(format, quality, it)
        it.toByteArray()
    }
