/*
 * Names the two stride kinds and maps each to a lowercase key.
 */
package com.garmin.android.apps.vivokid.network.response.user

enum class StrideType {
    Walking, Running;

    val key: String
        get() = when (this) {
            Walking -> "walking"
            Running -> "running"
        }
}
