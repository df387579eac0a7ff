/*
 * Runs one add-moves request at a time through PlayerManager and publishes its state as LiveData
 * for the settings screen. The value starts as an empty FutureResult, turns null through
 * withLoadingDeferral while the request is pending, then holds Unit on success or the throwable on
 * failure. The activity resets it after handling it, and any pending future is cancelled when the
 * view model is cleared.
 */
package com.garmin.android.apps.vivokid.ui.more.settings.developer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garmin.android.apps.vivokid.game.PlayerManager
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

import core.kid.KidProfile2 as CymeVio
import app.util2.FutureResult
import app.util.cancelAllFutures
import app.util.withLoadingDeferral

@Suppress("UnstableApiUsage")
class DevMenuGameViewModel : ViewModel() {

    var movesResult = MutableLiveData<FutureResult<Unit>>()

    init {
        movesResult.postValue(FutureResult(null, null))
    }

    var addMovesFuture: ListenableFuture<Void>? = null

    fun clearResult() {
        // Changes the current value in place without posting, so observers are not notified.
        movesResult.value?.error = null
    }

    fun postEmptyResult() {
        movesResult.postValue(FutureResult(null, null))
    }

    fun getResult(): LiveData<FutureResult<Unit>> {
        return movesResult
    }

    public override fun onCleared() {
        cancelAllFutures(addMovesFuture)
        super.onCleared()
    }

    fun addMoves(kid: CymeVio, activeMinutes: String, moves: String) {
        // A call made while a request is still pending is dropped; a null or finished future lets
        // a new one start.
        if (addMovesFuture?.isDone == false) {
            return
        }

        // Both inputs are trimmed before toInt, so " 60 " parses as 60, while text that is not a
        // number throws NumberFormatException to the caller.
        addMovesFuture = PlayerManager.getInstance().addMoves(
            kid,
            activeMinutes.trim().toInt(),
            moves.trim().toInt()
        )
            .withLoadingDeferral(Runnable { movesResult.postValue(null) })

        // With the direct executor the callback runs on whichever thread completes the future, and
        // postValue passes the result to the main thread.
        FluentFuture.from( addMovesFuture!! )
            .addCallback( object : FutureCallback<Void?> {

                override fun onSuccess(result: Void?) {
                    movesResult.postValue( FutureResult( Unit, null ) )
                }

                override fun onFailure(t: Throwable) {
                    movesResult.postValue( FutureResult( null, t ) )
                }
            }, MoreExecutors.directExecutor() )
    }
}
