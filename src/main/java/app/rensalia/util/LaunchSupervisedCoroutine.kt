/*
 * Launches a job that runs the block in a supervisor scope, so failing children don't cancel their
 * siblings.
 */
package app.rensalia.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

fun CoroutineScope.launchSupervised(block: suspend CoroutineScope.() -> Unit): Job = launch {
    supervisorScope {
        block()
    }
}
