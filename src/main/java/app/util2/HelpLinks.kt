/*
 * Builds help web addresses from fixed hosts and the current locale and passes them to
 * CommonUtils.openUrl. openManual puts the manuals locale from CommonUtils into the path.
 * openAppPage maps the OS locale through LocaleEnum.fromOsLocale, uses its formatLocale and
 * appends a fixed app id.
 */
package app.util2

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.locale.region.LocaleEnum
import app.util.CommonUtils

object HelpLinks {
    fun openManual(activity: FragmentActivity) {
        val uri =
            Uri.parse("$SUPPORT_MANUALS_HOST/${CommonUtils.getManualsLocale(activity)}/GUID-9D30551D-82B5-4706-9BD7-E9CECE24E370.html")
        CommonUtils.openUrl(activity, uri)
    }

    fun openAppPage(activity: FragmentActivity) {
        val uri = Uri.parse(
            "$APP_PAGE/${
                LocaleEnum.fromOsLocale(
                    CommonUtils.getCurrentLocale(
                        activity
                    )
                ).formatLocale
            }/apps/${APP_UUID}"
        )
        CommonUtils.openUrl(activity, uri)
    }

    private const val SUPPORT_MANUALS_HOST = "https://manuals.vendor.example/manuals/webhelp/vivofitjr2"
    private const val APP_PAGE = "https://apps.vendor.example"
    private const val APP_UUID = "00000000-0000-0000-0000-000000000000"
}
