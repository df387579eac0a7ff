/*
 * Loads and saves device settings for one kid and copies a new alarm onto other kids' devices,
 * reporting each outcome through LiveData wrapped in FutureResult. saveSettings saves this kid's
 * settings, loadOtherMelmeRel fetches settings for every other cached kid into a map keyed by kid
 * id, and addAlarmToKids reads that map back from allSettingsLiveData, so it needs a finished load
 * first. Per-kid callbacks fill shared HashMaps inside synchronized blocks, and a successfulAsList
 * future posts the finished map once every call settles. onCleared cancels the pending futures.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.chores

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garmin.android.apps.vivokid.network.manager.DeviceDataManager
import com.garmin.android.apps.vivokid.network.response.AlarmDto
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings
import com.google.common.collect.Lists
import com.google.common.primitives.UnsignedInteger
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import app.util.CommonUtils
import app.cache.db.KidCache
import app.util2.FutureResult
import app.util2.FutureUtil
import core.kid.KidProfile2 as KidProfile
import java.util.ArrayList
import java.util.HashMap

/**
 * ViewModel that manages loading and saving the device settings for kids.
 */
class EditChoreViewModel(private val kid: KidProfile, private val kidId: Long) : ViewModel() {
    /**
     * Shared by loadOtherMelmeRel and addAlarmToKids. Each returns early while it is pending,
     * so only one of them runs at a time.
     */
    private var allSettingsFuture: ListenableFuture<List<DeviceSettings>>? = null
    /**
     * While this is pending, saveSettings ignores further calls.
     */
    private var saveFuture: ListenableFuture<DeviceSettings>? = null
    private val deviceSettingsLiveData = MutableLiveData<FutureResult<DeviceSettings>>()
    private val allSettingsLiveData = MutableLiveData<FutureResult<HashMap<UnsignedInteger, DeviceSettings>>>()
    private val alarmIdsLiveData = MutableLiveData<FutureResult<HashMap<UnsignedInteger, String>>>()
    /**
     * isSaving and this LiveData turn true when work starts; only clearSaving sets them back to
     * false, since no callback here resets them.
     */
    private var savingLiveData = MutableLiveData<Boolean>()
    var isSaving = false
        private set

    override fun onCleared() {
        FutureUtil.cancelAllFutures(allSettingsFuture, saveFuture)
        super.onCleared()
    }

    fun getDeviceSettingsLiveData(): LiveData<FutureResult<DeviceSettings>> {
        return deviceSettingsLiveData
    }

    fun getAllSettingsLiveData(): LiveData<FutureResult<HashMap<UnsignedInteger, DeviceSettings>>> {
        return allSettingsLiveData
    }

    fun getAlarmIdsLiveData(): LiveData<FutureResult<HashMap<UnsignedInteger, String>>> {
        return alarmIdsLiveData
    }

    fun getSavingLiveData(): LiveData<Boolean> {
        return savingLiveData
    }

    fun saveSettings(deviceSettings: DeviceSettings) {
        if (saveFuture != null && !saveFuture!!.isDone()) {
            return
        }
        isSaving = true
        savingLiveData.postValue(true)
        saveFuture = FutureUtil.withDefaultTimeout(DeviceDataManager.getInstance().saveDeviceSettings(this.kid, this.kidId, deviceSettings))
        FluentFuture.from(saveFuture!!).addCallback(object : FutureCallback<Any?> {
            override fun onSuccess(result: Any?) {
                // A null result is passed through as it is, with a null error.
                val savedSettings = result as DeviceSettings?
                deviceSettingsLiveData.postValue(FutureResult(savedSettings, null))
            }

            override fun onFailure(t: Throwable) {
                // The throwable is kept as the error, which clearErrors can later drop.
                deviceSettingsLiveData.postValue(FutureResult(null, t))
            }
        }, MoreExecutors.directExecutor())
    }

    fun clearSaving() {
        isSaving = false
        savingLiveData.postValue(false)
    }

    fun loadOtherMelmeRel() {
        if (allSettingsFuture != null && !allSettingsFuture!!.isDone()) {
            return
        }
        val kids = ArrayList<KidProfile>()
        // Collects every cached kid except the one this ViewModel was built for.
        for (p in KidCache.getInstance().getAllKids()) {
            if (p.getKidId() != this.kid.getKidId()) {
                kids.add(p)
            }
        }
        // Clears the previous map so observers can tell a reload from the earlier result.
        allSettingsLiveData.postValue(null)
        val map = HashMap<UnsignedInteger, DeviceSettings>()
        // With no other kids, an empty map is posted at once and no future is stored.
        if (kids.isEmpty()) {
            allSettingsLiveData.postValue(FutureResult(map, null))
            return
        }
        val futureList = ArrayList<ListenableFuture<DeviceSettings>>()
        for (otherKid in kids) {
            // Kids whose unit id is not positive are skipped and never get a map entry.
            val otherId = CommonUtils.getUnitId(otherKid.getKidId())
            if (otherId > 0L) {
                val future = DeviceDataManager.getInstance().getDeviceSettings(otherKid.getAccount(), otherId)
                // directExecutor runs the callback on whichever thread completes the future, hence
                // the synchronized write inside it.
                FluentFuture.from(future).addCallback(MelmeRelCallback(map, otherKid), MoreExecutors.directExecutor())
                futureList.add(future)
            }
        }
        savingLiveData.postValue(true)
        // successfulAsList turns each failed call into a null element instead of failing, so
        // onSuccess posts only the kids that loaded: three other kids with one failure give a
        // two-entry map. An empty list completes at once with an empty map.
        allSettingsFuture = Futures.successfulAsList(futureList)
        FluentFuture.from(allSettingsFuture).addCallback(object : FutureCallback<Any> {
            override fun onSuccess(result: Any?) {
                allSettingsLiveData.postValue(FutureResult(map, null))
            }

            override fun onFailure(ex: Throwable) {
                allSettingsLiveData.postValue(FutureResult(null, ex))
            }
        }, MoreExecutors.directExecutor())
    }

