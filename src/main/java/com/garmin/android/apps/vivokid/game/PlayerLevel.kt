/*
 * Level number with the point thresholds where it and the next level begin.
 */
package com.garmin.android.apps.vivokid.game

data class PlayerLevel(
    val level: Short,
    val pointsForLevel: Int,
    val pointsForNextLevel: Int
)
