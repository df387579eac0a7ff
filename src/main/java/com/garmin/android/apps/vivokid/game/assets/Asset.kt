/*
 * Describes one file to download from a package. The file's path is resolved against the package
 * URL into an absolute URL with a percent-encoded path. A copy of the path without query
 * parameters is kept for local storage under a root folder, and paths that would land outside that
 * folder are rejected.
 */
package com.garmin.android.apps.vivokid.game.assets

import app.util.CommonUtils

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.net.URI
import java.net.URLEncoder

class Asset @Throws(
    UnsupportedEncodingException::class,
    MalformedURLException::class,
    URISyntaxException::class
) constructor(
    downloadPath: String,
    val md5: String,
    packageUrl: String
) {
    val strippedPath: String = CommonUtils.withoutQueryParams(downloadPath)

    // Absolute url with its path percent-encoded, keeping the "/" separators
    val fullDownloadUrl: URL

    init {
        // Url resolving to absolute
        val tempUrl = URI(packageUrl).resolve(downloadPath).toURL()
        val path = tempUrl.path
        // Encoding the whole path also turns each / into %2F, so those are restored to keep the
        // directory structure.
        val encodedPath = URLEncoder.encode(path, "UTF-8").replace("%2F", "/")
        fullDownloadUrl = URL(tempUrl.toString().replace(path, encodedPath))
    }

    var downloadState: AssetDownloadState? = null

    fun getDestinationFile(rootFile: File): File {
        val destination = File(rootFile, strippedPath)
        val basePath = File(rootFile, "").canonicalPath
        // Canonical paths collapse .. segments, so a strippedPath such as ../x resolves outside
        // the root and fails the check below; the root itself is allowed.
        val destinationPath = destination.canonicalPath
        val basePrefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        if (destinationPath != basePath && !destinationPath.startsWith(basePrefix)) {
            throw IllegalArgumentException("Asset path is outside of the root folder: $strippedPath")
        }
        return destination
    }
}
