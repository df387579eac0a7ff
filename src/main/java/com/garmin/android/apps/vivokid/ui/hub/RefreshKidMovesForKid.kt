package com.garmin.android.apps.vivokid.ui.hub

import com.garmin.android.apps.vivokid.game.PlayerManager
import com.garmin.android.apps.vivokid.game.network.response.PlayerProgressResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import app.concurrent.interop.CoroutineInterop
import app.util2.Logger2
import core.kid.KidProfile2

/**
 * Loads the player progress of [kid] and updates the available moves of its hub item.
 */
internal suspend fun KidHubActivity.refreshKidMovesForKid(
    kid: KidProfile2,
    allowCache: Boolean
) = coroutineScope {
    // Any exception is logged and becomes null, so a failed lookup leaves this kid's move count
    // unchanged.
    val result: PlayerProgressResponse? = try {
        val progressFuture = PlayerManager.getInstance().getPlayerProgress(kid, allowCache)
        // bridge the future into a Deferred bound to this scope's job
        CoroutineInterop.futureToAsync(progressFuture, coroutineContext[Job]).await()
    } catch (e: Exception) {
        Logger2.error(KidHubActivity::class.java.simpleName, "Failed to refresh kid moves: ${e.message}")
        null
    }

    if (result != null) {
        // A kid removed from the hub list meanwhile is silently skipped.
        kidItems[kid.kidId]?.let { kidItem ->
            kidItem.availableMoves = result.availableMoves.size
        }
    }
}