    /**
     * Takes its settings from the map loadOtherMelmeRel posted; if none is posted yet, no saves
     * run and an empty id map is posted.
     */
    fun addAlarmToKids(alarm: AlarmDto, selectedKidIds: List<UnsignedInteger>) {
        if (allSettingsFuture != null && !allSettingsFuture!!.isDone()) {
            return
        }
        val idMap = HashMap<UnsignedInteger, String>()
        val kids = ArrayList<KidProfile>()
        for (p in KidCache.getInstance().getAllKids()) {
            if (p.getKidId() != this.kid.getKidId()) {
                kids.add(p)
            }
        }
        if (kids.isEmpty()) {
            alarmIdsLiveData.postValue(FutureResult(idMap, null))
            return
        }
        val futureList = ArrayList<ListenableFuture<DeviceSettings>>()
        val settingsMap = allSettingsLiveData.getValue()?.result
        if (settingsMap != null) {
            for (id in selectedKidIds) {
                synchronized(idMap) {
                    // Each selected id gets "" up front, so a kid whose settings were missing or
                    // whose save failed still appears with an empty id, e.g. {A: id from A's save,
                    // B: ""}.
                    idMap[id] = ""
                }
                val otherKid = kids.firstOrNull { p -> p.getKidId() == id }
                val deviceSettings = settingsMap[id]
                if (otherKid != null && deviceSettings != null) {
                    // The loaded settings keep their own alarm list; the new alarm is appended to
                    // a copy.
                    val alarms = Lists.newArrayList(deviceSettings.alarms ?: emptyList())
                    alarms.add(alarm)
                    val newSettings = deviceSettings.copy(alarms = DeviceDataManager.getAlarmsWithServerFields(alarms, deviceSettings))
                    val future = DeviceDataManager.getInstance().saveDeviceSettings(otherKid, newSettings)
                    futureList.add(future)
                    FluentFuture.from(future).addCallback(AlarmIdCallback(alarm, idMap, id), MoreExecutors.directExecutor())
                }
            }
        }
        isSaving = true
        savingLiveData.postValue(true)
        // Storing this in allSettingsFuture makes loadOtherMelmeRel and this method skip while it
        // is pending.
        allSettingsFuture = Futures.successfulAsList(futureList)
        FluentFuture.from(allSettingsFuture!!).addCallback(object : FutureCallback<Any> {
            override fun onSuccess(result: Any?) {
                alarmIdsLiveData.postValue(FutureResult(idMap, null))
            }

            override fun onFailure(t: Throwable) {
                // Both branches post idMap with no error, so failures show up only as empty ids.
                alarmIdsLiveData.postValue(FutureResult(idMap, null))
            }
        }, MoreExecutors.directExecutor())
    }

    fun clearErrors() {
        val allSettings = allSettingsLiveData.getValue()
        if (allSettings != null) {
            // The error is cleared on the current value without posting, so observers hear nothing
            // until the next post.
            allSettings.error = null
        }
        val savedSettings = deviceSettingsLiveData.getValue()
        if (savedSettings != null) {
            savedSettings.error = null
        }
    }

    /**
     * Finds the alarm in the saved settings with equalsWithoutId and records that entry's alarmId
     * as a string under kidId; the first match wins, and with no match or a null id the "" entry
     * stays.
     */
    private class AlarmIdCallback(private val alarm: AlarmDto, private val map: HashMap<UnsignedInteger, String>, private val kidId: UnsignedInteger) : FutureCallback<Any> {
        override fun onSuccess(result: Any?) {
            val deviceSettings = result as DeviceSettings?
            val alarmWithId = deviceSettings?.alarms?.firstOrNull { p -> p.equalsWithoutId(this.alarm) }
            if (alarmWithId != null && alarmWithId.alarmId != null) {
                synchronized(map) {
                    map[kidId] = alarmWithId.alarmId!!.toString()
                }
            }
        }

        override fun onFailure(t: Throwable) {
            // A failed save leaves this kid's alarm id empty.
        }
    }

    /**
     * Stores a non-null result under otherKid's kid id; a null result or a failure leaves no
     * entry, which addAlarmToKids treats as settings not loaded.
     */
    private class MelmeRelCallback(private val map: HashMap<UnsignedInteger, DeviceSettings>, private val otherKid: KidProfile) : FutureCallback<Any> {
        override fun onSuccess(result: Any?) {
            val settings = result as DeviceSettings?
            if (settings != null) {
                synchronized(map) {
                    map[this.otherKid.getKidId()] = settings
                }
            }
        }

        override fun onFailure(t: Throwable) {
            // Kids whose settings fail to load are left out of the map.
        }
    }

    /**
     * Needed because the ViewModel takes constructor arguments; create ignores modelClass and
     * always builds an EditChoreViewModel.
     */
    class Factory(private val kid: KidProfile, private val kidId: Long) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EditChoreViewModel(kid, kidId) as T
        }
    }
}
