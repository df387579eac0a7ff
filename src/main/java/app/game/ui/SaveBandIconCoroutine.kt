/*
 * Saves the kid held in kidRef to the family on the server. On success it updates the local kid
 * cache, marks the game session installed and fires the sync-reminder game event, in that order.
 * All steps share one try block, so a failed edit skips the later steps.
 */
package app.game.ui

import android.util.Log
import app.cache.db.KidCache
import app.family.sync.FamilyMemberManager
import app.managers.GameSessionTracker
import app.util2.Family2
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.ui.game.PlayerProfileActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import org.cocos2dx.cpp.GameEventType

class SaveBandIconCoroutine(private val activity: PlayerProfileActivity, private val kidRef: Ref.ObjectRef<Kid>) {
    suspend operator fun invoke() {
        coroutineScope {
            try {
                FamilyMemberManager.editKid(Family2.familyId.toLong(), kidRef.element).await()
                KidCache.getInstance().updateKid(kidRef.element)
                GameSessionTracker.getInstance().markInstalled()
                activity.gameService.triggerEvent(GameEventType.DisplaySyncReminder.eventName)
            } catch (e: Throwable) {
                // Cancellation is rethrown so the calling coroutine still ends when cancelled.
                if (e is CancellationException) throw e
                // Any other failure is logged and swallowed, which leaves the cache and session state
                // untouched.
                Log.w(PlayerProfileActivity::class.java.simpleName, "Failed to edit band icon", e)
            }
        }
    }
}
