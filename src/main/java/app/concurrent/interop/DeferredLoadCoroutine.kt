/*
 * Starts the loader in the given scope and races it against a loading deferral. If the data
 * arrives first, it goes straight into the live data. Otherwise the placeholder value is posted,
 * then the data after a further short delay. Whichever path takes the shared lock first cancels
 * the other's supervisor job.
 */
package app.concurrent.interop

import androidx.lifecycle.MutableLiveData
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class DeferredLoadCoroutine<T>(private val loader: suspend () -> T,
                          private val liveData: MutableLiveData<T>,
                          private val value: T) {

    fun start(scope: CoroutineScope) {
        // The lock is created per call, so it only orders the two coroutines started by this call.
        val lock = ReentrantLock();

        val postJob = SupervisorJob()
        val delayJob = SupervisorJob()

        val job = scope.async {
            loader.invoke()
        }

        // Posts the loaded data directly if it arrives before the loading deferral elapses.
        scope.launch(context=Dispatchers.Default + postJob) {
            val data = job.await()
            lock.withLock {
                // This is false when the delay path already took the lock and cancelled postJob.
                if (isActive) {
                    delayJob.cancel()

                    liveData.postValue(data)
                }
            }
        }

        // Otherwise posts the placeholder value first, then the loaded data after a short delay.
        scope.launch(context=Dispatchers.Default + delayJob) {
            delay(MinimumExecutionCall.LOADING_UI_DEFERRAL)

            lock.withLock {
                // This is false when the data path already posted and cancelled delayJob.
                if(isActive) {
                    postJob.cancel()

                    liveData.postValue(value)

                    launch {
                        delay(MinimumExecutionCall.SHORT_EXECUTION)

                        // The data is posted only after the short delay, even if it arrived
                        // sooner, so the placeholder stays visible at least that long.
                        liveData.postValue(job.await())
                    }
                }
            }
        }
    }
}
