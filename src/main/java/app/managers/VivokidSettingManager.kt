/*
 * Keeps app settings in a private SharedPreferences file, "vivokid_settings", which is opened
 * lazily from the app context the first time it is used. The typed getters return null when a key
 * is absent, and the setters remove the key when given null. migrateSettings upgrades stored
 * settings from older version numbers to version 6, one step at a time. performSignOut clears the
 * session and then, in the background, waits for the notification settings request before calling
 * clearUserData. clearUserData resets user preferences, caches, connection state and the cache
 * database, and then launches clearAppState, which stops device services and clears the main
 * database.
 */
package app.managers

import android.content.Context
import android.content.SharedPreferences
import app.cache.db.CacheManager
import app.connections.ConnectionsManager
import app.device.gdi.PersistentServiceManager
import app.promo.dao.PromotionsManager
import app.signin.SignInManager
import app.user.data.UserDataManager
import app.concurrent.interop.CoroutineInterop
import app.util.CommonUtils
import app.util2.CoinTransactionUtil
import app.util2.CommentUtil
import app.util2.DeviceTokenUpdater
import app.util2.DeviceUtil
import app.util2.Family2 as FamilyUtil
import app.util2.Logger2 as Logger
import app.util2.NotificationUnregisterCallback
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.network.api.gc.NotificationApi
import com.garmin.android.apps.vivokid.network.manager.ChoresDataManager
import com.garmin.android.apps.vivokid.network.response.UserProfileDto
import com.garmin.android.apps.vivokid.network.response.notification.NotificationSettings
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity
import com.garmin.android.apps.vivokid.ui.welcome.account.MarketingActivity
import com.garmin.android.apps.vivokid.util.UserUtil
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.concurrent.withLock

object VivokidSettingManager {
    /**
     * The preferences file is opened on first access, so the app context from VivokidApp must
     * already be available at that point.
     */
    private val sharedPreferences: SharedPreferences by lazy(SettingsPreferencesProvider)

    /**
     * Implementing the function type lets this object be passed straight to lazy as the
     * initializer.
     */
    private object SettingsPreferencesProvider : () -> SharedPreferences {
        override fun invoke(): SharedPreferences =
            getContext().getSharedPreferences("vivokid_settings", Context.MODE_PRIVATE)
    }

    fun getContext(): Context{
    return    VivokidApp.getAppContext()
    }
    fun getPreferences(): SharedPreferences{
    return    sharedPreferences
    }

    @JvmStatic
    fun hasKey(key: String) = (getPreferences().contains(key))

    /**
     * The contains check is needed because getInt's default of 0 cannot tell a stored 0 from an
     * absent key. An absent key returns null, while a stored 0 returns 0.
     */
    @JvmStatic
    fun getIntOrNull(key: String) =
            if (getPreferences().contains(key)) getPreferences().getInt(key, 0) else null

    @JvmStatic
    fun getLongOrNull(key: String) =
            if (getPreferences().contains(key)) getPreferences().getLong(key, 0) else null

    /**
     * No contains check is needed here, because getString with a null default already returns null
     * for an absent key.
     */
    @JvmStatic
    fun getStringOrNull(key: String) =
            getPreferences().getString(key, null)


    /**
     * This uses the same contains check as getIntOrNull, so a stored false and an absent key stay
     * distinct.
     */
    @JvmStatic
    fun getBooleanOrNull(key: String) =
            if (getPreferences().contains(key)) getPreferences().getBoolean(key, false) else null




    /**
     * The session is cleared and sign-in suppressed before this returns. Everything else runs
     * later on the Default dispatcher, so callers must not expect user data to be gone when it
     * returns.
     */
    @JvmStatic
    fun performSignOut(tag: String) {
        Logger.info(tag, "Signing user out")

        SignInManager.clearSession()
        SignInManager.setSuppressed(true)

        // Wait for the notification settings request before clearing user data
        GlobalScope.launch(Dispatchers.Default) {
            coroutineScope {
                try {
                    // The callback runs on a direct executor, that is, on whichever thread
                    // completes the future.
                    val unregisterFuture: ListenableFuture<NotificationSettings> = NotificationApi.getNotificationSettings()
                    FluentFuture.from(unregisterFuture).addCallback(
                        NotificationUnregisterCallback(), MoreExecutors.directExecutor()
                    )
                    // This suspends until the notification request finishes, bound to the
                    // surrounding Job. Any Exception from the request is swallowed, so a failed
                    // request still reaches clearUserData.
                    CoroutineInterop.futureToAsync(unregisterFuture, this.coroutineContext[Job]!!).await()
                } catch (e: Exception) {
                } // do nothing

                clearUserData(tag)
            }
        }
    }

