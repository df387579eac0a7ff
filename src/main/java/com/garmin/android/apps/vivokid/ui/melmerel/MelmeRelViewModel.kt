/*
 * Holds the state of a screen that edits a kid's band settings, stride lengths and step goal, and
 * loads and saves them in coroutines on Dispatchers.Default under one supervisor job. Each
 * editable value is kept as an original and a current copy: refresh sets both from the services,
 * the screen edits the current copy, and the is...Changed checks compare the two. A refresh or
 * save requested while the previous one is still active is dropped, and results reach observers
 * through LiveData by postValue. saveKid first sends the profile and step goal, then hands over to
 * save, while saveInstanceState and the constructor carry the edited copies across re-creation.
 */
package com.garmin.android.apps.vivokid.ui.melmerel

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import core.kid.KidProfile2 as CymeVio
import app.device.gdi.PersistentServiceManager
import app.device.dao.LegacyDeviceDataDao
import app.family.sync.FamilyMemberManager
import app.util2.FutureResult
import app.util2.Logger2
import app.platform.mobile.apps.kids.util.asError
import app.platform.mobile.apps.kids.util.asSuccess
import app.concurrent.interop.CoroutineInterop

import com.garmin.android.apps.vivokid.game.PlayerManager
import com.garmin.android.apps.vivokid.game.network.response.AchievementListResponse
import com.garmin.android.apps.vivokid.game.network.response.WorldListResponse
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import com.garmin.android.apps.vivokid.network.api.gc.UserProfileApi
import com.garmin.android.apps.vivokid.network.api.gc.WellnessApi
import com.garmin.android.apps.vivokid.network.dto.steps.StepGoal
import com.garmin.android.apps.vivokid.network.manager.DeviceDataManager
import com.garmin.android.apps.vivokid.network.response.AlarmDto
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings
import com.garmin.android.apps.vivokid.network.response.user.StrideLength
import com.garmin.android.apps.vivokid.network.response.user.StrideType
import com.garmin.android.apps.vivokid.services.device.GdiProxy
import com.garmin.android.apps.vivokid.util.enums.CustomStepIconType
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import com.google.common.primitives.UnsignedInteger
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

import app.util.CommonUtils.supportsDynamicIcons
import app.util.asyncToFuture
import common.util.supportsCustomStrideLength

import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import org.joda.time.LocalDate

/**
 * Also its own CoroutineScope, so every launch or async called on the view model itself rather
 * than inside a nested scope becomes a child of supervisorJob and is cancelled by onCleared.
 */
class MelmeRelViewModel(savedInstanceState: Bundle?) : ViewModel(), CoroutineScope {
    /**
     * A SupervisorJob, so one failed load or save does not cancel the scope and block later calls.
     */
    private val supervisorJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + supervisorJob

    /**
     * Written by refresh with the requested type, by save with Full on success, and with an error
     * by either; clearRefresh resets it to null.
     */
    private val refreshMutable = MutableLiveData<FutureResult<MelmeRelRefreshType>>()
    private val worldsMutable = MutableLiveData<FutureResult<Unit>>()
    /**
     * Receives the loaded settings or the load error; clearDeviceSettings resets it to null.
     */
    private val deviceSettingsMutable = MutableLiveData<FutureResult<DeviceSettings?>>()
    private val loadingMutable = MutableLiveData<Boolean>()
    private val savingMutable = MutableLiveData<Boolean>()

    val refreshState: LiveData<FutureResult<MelmeRelRefreshType>>
        get() = refreshMutable
    val worldsState: LiveData<FutureResult<Unit>>
        get() = worldsMutable
    val loadingState: LiveData<Boolean>
        get() = loadingMutable
    val savingState: LiveData<Boolean>
        get() = savingMutable

    /**
     * The running load and save, checked with isActive to drop overlapping calls and set back to
     * null in each job's finally block.
     */
    private var loadJob: Job? = null
    private var saveJob: Job? = null
    
