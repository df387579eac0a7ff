/*
 * Describes a downloadable asset package parsed from JSON: a package URL, a remote manifest URL, a
 * version, search paths and a map from asset path to its MD5 info. toAssetMap turns those entries
 * into Asset objects tied to packageUrl. The parcel layout is the three strings, the search path
 * list, an entry count, then each key followed by that entry's AssetInfo data, and
 * createFromParcel reads exactly that order.
 */
package com.garmin.android.apps.vivokid.game.network.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.game.assets.Asset

import com.squareup.moshi.Json

import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URISyntaxException

@Keep
data class AssetManifest(
    @Json(name = "packageUrl")
    val packageUrl: String,
    @Json(name = "remoteManifestUrl")
    val remoteManifestUrl: String,
    @Json(name = "version")
    val version: String,
    @Json(name = "searchPaths")
    val searchPaths: List<String>,
    @Json(name = "assets")
    val assets: Map<String, AssetInfo>,
) : Parcelable {

    /**
     * Converts to a Map<String, Asset>, keyed by each asset's stripped path
     */
    @Throws(UnsupportedEncodingException::class, MalformedURLException::class, URISyntaxException::class)
    fun toAssetMap(): Map<String, Asset> {
        // If two entries produce the same stripped path, toMap keeps the Asset from the later
        // entry.
        return assets.map {
            val asset = Asset(it.key, it.value.md5, packageUrl)
            asset.strippedPath to asset
        }.toMap()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetManifest> = object : Parcelable.Creator<AssetManifest> {

            override fun createFromParcel(source: Parcel): AssetManifest {
                val packageUrl = source.readString()!!
                val remoteManifestUrl = source.readString()!!
                val version = source.readString()!!
                val searchPaths = source.createStringArrayList()!!
                // The count written by writeToParcel says how many key and AssetInfo pairs follow;
                // each AssetInfo is read inline through its own CREATOR.
                val assetsSize = source.readInt()
                val assets = mutableMapOf<String, AssetInfo>()
                for (i in 0 until assetsSize) {
                    val key: String? = source.readString()
                    val value = AssetInfo.CREATOR.createFromParcel(source)
                    assets[key ?: ""] = value
                }
                return AssetManifest(packageUrl, remoteManifestUrl, version, searchPaths, assets)
            }

            override fun newArray(size: Int): Array<AssetManifest?> = arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(packageUrl)
            writeString(remoteManifestUrl)
            writeString(version)
            writeStringList(searchPaths)
            writeInt(assets.size)
            for (e in assets.entries) {
                writeString(e.key)
                // Writes the AssetInfo fields directly after its key with no header, which is what
                // createFromParcel expects.
                e.value.writeToParcel(dest, 0)
            }
        }
    }
}