    @JvmStatic
    fun removeKey(key: String) = getPreferences().edit().remove(key).apply()

    /**
     * A null value removes the key, so a later getIntOrNull returns null rather than a stale
     * number.
     */
    @JvmStatic
    fun putIntOrRemove(key: String, value: Int?) =
            if (value != null) getPreferences().edit().putInt(key, value).apply()
            else removeKey(key)
    @JvmStatic
    fun putLongOrRemove(key: String, value: Long?) =
        if (value != null) getPreferences().edit().putLong(key, value).apply()
        else removeKey(key)
    @JvmStatic
    fun putBooleanOrRemove(key: String, value: Boolean?) =
            if (value != null) getPreferences().edit().putBoolean(key, value).apply()
            else removeKey(key)
    /**
     * The Android SharedPreferences editor treats a null string as a removal of the key.
     */
    @JvmStatic
    fun putString2(key: String, value: String?) = getPreferences().edit().putString(key, value).apply()

    /**
     * The names other code reads and writes settings by; each is the member above it.
     */
    @JvmStatic
    fun putString(key: String, value: String?) = putString2(key, value)

    /**
     * This relies on putString2's null handling: a null value removes the key.
     */
    @JvmStatic
    fun putStringOrRemove(key: String, value: String?) = putString2(key, value)

    @JvmStatic
    fun getStringOrNullByKey(key: String) = getStringOrNull(key)

    @JvmStatic
    fun getInt(key: String) = getIntOrNull(key)

    @JvmStatic
    fun getBoolean(key: String) = getBooleanOrNull(key)

    /**
     * All the removals go into one editor and are committed with a single apply. An empty argument
     * list returns early, without opening an editor.
     */
    @JvmStatic
    fun removeKeys(vararg keys: String) {
        if (keys.isEmpty()) return
        val prefs = getPreferences()
        prefs.edit().apply {
            keys.forEach {
                remove(it)
            }
        }.apply()
    }

    /**
     * When the version key is absent, version 6 is written and no keys are removed. Otherwise
     * every block whose threshold exceeds the stored version runs, in order. For example, a stored
     * 3 runs the blocks below 4, 5 and 6, then writes 6.
     */
    fun migrateSettings() {
        if (!hasKey("vivokid_settings_version")) {
            putIntOrRemove("vivokid_settings_version", 6)
        } else {
            val version = getIntOrNull("vivokid_settings_version") ?: 6
            if (version != 6) {
                val prefs = getPreferences()
                // Removals collect in this one editor and are applied together with the version
                // write at the end. The putBooleanOrRemove calls inside the blocks use their own
                // editors and apply at once.
                val edit = prefs.edit()
                if (version < 1) {
                    edit.remove("choresDbOldestTimeStamp")
                    edit.remove("choresDbShouldGenerateProgressStreak")
                    edit.remove("choresDbHistoryCreated")
                    edit.remove("choresDefaultSynced")
                }
                if (version < 2) {
                    edit.remove("keyIsAccountCreatedNow")
                    edit.remove("choresDbSyncErrorsCount")
                    edit.remove("rewardsDefaultSynced")
                    putBooleanOrRemove("keyNeedsImagesMigrated", true)
                }
                if (version < 3) {
                    // A stored version below 2 reaches both this block and the one before it, so
                    // the same true value is written twice.
                    putBooleanOrRemove("keyNeedsImagesMigrated", true)
                }
                if (version < 4) {
                    CoinTransactionUtil.clearBaseCoinMap()
                    CommonUtils.clearChoresDeletionDate()
                    CommonUtils.setCoinsUpdated(true)
                }
                if (version < 5) {
                    // A profile is built from the older keys only when none is set yet. The reads
                    // below still see the old values, because the removals queued in edit have not
                    // been applied yet.
                    if (UserUtil.userProfile == null) {
                        // A missing role set gives an empty list, and a missing name or ID becomes
                        // an empty string.
                        val roles = prefs.getStringSet("userGCUserRoles", HashSet())
                        UserUtil.userProfile = (UserProfileDto(
                                prefs.getString("userName", ""),
                                prefs.getString("userFullName", ""),
                                prefs.getString("keyUserProfileId", ""),
                                ArrayList(roles ?: HashSet())))
                    }
                    edit.remove("userName")
                    edit.remove("userFullName")
                    edit.remove("keyUserProfileId")
                    edit.remove("userGCUserFullName")
                    edit.remove("userGCUserRoles")
                }
                if (version < 6) {
                    edit.remove("keySettingsAutoSync")
                    edit.remove("keySettingsPasscodeLock")
                    edit.remove("keySettingsShowNotifications")
                    edit.remove("keySettingsShowChoreNotifications")
                    edit.remove("keySettingsShowActivityNotifications")
                    edit.remove("keySettingsUpdateChoresDailyNotWeekly")
                    edit.remove("keySettingsUpdateChoresTime")
                    edit.remove("keySettingsUpdateChoresDays")
                    edit.remove("keyTutorialActivity")
                    edit.remove("keyTutorialChores")
                    edit.remove("keyTutorialRewards")
                    edit.remove("keyTutorialDashboard")
                    edit.remove("keyTutorialLeaderboard")
                    edit.remove("keySkipSyncPopup")
                    edit.remove("keySuppressDeviceSoftwareUpdateDownloads")
                    edit.remove("keyNewDeviceWasPaired")
                    edit.remove("keyNotificationProvider")
                    edit.remove("keyApkExpansionDownloadProgress")
                    edit.remove("last_log_timestamp")
                    edit.remove("keyChoreOrder")
                }
                // The version number is written in the same batch as the queued removals.
                edit.putInt("vivokid_settings_version", 6).apply()
            }
        }
    }

