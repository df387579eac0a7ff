/*
 * Holds one developer world change for a kid. setWorld starts the change through PlayerManager,
 * posts null as the loading marker through withLoadingDeferral, and then posts either the
 * requested part number or the error as a FutureResult. Only one change runs at a time, and
 * onCleared cancels a pending one.
 */
package com.garmin.android.apps.vivokid.ui.more.settings.developer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import core.kid.KidProfile2 as CymeVio2
import app.util2.FutureResult
import app.util2.FutureUtil
import com.garmin.android.apps.vivokid.game.GameService
import com.garmin.android.apps.vivokid.game.PlayerManager
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

class AdventureSelectionViewModel : ViewModel() {

    private val worldResult = MutableLiveData<FutureResult<String>>()

    var worldFuture: ListenableFuture<Void>? = null
        private set

    init {
        worldResult.postValue(FutureResult(null, null))
    }

    fun setWorld(kid: CymeVio2, partNumber: String, gameService: GameService) {
        // Calls made while a change is pending are ignored; once the future is done, a new change
        // can start.
        if (worldFuture == null || worldFuture?.isDone == true) {
            val setWorldFuture =
                PlayerManager.getInstance().setPlayerWorldDev(kid, partNumber, gameService)

            worldFuture = FutureUtil.withLoadingDeferral(setWorldFuture) {
                worldResult.postValue(null)
            }

            FluentFuture.from(worldFuture as ListenableFuture<Void>)
                .addCallback(object : FutureCallback<Void?> {
                    override fun onSuccess(result: Void?) {
                        // Success carries the part number that was passed in, since the future
                        // itself returns no value.
                        worldResult.postValue(FutureResult(partNumber, null))
                    }

                    override fun onFailure(t: Throwable) {
                        worldResult.postValue(FutureResult(null, t))
                    }
                }, MoreExecutors.directExecutor())
        }
    }

    fun getWorldResult(): LiveData<FutureResult<String>> {
        return worldResult
    }

    override fun onCleared() {
        FutureUtil.cancelAllFutures(worldFuture)
        super.onCleared()
    }


    fun clearWorldError() {
        // Changes the current value without posting, so the error is not reported again when the
        // value is redelivered.
        worldResult.value?.error = null
    }


}
