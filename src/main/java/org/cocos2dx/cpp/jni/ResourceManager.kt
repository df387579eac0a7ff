/*
 * A singleton of JNI-bound native functions that resolve asset paths, splash screen paths and TMX
 * resource JSON, and that report a map's asset update progress, completion or failure.
 */
package org.cocos2dx.cpp.jni

object ResourceManager {
    /**
     * Calling these before their native library is loaded throws UnsatisfiedLinkError.
     */
    external fun getFullPathForFilename(filename: String): String

    external fun getSplashScreenLandPath(worldId: String, resolution: Int): String
    external fun getSplashScreenPath(worldId: String, resolution: Int, isTablet: Boolean): String

    external fun getMapResourcesJsonForTmx(filename: String): String

    external fun broadcastAssetUpdateComplete(mapId: Int, worldStoragePath: String, searchPaths: Array<String>, didDownloadUpdates: Boolean)
    external fun broadcastAssetUpdateFailed(mapId: Int)
    external fun broadcastAssetProgress(mapId: Int, progress: Float)
}
