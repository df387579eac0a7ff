/*
 * Stores push tokens for two providers in VivokidSettingManager and picks which one to use from
 * the store channel. It also records whether the Firebase token has been registered.
 * addTokenCallback watches a registration future and sets that flag only when the future succeeds.
 */
package app.util2

import app.managers.VivokidSettingManager
import app.util2.Logger2 as Logger
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

object DeviceTokenUpdater {
    @JvmStatic
    fun getPushToken(): String? {
        // On the Baidu channel this returns the Baidu channel id, otherwise the Firebase token;
        // with the current channel constant it is always the Baidu value.
        return if (AppInfo.isBaiduChannel) {
            getBaiduChannelIdToken()
        } else {
            getFirebaseToken()
        }
    }

    @JvmStatic
    fun clearFirebaseTokenRegistered() {
        VivokidSettingManager.removeKey(keyFirebaseInstanceIDTokenRegistered)
    }

    @JvmStatic
    fun setFirebaseTokenRegistered(registered: Boolean) {
        VivokidSettingManager.putBooleanOrRemove(keyFirebaseInstanceIDTokenRegistered, registered)
    }

    @JvmStatic
    fun getFirebaseToken(): String? {
        return VivokidSettingManager.getStringOrNull(keyFirebaseInstanceIDToken)
    }

    /**
     * Stores the token Firebase issued to this install.
     */
    @JvmStatic
    fun setFirebaseToken(token: String) {
        VivokidSettingManager.putString(keyFirebaseInstanceIDToken, token)
    }

    @JvmStatic
    fun setBaiduChannelIdToken(token: String?) {
        // A null token is saved as an empty string rather than removing the key.
        VivokidSettingManager.putString(keyBaiduChannelIdToken, token ?: "")
    }

    private fun getBaiduChannelIdToken(): String? {
        return VivokidSettingManager.getStringOrNull(keyBaiduChannelIdToken)
    }

    fun addTokenCallback(tokenFuture: ListenableFuture<Void>) {
        // directExecutor runs the callback on whichever thread completes the future.
        FluentFuture.from(tokenFuture).addCallback(
            TokenCallback(),
            MoreExecutors.directExecutor()
        )
    }

    private class TokenCallback : FutureCallback<Void?> {
        override fun onSuccess(result: Void?) {
            Logger.debug(TAG, "Updated device token with Connect")
            setFirebaseTokenRegistered(true)
        }

        /**
         * Failure only logs, so the registered flag keeps its previous value.
         */
        override fun onFailure(t: Throwable) {
            Logger.warn(TAG, "Failed to update device token with Connect")
        }

        companion object {
            /**
             * Tags log lines with the outer object's class name.
             */
            private val TAG = DeviceTokenUpdater::class.java.name
        }
    }

    private const val keyBaiduChannelIdToken = "keyBaiduChannelIdToken"
    private const val keyFirebaseInstanceIDToken = "keyFirebaseInstanceIDToken"
    private const val keyFirebaseInstanceIDTokenRegistered = "keyFirebaseInstanceIDTokenRegistered"
}
