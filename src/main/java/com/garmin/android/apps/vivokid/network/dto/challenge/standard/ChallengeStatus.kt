/*
 * Challenge states with numeric ids: every state except Ready has started, and Stopped, Locked and
 * Completed have finished.
 */
package com.garmin.android.apps.vivokid.network.dto.challenge.standard

enum class ChallengeStatus(val id: Long) {
    Ready(0L),
    Started(1L),
    Stopped(2L),
    Locked(3L),
    Completed(4L);

    fun hasStarted(): Boolean = this !== Ready

    fun hasFinished(): Boolean = when (this) {
        Stopped, Locked, Completed -> true
        else -> false
    }
}
