package app.util2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.logger.LoggerFactory;
import app.managers.TypefaceCache;

import com.garmin.android.apps.vivokid.util.enums.DefaultFontType;
import com.garmin.android.apps.vivokid.util.enums.FontType;

/**
 * Loads the app's fonts from assets (through TypefaceCache, so each file is read once) by font
 * file or by the default font roles used in layouts and code.
 */
public final class FontUtil {

    private FontUtil() {
    }

    /**
     * The font file of the type, or null when the asset cannot be read.
     */
    @Nullable
    public static Typeface getTypeface(@NonNull FontType type, @NonNull Context context) {
        try {
            return TypefaceCache.instance.loadTypeface(context, type.getTtfPath());
        } catch (RuntimeException e) {
            // Typeface.createFromAsset throws for a missing asset; fall back to the system font.
            LoggerFactory.getLogger("FontUtil").warn("Font not found: {}", type.getTtfPath());
            return null;
        }
    }

    /**
     * The font file that plays each role: headline and extra bold use Nunito ExtraBold, medium and
     * semibold Nunito SemiBold, the rest their own weight.
     */
    @NonNull
    public static FontType fontTypeFor(@NonNull DefaultFontType type) {
        switch (type) {
            case HEADLINE:
            case EXTRABOLD:
                return FontType.NUNITO_EXTRABOLD;
            case LIGHT:
                return FontType.NUNITO_LIGHT;
            case MEDIUM:
            case SEMIBOLD:
                return FontType.NUNITO_SEMIBOLD;
            case BOLD:
                return FontType.NUNITO_BOLD;
            case REGULAR:
            default:
                return FontType.NUNITO_REGULAR;
        }
    }

    /**
     * The font of the role; the system font of matching weight when the asset is missing.
     */
    @NonNull
    public static Typeface loadDefaultFont(@NonNull DefaultFontType type, @NonNull Context context) {
        Typeface typeface = getTypeface(fontTypeFor(type), context);
        if (typeface != null) {
            return typeface;
        }
        switch (type) {
            case HEADLINE:
            case SEMIBOLD:
            case BOLD:
            case EXTRABOLD:
                return Typeface.DEFAULT_BOLD;
            default:
                return Typeface.DEFAULT;
        }
    }

    @NonNull
    public static Typeface getTypefaceForType(@NonNull DefaultFontType type, @NonNull Context context) {
        return loadDefaultFont(type, context);
    }

    /**
     * The font a StyledText style names at index 0 (a DefaultFontType ordinal). Without one, the
     * text style decides: bold styles get BOLD, the rest REGULAR.
     */
    @NonNull
    public static Typeface loadFontFromStyle(int textStyle, @NonNull TypedArray styledText, @NonNull Context context) {
        int ordinal = styledText.getInteger(0, -1);
        DefaultFontType[] types = DefaultFontType.defaultFontTypes;
        DefaultFontType type;
        if (ordinal >= 0 && ordinal < types.length) {
            type = types[ordinal];
        } else {
            type = (textStyle & Typeface.BOLD) != 0 ? DefaultFontType.BOLD : DefaultFontType.REGULAR;
        }
        return loadDefaultFont(type, context);
    }
}
