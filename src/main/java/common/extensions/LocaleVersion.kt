package common.extensions

import android.content.Context
import app.util.CommonUtils

/**
 * The text as shown in the app's current locale: its first letter in that locale's title case.
 */
fun String.getLocaleVersion(context: Context): String {
    val locale = CommonUtils.getCurrentLocale(context)
    return if (isEmpty()) this else substring(0, 1).toUpperCase(locale) + substring(1)
}
