/*
 * Waits five seconds on the calling coroutine, then finishes the pairing sync.
 */
package app.sync

import kotlinx.coroutines.delay

suspend fun PairingSyncHandler.awaitFirstSyncComplete() {
    delay(5000L)
    completeSync()
}
