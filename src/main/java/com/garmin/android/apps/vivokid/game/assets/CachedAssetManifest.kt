package com.garmin.android.apps.vivokid.game.assets

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.util.withoutQueryParams
import com.garmin.android.apps.vivokid.game.network.response.AssetManifest

import com.squareup.moshi.Json

import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URISyntaxException

/**
 * Class representing a an asset manifest that has been downloaded from the server.
 *
 * @see [CachedAssetInfo]
 */
@Keep
data class CachedAssetManifest(
    @Json(name = "packageUrl") val packageUrl: String,
    @Json(name = "remoteManifestUrl") val remoteManifestUrl: String,
    @Json(name = "version") val version: String,
    @Json(name = "searchPaths") val searchPaths: List<String>,
    @Json(name = "assets") val assets: Map<String, CachedAssetInfo>,
    @Json(name = "downloadState") private val downloadStateInt: Int?
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<CachedAssetManifest> {
            // Reads must follow writeToParcel's order exactly: three strings, the search-path
            // list, the asset count, each key/info pair, then the state flag. Any mismatch shifts
            // every later field.
            override fun createFromParcel(parcel: Parcel): CachedAssetManifest {
                val packageUrl = parcel.readString()!!
                val remoteManifestUrl = parcel.readString()!!
                val version = parcel.readString()!!
                val searchPaths = parcel.createStringArrayList()!!
                val assetsSize = parcel.readInt()
                val assets = mutableMapOf<String, CachedAssetInfo>()
                repeat(assetsSize) {
                    val key = parcel.readString()!!
                    val cachedAssetInfo = CachedAssetInfo.CREATOR.createFromParcel(parcel)
                    assets[key] = cachedAssetInfo
                }
                // A leading 1 means an id follows and 0 means null, so a stored id of 0 stays
                // distinct from a missing state.
                val downloadState = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }
                return CachedAssetManifest(packageUrl, remoteManifestUrl, version, searchPaths, assets, downloadState)
            }

            override fun newArray(size: Int): Array<CachedAssetManifest?> = arrayOfNulls(size)
        }

        /**
         * Create a [CachedAssetManifest] from the server [AssetManifest] instance.
         *
         * @param manifest The downloaded manifest descriptor.
         * @param assetList The currently existing associated Asset instances hashed by names.
         * @param success True if the download succeeded.
         * @return A [CachedAssetManifest] with the same general values as the passed in [AssetManifest] and with the
         * same file data as the passed in [Asset]s.
         * @throws IllegalArgumentException If the number of assets don't match, or if there was a name mismatch.
         */
        fun fromServerManifest(
            manifest: AssetManifest,
            assetList: Map<String, Asset>,
            success: Boolean
        ): CachedAssetManifest {
            // With the lookup below, this equal-size check means every manifest entry must have a
            // matching Asset, or construction fails.
            if (assetList.size != manifest.assets.size) {
                throw IllegalArgumentException(
                    "There should be a corresponding Asset for every manifest asset"
                )
            }
            val assetMap = mutableMapOf<String, CachedAssetInfo>()
            manifest.assets.entries.forEach {
                // Keys are stored without query parameters, so assetList must be keyed by these
                // stripped names too.
                val name = withoutQueryParams(it.key)
                val updatedAsset = assetList[name] ?: throw IllegalArgumentException("Asset for ${it.key} not found in list")
                // The checksum comes from the server entry, but the download state comes from the
                // local Asset; a null state stays null.
                assetMap[name] = CachedAssetInfo(it.value.md5, updatedAsset.downloadState?.id)
            }
            return CachedAssetManifest(
                manifest.packageUrl,
                manifest.remoteManifestUrl,
                manifest.version,
                manifest.searchPaths,
                assetMap,
                if (success) AssetDownloadState.Success.id else null
            )
        }
    }

    /**
     * Extract the download state enum value from the integer value.
     *
     * @return An [AssetDownloadState] parsed from the integer value. If the value is null or invalid, return null.
     */
    fun getDownloadState(): AssetDownloadState? {
        // A null or unknown id matches nothing and falls through to null.
        AssetDownloadState.values().forEach {
            if (it.id == downloadStateInt) {
                return it
            }
        }
        return null
    }

    /**
     * Convert a [CachedAssetManifest] to a map of [Asset]s, each keyed by [Asset.getStrippedPath].
     */
    @Throws(UnsupportedEncodingException::class, MalformedURLException::class, URISyntaxException::class)
    fun toAssetMap(): Map<String, Asset> {
        // Entries are re-keyed by strippedPath rather than the stored key; if two keys map to the
        // same path, toMap keeps the last.
        return assets.map { (key, value) ->
            val asset = Asset(key, value.md5, packageUrl)
            // Copy over the downloaded state
            asset.downloadState = value.getDownloadState()
            asset.strippedPath to asset
        }.toMap()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageUrl)
        parcel.writeString(remoteManifestUrl)
        parcel.writeString(version)
        parcel.writeStringList(searchPaths)
        parcel.writeInt(assets.size)
        assets.forEach { (key, info) ->
            parcel.writeString(key)
            info.writeToParcel(parcel, 0)
        }
        // Writes 1 then the id, or a lone 0, matching the flag read in createFromParcel.
        downloadStateInt?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
