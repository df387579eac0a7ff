package app.melmerel

import android.net.Uri
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.network.api.it.ManualsApi
import com.garmin.android.apps.vivokid.ui.melmerel.KidDeviceActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

class ManualSelectCoroutine(private val activity: KidDeviceActivity, private val skuRef: Ref.ObjectRef<String>) {
    suspend operator fun invoke() {
        val localeRef = Ref.ObjectRef<String>()
        // The locale is read once, before the request starts, and sent in underscore form.
        localeRef.element = CommonUtils.toUnderscoreFormat(CommonUtils.getCurrentLocale(activity))
        // Fetches the device manuals in a child scope and opens the first one
        coroutineScope {
            try {
                val responseDeferred = ManualsApi.getManuals(localeRef.element, skuRef.element)
                val manualsResponse = responseDeferred.await()
                // A missing or empty manual list takes the same path as a failed request: the
                // general owner's manual of the band type is opened instead.
                if (manualsResponse != null && manualsResponse.manuals?.isNotEmpty() == true) {
                    // Only the first manual is opened; any others are ignored.
                    val link = manualsResponse.manuals.first().link
                    val parsedLink = Uri.parse(link)
                    CommonUtils.openUrl(activity, parsedLink)
                } else {
                    activity.openOwnersManual()
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                activity.openOwnersManual()
            }
        }
    }
}