    /**
     * Restored from the bundle written by saveInstanceState, or null without a bundle; each
     * original value is the baseline its is...Changed check compares against, while the public
     * copies are what the screen edits.
     */
    private var originalDeviceSettings = savedInstanceState?.getParcelable<DeviceSettings>(BUNDLE_ORIGINAL_DEVICE_SETTINGS)
    var deviceSettings = savedInstanceState?.getParcelable<DeviceSettings>(BUNDLE_DEVICE_SETTINGS)
    private var originalWalkStride = savedInstanceState?.getParcelable<StrideLength>(BUNDLE_ORIGINAL_WALK_STRIDE)
    private var originalRunStride = savedInstanceState?.getParcelable<StrideLength>(BUNDLE_ORIGINAL_RUN_STRIDE)
    var walkStride = savedInstanceState?.getParcelable<StrideLength>(BUNDLE_WALK_STRIDE)
    var runStride = savedInstanceState?.getParcelable<StrideLength>(BUNDLE_RUN_STRIDE)
    private var originalStepGoal = savedInstanceState?.getParcelable<StepGoal>(BUNDLE_ORIGINAL_STEP_GOAL)
    var stepGoal = savedInstanceState?.getParcelable<StepGoal>(BUNDLE_STEP_GOAL)

    //This information is not needed on orientation change
    var loaded = false
        private set
    var worlds: WorldListResponse? = null
        private set
    var achievements: AchievementListResponse? = null
        private set

    /**
     * Compares with equals of DeviceSettings; when both are null it counts as unchanged.
     */
    val isSettingsChanged: Boolean
        get() = deviceSettings != originalDeviceSettings

    val isStepGoalChanged: Boolean
        get() = stepGoal != originalStepGoal

    /**
     * True when either stride differs, for example an edited walk stride with an untouched run
     * stride gives true.
     */
    val isStrideChanged: Boolean
        get() = walkStride != originalWalkStride || runStride != originalRunStride

    val originalSettings: DeviceSettings?
        get() = this.originalDeviceSettings

    /**
     * The settings as the screen edits them.
     */
    val settings: DeviceSettings?
        get() = deviceSettings

    /**
     * Kept here so the flags outlive a configuration change: a refresh the screen waits for, and a
     * save whose result bandResults still has to deliver.
     */
    var isRefreshing = false
    var isBandPending = false

    private val bandMutable = MutableLiveData<FutureResult<DeviceSettings?>>()

    /**
     * The outcome of saveKid: the saved settings, or the error that stopped the save.
     */
    fun bandResults(): LiveData<FutureResult<DeviceSettings?>> = bandMutable

    /**
     * Posting null means an observer attached later receives null instead of the last save result
     * again.
     */
    fun clearBandPending() {
        bandMutable.postValue(null)
    }

    /**
     * Replaces only the edited copy; the original stays, so isSettingsChanged and hasAlarmChanges
     * still compare against the loaded values.
     */
    fun updateSettings(settings: DeviceSettings?) {
        deviceSettings = settings
    }

    /**
     * Alarms added, changed or removed since the settings were loaded.
     */
    fun hasAlarmChanges(): Boolean = deviceSettings?.alarms != originalDeviceSettings?.alarms

    /**
     * Sends the kid's profile when it changed and the step goal when it changed, then saves the band
     * settings like save (a Jr1 band, one without dynamic icons, is sent the alarms); the outcome
     * comes through bandResults.
     */
    fun saveKid(familyId: UnsignedInteger, kid: CymeVio, kidChanged: Boolean, unitId: Long, alarms: ArrayList<AlarmDto>?) {
        isBandPending = true
        setSaving(true)
        launch {
            // The profile is sent before the step goal; a failure in either skips the band save
            // entirely and is reported only through bandResults.
            try {
                if (kidChanged) {
                    FamilyMemberManager.editKid(familyId.toLong(), kid.kid).await()
                }
                val goal = stepGoal
                if (goal != null && isStepGoalChanged) {
                    WellnessApi.editStepGoal(kid.kid, LocalDate.now(), goal).await()
                    // Becomes the new baseline, so isStepGoalChanged is false afterwards and a
                    // repeated save does not resend the same goal.
                    originalStepGoal = goal
                }
            } catch (e: Exception) {
                Logger2.warn("MelmeRelViewModel", "Failed to save the child's profile", e)
                bandMutable.postValue(e.asError())
                setSaving(false)
                return@launch
            }
            // Example: unitId 0 gives jr1 false whatever the device type; a positive unitId with a
            // stored type lacking dynamic icons gives true.
            val jr1 = unitId > 0L && !supportsDynamicIcons(LegacyDeviceDataDao.getDeviceByKidId(kid.kidId)?.garminDeviceType)
            // A null alarm list becomes an empty one; save launches its own job and reports
            // through refreshState and bandResults.
            save(familyId, kid, jr1, unitId, alarms ?: ArrayList())
        }
    }

