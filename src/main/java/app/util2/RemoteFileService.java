/*
 * Maps abstract font weights to typefaces. For the default locale's language, LocaleFonts holds
 * either a set of bundled FontType values or all nulls. loadDefaultFont returns the bundled font
 * when one is set, and otherwise a system sans-serif family of similar weight. loadFontFromStyle
 * reads an integer attribute, turns it into a DefaultFontType and defers to loadDefaultFont, while
 * loadFont resolves a FontType through TypefaceCache by its TTF path.
 */
package app.util2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;

import app.managers.TypefaceCache;

import com.garmin.android.apps.vivokid.util.enums.DefaultFontType;
import com.garmin.android.apps.vivokid.util.enums.FontType;

import java.util.Locale;

/**
 * Resolves typefaces for font types, using the bundled Nunito fonts for
 * supported languages and system fonts otherwise.
 */
public class RemoteFileService {

    /**
     * Built once when the class is initialised, so the choice reflects the default locale at that
     * moment and a later locale change does not alter it.
     */
    public static final LocaleFonts localeFonts = new LocaleFonts();

    public static class LocaleFonts {

        @Nullable
        public final FontType extraBold,
                regular,
                light,
                semiBold,
                semiBoldAlt,
                bold,
                extraBoldAlt;

        private LocaleFonts() {

            // Only the language code is compared, so en-US and en-GB both take the bundled branch;
            // any language outside the list falls to default.
            switch (Locale.getDefault().getLanguage()) {
                case "en":
                case "fr":
                case "it":
                case "de":
                case "es":
                case "pl":
                case "pt":
                case "da":
                case "nl":
                case "fi":
                case "sv":
                case "cs":
                case "sk":
                case "nb":
                    extraBold = FontType.NUNITO_EXTRABOLD;
                    regular = FontType.NUNITO_REGULAR;
                    light = FontType.NUNITO_LIGHT;
                    semiBold = FontType.NUNITO_SEMIBOLD;
                    // In this branch MEDIUM and SEMIBOLD both end up on the Nunito semibold face.
                    semiBoldAlt = semiBold;
                    bold = FontType.NUNITO_BOLD;
                    extraBoldAlt = FontType.NUNITO_EXTRABOLD;
                    break;
                default:
                    // All seven fields are null together, which loadDefaultFont treats as the
                    // signal to use system fonts.
                    extraBold = null;
                    regular = null;
                    light = null;
                    semiBold = null;
                    semiBoldAlt = null;
                    bold = null;
                    extraBoldAlt = null;
                    break;
            }
        }
    }

    public static Typeface loadFont(FontType fontType, Context context) {
        return TypefaceCache.instance.loadTypeface(context, fontType.getTtfPath());
    }

    public static Typeface loadFontFromStyle(@StyleableRes int styleIndex, TypedArray styledAttributes, Context context) {
        // A missing attribute reads as 0; with an array of length n, any index of n or more falls
        // back to REGULAR.
        int defaultFontIndex = styledAttributes.getInteger(styleIndex,0);
        DefaultFontType defaultFontType = defaultFontIndex < DefaultFontType.defaultFontTypes.length ?
                DefaultFontType.defaultFontTypes[defaultFontIndex] :
                DefaultFontType.REGULAR;
        return loadDefaultFont(defaultFontType, context);
    }

    public static Typeface loadDefaultFont(DefaultFontType defaultFontType, Context context) {
        FontType localizedFontType;

        // Each case reads its localized field first; a null field means the locale has no bundled
        // fonts, so a system family is returned directly and the final loadFont is skipped.
        switch (defaultFontType) {
            case LIGHT:
                localizedFontType = localeFonts.light;
                if (localizedFontType == null) {
                    return Typeface.create("sans-serif-light", Typeface.NORMAL);
                }
                break;
            case MEDIUM:
                localizedFontType = localeFonts.semiBold;
                if (localizedFontType == null) {
                    return Typeface.create("sans-serif-medium", Typeface.NORMAL);
                }
                break;
            case SEMIBOLD:
                localizedFontType = localeFonts.semiBoldAlt;
                if (localizedFontType == null) {
                    return Typeface.create("sans-serif-medium", Typeface.NORMAL);
                }
                break;
            case BOLD:
                localizedFontType = localeFonts.bold;
                if (localizedFontType == null) {
                    return Typeface.create("sans-serif", Typeface.BOLD);
                }
                break;
            // BOLD, HEADLINE and EXTRABOLD share the same system bold fallback, so they differ
            // only when bundled fonts are in use.
            case HEADLINE:
                localizedFontType = localeFonts.extraBold;
                if (localizedFontType == null) {
                    return Typeface.create("sans-serif", Typeface.BOLD);
                }
                break;
            case EXTRABOLD:
                localizedFontType = localeFonts.extraBoldAlt;
                if (localizedFontType == null) {
                    return Typeface.create("sans-serif", Typeface.BOLD);
                }
                break;
            case REGULAR:
            // REGULAR and any value not named above use the regular field.
            default:
                localizedFontType = localeFonts.regular;
                if (localizedFontType == null) {
                    return Typeface.create("sans-serif", Typeface.NORMAL);
                }
                break;
        }

        // Reached only with a non-null FontType from one of the cases.
        return loadFont(localizedFontType, context);
    }
}
