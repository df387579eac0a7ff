/*
 * Turns packed RGB ints and color strings into Android color ints, with black as the fallback for
 * a missing or unparsable string, and builds a solid oval drawable of a given size and color.
 */
package app.util2;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.garmin.android.apps.vivokid.util.Logging;

/**
 * Utility functions for handling color data
 */
public class ColorUtil {

    /**
     * Convert an rgb value to an opaque color int.
     */
    public static int rgbToColor(int rgb) {
        // The mask keeps the low 24 bits, so any alpha byte is dropped and the result is opaque;
        // e.g. 0x12FF8000 becomes "#FF8000".
        return Color.parseColor(String.format("#%06X", (0xFFFFFF & rgb)));
    }

    public static int parseColorOrBlack(String colorString) {
        if (colorString == null) {
            return Color.BLACK;
        }

        // Any exception from parsing is logged and turned into black.
        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {
            Logging.w("q", "Failed to parse color " + colorString);
            return Color.BLACK;
        }
    }

    public static ShapeDrawable createOvalShape(int width, int height, int color) {
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        oval.setIntrinsicHeight(height);
        oval.setIntrinsicWidth(width);
        oval.getPaint().setColor(color);
        return oval;
    }
}