    override fun onCleared() {
        // Cancels every load, save and stride request still running in this scope.
        supervisorJob.cancel()
        super.onCleared()
    }

    fun setLoading(loading: Boolean) {
        loadingMutable.postValue(loading)
    }

    fun setSaving(saving: Boolean) {
        savingMutable.postValue(saving)
    }

    fun clearRefresh() {
        refreshMutable.postValue(null)
    }

    fun clearDeviceSettings() {
        deviceSettingsMutable.postValue(null);
    }

    /**
     * Writes all eight values under the keys the constructor reads back, so edits in progress and
     * their baselines survive re-creation.
     */
    fun saveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putParcelable(BUNDLE_ORIGINAL_DEVICE_SETTINGS, originalDeviceSettings)
        savedInstanceState.putParcelable(BUNDLE_DEVICE_SETTINGS, deviceSettings)
        savedInstanceState.putParcelable(BUNDLE_ORIGINAL_WALK_STRIDE, originalWalkStride)
        savedInstanceState.putParcelable(BUNDLE_ORIGINAL_RUN_STRIDE, originalRunStride)
        savedInstanceState.putParcelable(BUNDLE_WALK_STRIDE, walkStride)
        savedInstanceState.putParcelable(BUNDLE_RUN_STRIDE, runStride)
        savedInstanceState.putParcelable(BUNDLE_ORIGINAL_STEP_GOAL, originalStepGoal)
        savedInstanceState.putParcelable(BUNDLE_STEP_GOAL, stepGoal)
    }

    fun refresh(type: MelmeRelRefreshType, context: Context, kid: CymeVio, avatarsNeeded: Boolean = false) {
        // A call made while a load is active is dropped together with its type and avatarsNeeded.
        if (loadJob?.isActive == true) return
        setLoading(true)
        loadJob = launch {
            // Keeps the loading state visible for at least the standard execution time.
            val delayTask = async { delay(MinimumExecutionCall.STANDARD_EXECUTION) }
            try {
                // Inside coroutineScope a failed child async, such as the achievements request,
                // cancels the whole load and is rethrown into the outer catch.
                coroutineScope {
                    val scopeJob = coroutineContext[Job]!!
                    // The kid's band as last stored; unit id 0 when none is stored.
                    val lastSyncedDevice = LegacyDeviceDataDao.getDeviceByKidId(kid.kidId)
                    val unitId = lastSyncedDevice?.unitId ?: 0L
                    // Started first so the settings request overlaps the stride, worlds and
                    // achievements requests. A kid without a band has no band settings (null).
                    val settingsTask = CoroutineInterop.futureToAsync(
                            if (unitId > 0L) fetchDeviceSettings(kid, unitId) else Futures.immediateFuture<DeviceSettings?>(null), scopeJob)

                    // Only requested when avatarsNeeded; otherwise achievements keeps whatever
                    // value it held before.
                    val achievementsRequest = if (avatarsNeeded) {
                        async {
                            val list = CoroutineInterop.futureToAsync(fetchAchievements(kid, context), scopeJob).await()
                            val listIcon = list?.deviceIcons
                            val iconTypes = if (list != null && listIcon != null) {
                                CustomStepIconType.fromDeviceIcons(listIcon)
                            } else {
                                null
                            }
                            // A missing or empty icon list is only logged; the list itself is
                            // still returned and stored.
                            if (iconTypes == null || iconTypes.isEmpty()) {
                                Logger2.warn("MelmeRelViewModel", "Received an empty avatar list for a non-Jr1 device.")
                            }
                            list
                        }
                    } else {
                        null
                    }

                    val deviceType = lastSyncedDevice?.garminDeviceType
                    // fetchStrideLength calls async on the view model itself, so these run under
                    // supervisorJob rather than this load scope and a failure shows up only at
                    // await.
                    val walkStrideTask = fetchStrideLength(StrideType.Walking, kid, deviceType)
                    val runStrideTask = fetchStrideLength(StrideType.Running, kid, deviceType)

                    // Both awaits come before any assignment, so if either fetch fails neither
                    // stride pair is changed.
                    try {
                        val walk = walkStrideTask.await()
                        val run = runStrideTask.await()
                        originalWalkStride = walk
                        walkStride = walk
                        originalRunStride = run
                        runStride = run
                    } catch (e: Exception) {
                        //Task failure should not break the rest of the page. Continue to the next steps instead.
                    }
                    // The kid's step goal as the service holds it; a kid without one keeps none
                    // (the supervisor scope keeps that failure from cancelling this load).
                    try {
                        val goal = supervisorScope { WellnessApi.getStepGoal(kid.kid, LocalDate.now()).await() }
                        originalStepGoal = goal
                        stepGoal = goal
                    } catch (e: Exception) {
                        Logger2.warn("MelmeRelViewModel", "No step goal loaded for the child")
                    }

                    // An Achievements refresh skips the world list; a failed world fetch ends the
                    // load in the outer catch.
                    if (type in listOf(MelmeRelRefreshType.Full, MelmeRelRefreshType.Worlds)) {
                        worlds = CoroutineInterop.futureToAsync(fetchWorlds(kid), scopeJob).await()
                        worldsMutable.postValue(Unit.asSuccess())
                    }

                    // Null for a kid without a stored band; both copies are reset together so
                    // isSettingsChanged starts out false.
                    val preferencesResponse = settingsTask.await()
                    Logger2.debug("MelmeRelViewModel", "Successfully loaded Preference Settings for Device-Specific Settings update")
                    deviceSettings = preferencesResponse
                    originalDeviceSettings = preferencesResponse
                    deviceSettingsMutable.postValue(preferencesResponse.asSuccess())
                    if (achievementsRequest != null) {
                        achievements = achievementsRequest.await()
                    }
                    // Waits out the minimum display time before refreshState reports success.
                    delayTask.await()
                    refreshMutable.postValue(type.asSuccess())
                    loaded = true
                }
            } catch (exception: Exception) {
                Logger2.warn("MelmeRelViewModel", "Failed to load Preference Settings for Device-Specific Settings update")
                // Any failure posts the same error to both LiveData, and loaded still becomes
                // true.
                deviceSettingsMutable.postValue(exception.asError())
                refreshMutable.postValue(exception.asError())
                loaded = true
            } finally {
                // Runs on success, failure and cancellation, so the loading state is cleared on
                // every path.
                loadingMutable.postValue(false)
                loadJob = null
            }
        }
    }

    fun save(familyId: UnsignedInteger, kid: CymeVio, jr1: Boolean, unitId: Long, alarms: ArrayList<AlarmDto>) {
        // A save requested while another is active is dropped.
        if (saveJob?.isActive == true) return
        setSaving(true)
        saveJob = launch {
            val scopeJob = coroutineContext[Job]!!
            // Snapshot of the edited settings at launch; when it is null no settings are sent and
            // the success result carries null.
            val settings = deviceSettings
            val preferencesTask = if (settings != null) {
                CoroutineInterop.futureToAsync(DeviceDataManager.getInstance().saveDeviceSettings(kid, settings), scopeJob)
            } else {
                null
            }

            // Does nothing for non-jr1 devices. For jr1, `unitId` is passed as the device id, and
            // that fetch must finish before the alarms are sent.
            val infoTask = async {
                if (jr1) {
                    CoroutineInterop.futureToAsync(fetchDeviceSettings(kid, unitId), scopeJob).await()
                    GdiProxy.getInstance().sendJr1Settings(alarms)
                }
            }

            // strideTask also calls async on the view model itself, and each stride function
            // catches its own errors, so a failed stride write is only logged.
            val strideTasks = listOf(
                    strideTask(StrideType.Walking, kid),
                    strideTask(StrideType.Running, kid)
            )

            try {
                strideTasks.awaitAll()
            } catch (e: Exception) {
                Logger2.warn("MelmeRelViewModel", "Failed to save child's Stride Settings", e)
            }

            // Only the settings save and, for jr1, the alarm send decide success or failure; the
            // stride results do not.
            try {
                preferencesTask?.await()
                Logger2.debug("MelmeRelViewModel", "Successfully saved child's Preference Settings for Device-Specific Settings update")
                if (jr1) {
                    infoTask.await()
                    Logger2.debug("MelmeRelViewModel", "Successfully saved child's First Run settings")
                }
                refreshMutable.postValue(MelmeRelRefreshType.Full.asSuccess())
                // bandResults carries the snapshot taken at launch, not any edit made while the
                // save ran.
                bandMutable.postValue(settings.asSuccess())
                refreshFamily()
            } catch (e: Exception) {
                Logger2.warn("MelmeRelViewModel", "Failed to save child's Preference Settings for Device-Specific Settings update", e)
                refreshMutable.postValue(e.asError())
                bandMutable.postValue(e.asError())
            } finally {
                // Clears the saving state on every path, including the one saveKid started with
                // setSaving(true).
                savingMutable.postValue(false)
                saveJob = null
            }
        }
    }

    /**
     * Resolves the device service and returns null without a request when it reports the kid's
     * band as NOT_SETUP; a null service is not equal to NOT_SETUP, so the world list is still
     * fetched by account id.
     */
    private fun fetchWorlds(kid: CymeVio) : ListenableFuture<WorldListResponse?> {
        return FluentFuture.from(asyncToFuture { PersistentServiceManager.instance.getDeviceService() })
                .transformAsync({ gdiProxy ->
                    if(gdiProxy?.getDeviceStatus(kid.kidId) == GdiProxy.DeviceStatus.NOT_SETUP){
                        Futures.immediateFuture(null)
                    } else {
                        PlayerManager.getInstance().getWorldList(kid.account.id.toString())
                    }
                }, MoreExecutors.directExecutor())
    }

    /**
     * Queues the kid's asset download first and requests achievements only after that future
     * completes; a failed download fails the returned future.
     */
    private fun fetchAchievements(kid: CymeVio, context: Context) : ListenableFuture<AchievementListResponse?> {
        return FluentFuture.from( PlayerManager.getInstance().queueAssetDownload(kid, false, false, context))
                .transformAsync({    PlayerManager.getInstance().getAchievements(kid, false)    }, MoreExecutors.directExecutor())
    }

    private fun fetchDeviceSettings(kid: CymeVio, deviceId: Long): ListenableFuture<DeviceSettings?> {
        return DeviceDataManager.getInstance().getDeviceSettings(kid.account, deviceId)
    }

    /**
     * Example: a null device type makes the let yield null, null == true is false, and the result
     * is a Deferred that completes with null and makes no request.
     */
    private fun fetchStrideLength(type: StrideType, kid: CymeVio, device: GarminDeviceType?): Deferred<StrideLength?> =
        if (device?.let { supportsCustomStrideLength(it) } == true) {
            async { UserProfileApi.getStrideLength(type, kid.account.oauthToken, kid.account.oauthSecret).await() }
        } else {
            async { null }
        }

    /**
     * Picks the call from the pair: current null deletes, original null with a current value
     * creates, both present updates. For example, a walk stride set where none was loaded is
     * created on the service.
     */
    private fun strideTask(type: StrideType, kid: CymeVio): Deferred<Unit> {
        val (original, current) = when(type){
            StrideType.Walking -> originalWalkStride to walkStride
            StrideType.Running -> originalRunStride to runStride
        }
        return when{
            current == null -> async { deleteStrideLengthTask(type, kid) }
            original == null -> async { createStrideLengthTask(type, current, kid) }
            else -> async { updateStrideLengthTask(type, current, kid) }
        }
    }

    suspend fun refreshFamily(){
        FamilyMemberManager.refreshFamilyInfo()
    }

    /**
     * refresh treats Full and Worlds alike, both loading the world list, while Achievements skips
     * it; the value is echoed back in refreshState.
     */
    enum class MelmeRelRefreshType{
        Full, Worlds, Achievements
    }

    /**
     * Ignores modelClass and always builds a MelmeRelViewModel, so the unchecked cast holds
     * only when that class is requested.
     */
    class ViewModelFactory(private val savedState: Bundle?): ViewModelProvider.Factory{
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MelmeRelViewModel(savedState) as T
        }
    }

    companion object{
        /**
         * Keys shared by saveInstanceState and the constructor; each must stay unique within the
         * bundle.
         */
        private const val BUNDLE_DEVICE_SETTINGS = "MelmeRelViewModel_deviceSettings"
        private const val BUNDLE_ORIGINAL_DEVICE_SETTINGS = "MelmeRelViewModel_originalDeviceSettings"
        private const val BUNDLE_WALK_STRIDE = "MelmeRelViewModel_walkStride"
        private const val BUNDLE_ORIGINAL_WALK_STRIDE = "MelmeRelViewModel_originalWalkStride"
        private const val BUNDLE_RUN_STRIDE = "MelmeRelViewModel_runStride"
        private const val BUNDLE_ORIGINAL_RUN_STRIDE = "MelmeRelViewModel_originalRunStride"
        private const val BUNDLE_STEP_GOAL = "MelmeRelViewModel_stepGoal"
        private const val BUNDLE_ORIGINAL_STEP_GOAL = "MelmeRelViewModel_originalStepGoal"
    }
}

