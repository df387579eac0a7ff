/*
 * Fetches the rate-app status for the id in kidRef and copies its review flag into the
 * RateAppManager session flag.
 */
package app.hub.kids

import android.util.Log
import app.managers.RateAppManager
import app.concurrent.interop.CoroutineInterop
import com.garmin.android.apps.vivokid.network.manager.RateAppDataManager
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

class UpdateRateAppStatusCoroutine(private val activity: KidHubActivity, private val kidRef: Ref.ObjectRef<String>) {
    suspend operator fun invoke() {
        coroutineScope {
            try {
                // Adapts the future to an awaitable value bound to this scope's Job.
                val rateAppDto = CoroutineInterop.futureToAsync(
                    RateAppDataManager.getRateAppStatus(kidRef.element), coroutineContext[Job]).await()
                // A null DTO or a null flag both store false.
                RateAppManager.getInstance().mHasPromptedThisSession = rateAppDto?.isEnableReview ?: false
            } catch (e: Exception) {
                // On an exception the flag keeps its previous value, and only the message is
                // logged.
                Log.w(KidHubActivity::class.java.simpleName, "Failed to get rate app status: ${e.message}")
            }
        }
    }
}
