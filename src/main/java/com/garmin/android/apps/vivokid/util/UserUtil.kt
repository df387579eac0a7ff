/*
 * Keeps the signed-in user's token, secret, email, profile, role and flags in settings under fixed
 * keys. The profile and oauth records are stored as JSON built with Moshi. Readers return an empty
 * string, false, epoch zero or null when a key is absent, and JSON that fails to parse is logged
 * and read as null. getOauth guards a background oauth refresh with a lock so that callers
 * arriving at the same time share one running job, then each reads whatever oauth that job stored.
 */
package com.garmin.android.apps.vivokid.util

import androidx.annotation.Keep
import com.garmin.android.apps.vivokid.network.api.it.OauthApi
import com.garmin.android.apps.vivokid.network.dto.family.Role
import com.garmin.android.apps.vivokid.network.dto.oauth.ItOauth
import com.garmin.android.apps.vivokid.network.response.UserProfileDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import app.util.CommonUtils
import app.util2.Logger2
import app.managers.VivokidSettingManager
import app.ids.util.text.FragmentViewFinder
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

@Keep
object UserUtil {
    private const val mTag = "UserUtil"

    private const val userTokenKey = "userToken"
    private const val itOauthKey = "UserUtil_itOauth"
    private const val userProfileKey = "keyUserProfile"
    private const val userRoleKey = "keyUserRole"
    private const val nameConfirmedKey = "keyNameConfirmed"
    private const val userEmailKey = "keyUserEmail"
    private const val userTokenSecretKey = "userTokenSecret"
    private const val userProfileNextCheckTimeKey = "keyUserProfileNextCheckTime"
    private const val appEulaFirstTimeKey = "keyAppEulaFirstTime"

    /**
     * Last refresh job chosen by getOauth; it is read and replaced only while mOauthRefreshLock is
     * held.
     */
    private var mOauthRefreshTask: Job? = null
    private val mOauthRefreshLock = ReentrantLock()

    /**
     * Removes the token, secret, EULA key, email, profile, name flag and stored oauth, but leaves
     * the role and the profile check time; clearFamilySettings removes the role separately.
     */
    @JvmStatic
    fun clearUserCredentials() {
        Logger2.info(mTag, "Clearing user credentials")

        VivokidSettingManager.removeKey(userTokenKey)
        VivokidSettingManager.removeKey(userTokenSecretKey)

        VivokidSettingManager.removeKey(appEulaFirstTimeKey)
        VivokidSettingManager.removeKey(userEmailKey)
        VivokidSettingManager.removeKey(userProfileKey)
        VivokidSettingManager.removeKey(nameConfirmedKey)
        VivokidSettingManager.removeKey(itOauthKey)
    }

    @JvmStatic
    fun clearFamilySettings() {
        VivokidSettingManager.removeKey(userRoleKey)
    }

    /**
     * A missing token reads as an empty string, which isUserSignedIn treats as signed out; the log
     * records only the token's length.
     */
    @JvmStatic
    var userToken: String
        get() = VivokidSettingManager.getStringOrNull(userTokenKey) ?: ""
        set(value) {
            VivokidSettingManager.putString2(userTokenKey, value)
            Logger2.info(mTag, "Updated $userTokenKey (length ${value.length})")
        }

    /**
     * A new Moshi adapter is built on every read and write; a stored string that fails to parse is
     * logged and yields null, just as a missing key does.
     */
    private var itOauth: ItOauth?
        get() = VivokidSettingManager.getStringOrNull(itOauthKey)?.let {
            try {
                CommonUtils.buildMoshi().adapter(ItOauth::class.java).fromJson(it)
            } catch (e: Exception) {
                FragmentViewFinder.logError(e, StringBuilder().append("Failed to parse from json: "), ItOauth::class.java.simpleName)
                null
            }
        }
        set(value) {
            VivokidSettingManager.putString2(itOauthKey, CommonUtils.buildMoshi().adapter(ItOauth::class.java).toJson(value))
        }

    @JvmStatic
    var userProfile: UserProfileDto?
        @JvmName("readUserProfile") get() = VivokidSettingManager.getStringOrNull(userProfileKey)?.let {
            try {
                CommonUtils.buildMoshi().adapter(UserProfileDto::class.java).fromJson(it)
            } catch (e: Exception) {
                FragmentViewFinder.logError(e, StringBuilder().append("Failed to parse from json: "), UserProfileDto::class.java.simpleName)
                null
            }
        }
        /**
         * Every write, including a null profile, moves userProfileNextCheckTime to one day after
         * the current time.
         */
        @JvmName("writeUserProfile") set(value) {
            val json = CommonUtils.buildMoshi().adapter(UserProfileDto::class.java).toJson(value)
            VivokidSettingManager.putString2(userProfileKey, json)
            userProfileNextCheckTime = DateTime.now().plusDays(1)
        }

    @JvmStatic
    var userProfileNextCheckTime: DateTime
        get() = DateTime(VivokidSettingManager.getLongOrNull(userProfileNextCheckTimeKey) ?: 0L)
        set(value) {
            VivokidSettingManager.putLongOrRemove(userProfileNextCheckTimeKey, value.millis)
        }