/**
 * Catches every exception after logging, so the Deferred from strideTask completes normally even
 * when the service call fails; the create and update functions below handle errors the same way.
 */
private suspend fun deleteStrideLengthTask(strideType: StrideType, kid: CymeVio){
    try{
        Logger2.debug("MelmeRelViewModel", "Deleting ${strideType.name} stride length for child.")
        UserProfileApi.deleteStrideLength(strideType, kid.account.oauthToken, kid.account.oauthSecret).await()
        Logger2.debug("MelmeRelViewModel", "Successfully Deleted ${strideType.name} stride length for child.")
    } catch(e: Exception){
        Logger2.warn("MelmeRelViewModel", "Failed to Delete ${strideType.name} stride length for child.")
    }
}

private suspend fun createStrideLengthTask(strideType: StrideType, length: StrideLength, kid: CymeVio){
    try{
        Logger2.debug("MelmeRelViewModel", "Creating ${strideType.name} stride length for child.")

        UserProfileApi.createStrideLength(strideType, length, kid.account.oauthToken, kid.account.oauthSecret).await()
        Logger2.debug("MelmeRelViewModel", "Successfully created ${strideType.name} stride length for child.")
    }  catch(e: Exception){
        Logger2.warn("MelmeRelViewModel", "Failed to create ${strideType.name} stride length for child.")
    }
}

private suspend fun updateStrideLengthTask(strideType: StrideType, length: StrideLength, kid: CymeVio){
    try{
        Logger2.debug("MelmeRelViewModel", "Updating ${strideType.name} stride length for child.")
        UserProfileApi.updateStrideLength(strideType, length, kid.account.oauthToken, kid.account.oauthSecret).await()
        Logger2.debug("MelmeRelViewModel", "Successfully updated ${strideType.name} stride length for child.")
    }  catch(e: Exception){
        Logger2.warn("MelmeRelViewModel", "Failed to update ${strideType.name} stride length for child.")
    }
}