    /**
     * Called on logout
     * Cleans up all user data related preferences
     */
    @JvmStatic
    fun clearUserData(logTag: String) {
        // The steps below clear credentials, rating prompts, family, device and kid-mode data, and
        // in-memory caches before the database work at the end.
        UserUtil.clearUserCredentials()

        removeKey("keyRateAppGoalAvailableTimestamp")
        removeKey("keyRateAppPositiveExperience")
        removeKey("keyRateAppDoNotShowAgain")
        removeKey("keyRateAppPositiveAvailableTimestamp")
        removeKey("keyRateAppGoalMet")



        ChoresDataManager.onLeaveFamily()

        FamilyUtil.clearFamilyDetails()
        DeviceUtil.clearConnectedDevices()

        removeKeys(
                "keyKidMode",
                "keyPasscode",
                "keyKidModeAutoApproveChores",
                "keyKidModeAutoApproveRewards")

        FamilyUtil.clearFamily()

        UserUtil.clearFamilySettings()

        ConnectionActionListener.clear()

        CoinTransactionUtil.clearBaseCoinMap()
        CommonUtils.clearChoresDeletionDate()
        CommentUtil.clearLastCommenter()
        KidHubActivity.resetLastRefresh()
        MarketingActivity.clearOptInState()

        // Band Care
        putLongOrRemove("BAND_CARE_LAST_DATE_SHOWN", 0)
        // The Band Care values are reset to 0 or false instead of being removed, so hasKey still
        // reports them as present.
        putLongOrRemove("BAND_CARE_FIRST_DATE_SHOWN", 0)
        putBooleanOrRemove("BAND_CARE_BAND_FIT_ALREADY_SHOWN", false)

        // The usage counters are zeroed on the shared statistics instance.
        val statistics = AppStatistics.getInstance()
        statistics.timesOpened = 0
        statistics.deviceSyncedTimes = 0
        statistics.firstPairDate = 0
        PromotionsManager.resetCheckDate()
        UserDataManager.clearCountryCache()

        // Connections manager
        val firstScope = ConnectionsManager.scope
        // The new Job is assigned before the old one is cancelled, so ConnectionsManager.scope is
        // already replaced when the old scope's work is cancelled.
        ConnectionsManager.scope = Job()
        firstScope.cancel()

        // The family fetch time and its pending result are nulled while this lock is held, so they
        // are cleared together.
        ConnectionsManager.CachedUserLock.withLock {
            ConnectionsManager.lastFamilyFetch = null
            ConnectionsManager.familyConnectionsDeferred = null
        }
        // The individual connections cache is reset the same way, under its own lock.
        ConnectionsManager.CachedIndividualConnectionsLock.withLock {
            ConnectionsManager.lastIndividualFetch = null
            ConnectionsManager.individualConnectionsDeferred = null
        }
        DeviceTokenUpdater.clearFirebaseTokenRegistered()

        Logger.debug(logTag, "Clean database")
        // Clear Cache manager database
        CacheManager.getInstance().also {
            // All tables are dropped, then onCreate rebuilds the empty schema on the same database
            // handle.
            it.cacheDatabase.dropAllTables(it.database)
            it.cacheDatabase.onCreate(it.database)
        }

        // Stop the persistent service if no devices remain
        PersistentServiceManager.instance.stopIfNoDevices()

        // clearAppState is launched without waiting for it, so this method returns before device
        // services stop and the main database is cleared.
        GlobalScope.launch {
            clearAppState(logTag)
        }
    }
}
