/*
 * Coarse activity categories that detailed activity types reduce to.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

enum class ActivityType {

    Running, Cycling, Other, Walking, Swimming
}
