package app.locale.region

import java.util.Locale

/**
 * A locale as the app store's pages name it in their path: language and country joined by a dash
 * ("en-US"), the language alone without a country.
 */
class LocaleEnum private constructor(val formatLocale: String) {
    companion object {
        @JvmStatic
        fun fromOsLocale(locale: Locale): LocaleEnum =
            LocaleEnum(if (locale.country.isNullOrEmpty()) locale.language else "${locale.language}-${locale.country}")
    }
}
