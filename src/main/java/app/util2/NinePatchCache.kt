package app.util2

import android.graphics.Color
import android.graphics.drawable.NinePatchDrawable

/**
 * The last nine-patch the game decoded, with the file it came from, and the pieces used to read a
 * nine-patch's border markers.
 */
object NinePatchCache {
    @JvmStatic
    var cachedPath: String? = null

    @JvmStatic
    var cachedDrawable: NinePatchDrawable? = null

    /** A stretchable range along one side, from start up to stop (exclusive). */
    class Div {
        var start = 0
        var stop = 0
    }

    /** A border pixel marks a range when it is opaque black. */
    @JvmStatic
    fun isMarkerPixel(pixel: Int): Boolean = pixel == Color.BLACK
}