    @JvmStatic
    var userRole: Role?
        @JvmName("readUserRole") get() = VivokidSettingManager.getIntOrNull(userRoleKey)?.let { role ->
            Role.values().firstOrNull { it.number == role }
        }
        @JvmName("writeUserRole") set(value) {
            VivokidSettingManager.putIntOrRemove(userRoleKey, value?.number)
        }

    @JvmStatic
    var nameConfirmed: Boolean
        get() = VivokidSettingManager.getBooleanOrNull(nameConfirmedKey) ?: false
        set(value) {
            VivokidSettingManager.putBooleanOrRemove(nameConfirmedKey, value)
        }

    @JvmStatic
    var userEmail: String
        @JvmName("readUserEmail") get() = VivokidSettingManager.getStringOrNull(userEmailKey) ?: ""
        @JvmName("writeUserEmail") set(value) {
            VivokidSettingManager.putString2(userEmailKey, value)
        }

    @JvmStatic
    val hasUserProfile: Boolean
        get() = userProfile != null

    @JvmStatic
    val username: String
        get() = userProfile?.userName ?: ""

    @JvmStatic
    val gcUserFullName: String
        @JvmName("readGcUserFullName") get() = userProfile?.fullName ?: ""

    @JvmStatic
    val gcUserRoles: Set<String>
        get() = userProfile?.userRoles?.toSet() ?: HashSet()

    @JvmStatic
    var userTokenSecret: String
        get() = VivokidSettingManager.getStringOrNull(userTokenSecretKey) ?: ""
        set(value) {
            VivokidSettingManager.putString2(userTokenSecretKey, value)
            Logger2.info(mTag, "Updated $userTokenSecretKey (length ${value.length})")
        }

    @JvmStatic
    val isUserSignedIn: Boolean
        @JvmName("readUserSignedIn") get() = userToken.isNotEmpty()

    /**
     * Function forms of the properties above, as callers write them.
     */
    @JvmStatic
    fun getUserProfile(): UserProfileDto? = userProfile

    @JvmStatic
    fun setUserProfile(profile: UserProfileDto?) {
        userProfile = profile
    }

    @JvmStatic
    fun getUserRole(): Role? = userRole

    @JvmStatic
    fun setUserRole(role: Role?) {
        userRole = role
    }

    @JvmStatic
    fun getUserEmail(): String = userEmail

    @JvmStatic
    fun setUserEmail(email: String) {
        userEmail = email
    }

    @JvmStatic
    fun getGcUserFullName(): String = gcUserFullName

    @JvmStatic
    fun isUserSignedIn(): Boolean = isUserSignedIn

    /*
     * Tries the stored refresh token first and falls back to exchanging the user token.
     */
    private fun refreshOauth() = GlobalScope.launch(Dispatchers.IO) {
        // The refresh-token path yields null when there is no stored oauth, no refresh token, or a
        // refresh expiry already past; a missing refresh expiry counts as not expired.
        val oauth = itOauth?.let {
            val refreshToken = it.refreshToken
            when {
                refreshToken == null -> null
                it.refreshExpiresOn?.isBeforeNow == true -> null
                else -> coroutineScope {
                    try {
                        // Any exception from the request or its await is logged and becomes null,
                        // so the user-token exchange below runs.
                        OauthApi.refreshToken(refreshToken).await().toItOauth()
                    } catch (e: Exception) {
                        FragmentViewFinder.logError(e, FragmentViewFinder.newBuilder("Failed to refresh oauth with refresh token. "), mTag)
                        null
                    }
                }
            }
        }

        // Return early so the exchange below cannot overwrite a successful refresh.
        if (oauth != null) {
            itOauth = oauth
            return@launch
        }

        val token = userToken
        // Stores the exchange result, or null when the user token is empty or the exchange fails,
        // which also clears the oauth stored earlier.
        itOauth = if (token.isNotEmpty()) {
            coroutineScope {
                try {
                    OauthApi.exchangeGcOauth(token).await()
                } catch (e: Exception) {
                    FragmentViewFinder.logError(e, FragmentViewFinder.newBuilder("Failed to exchange GC oauth token. "), mTag)
                    null
                }
            }
        } else {
            null
        }
    }

    /*
     * Starts a refresh when no oauth is stored, when the stored one carries the given token,
     * or when it has expired; a refresh already running is reused and awaited.
     */
    suspend fun getOauth(token: String? = null): ItOauth? {
        // Example: the stored oauth has token A and a future expiry. getOauth("A") starts a
        // refresh, while getOauth("B"), or a call with the default null, starts nothing and
        // returns the stored oauth. A job that is still active is reused instead of starting a
        // second one.
        val task = mOauthRefreshLock.withLock {
            (mOauthRefreshTask?.takeIf { it.isActive }
                ?: itOauth.let { oauth ->
                    if (oauth != null && oauth.token != token) {
                        if (oauth.expiresOn?.isBeforeNow == true) refreshOauth() else null
                    } else {
                        refreshOauth()
                    }
                }).also { mOauthRefreshTask = it }
        }
        // The join runs outside the lock, so other callers can attach to the same job while it
        // runs; the result is read again from storage after the job finishes.
        task?.join()
        return itOauth
    }
}
