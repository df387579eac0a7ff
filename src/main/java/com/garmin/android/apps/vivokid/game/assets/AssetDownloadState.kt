/*
 * Download outcomes, each with the numeric id stored in cached asset info.
 */
package com.garmin.android.apps.vivokid.game.assets

enum class AssetDownloadState(val id: Int) {
    Success(2)
}
