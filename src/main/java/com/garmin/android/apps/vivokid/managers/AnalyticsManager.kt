/*
 * Sends app analytics along two paths. Bundle-based custom events, log messages and flags go to a
 * delegate that initializeAnalytics creates. Typed AppEvent objects are serialized to JSON,
 * size-checked, and queued into AnalyticsHolder's event cache on the main dispatcher. A
 * per-install GUID is also kept in VivokidSettingManager. initializeAnalytics must run before
 * logCustomEvent, setBool or logMessage.
 */
package com.garmin.android.apps.vivokid.managers

import android.os.Build
import android.os.Bundle

import app.crash.CrashReporter as AnalyticsDelegateImpl
import app.managers.VivokidSettingManager
import app.util2.Logger2

import com.garmin.android.apps.vivokid.analytics.AppEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import omt.config.AnalyticsEventData
import omt.config.AnalyticsHolder

import org.json.JSONException
import org.json.JSONObject

import app.util.moshi as buildMoshi

import java.util.Locale
import java.util.UUID

import kotlin.coroutines.CoroutineContext

object AnalyticsManager : CoroutineScope {
    /**
     * lateinit, so any delegate call made before initializeAnalytics throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDelegate: AnalyticsDelegate

    private val mTag = "AnalyticsManager"
    /**
     * Parent job of every coroutine launched from sendAnalyticEvent; it is never cancelled here,
     * so queued work lives as long as the process.
     */
    private val mJob = Job()
    private val omtAnalyticsGuidKey = "omt_analytics_guid_key"
    data class FirebaseEvent
    (
        val name: String
    ) {
        // Each event owns a fresh Bundle that addSystemAttributes and the JSON properties are
        // written into before it reaches the delegate.
        val bundle = Bundle()
    }

    /**
     * Launched coroutines run on the main thread, so enqueueEvent is always called from Main.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + mJob

    /** Receives the custom events, log messages and flags AnalyticsManager reports. */
    interface AnalyticsDelegate {
        fun onEvent(event: FirebaseEvent)
        fun onMessage(message: String)
        fun onFlag(flag: String, value: Boolean)
    }

    @JvmStatic
    fun addSystemAttributes(event: FirebaseEvent) {
        // Every value is stored as a String, including the SDK level, so all event parameters
        // share one type.
        event.bundle.putString("appVersion", "5.3.1")
        event.bundle.putString("mobileDeviceOSVersion", Build.VERSION.RELEASE)
        event.bundle.putString("mobileDeviceSDKVersion", Build.VERSION.SDK_INT.toString())
        event.bundle.putString("mobileDeviceModel", Build.MODEL)
        event.bundle.putString("mobileDeviceManufacturer", Build.MANUFACTURER)
        event.bundle.putString("mobileDevicePreferredLanguage", Locale.getDefault().toString())
    }

    @JvmStatic
    fun getOmtAnalyticsGuid(): String {
        // Returns the stored GUID, or creates a random UUID and persists it on the first call, so
        // later calls return the same value until setOmtAnalyticsGuid replaces it.
        var guid = VivokidSettingManager.getStringOrNull(omtAnalyticsGuidKey)
        if (guid == null) {
            guid = UUID.randomUUID().toString()
            VivokidSettingManager.putString2(omtAnalyticsGuidKey, guid)
        }
        return guid
    }

    @JvmStatic
    fun setOmtAnalyticsGuid(value: String) {
        VivokidSettingManager.putString2(omtAnalyticsGuidKey, value)
    }

    fun initializeAnalytics() {
        mDelegate = AnalyticsDelegateImpl()
    }

    @JvmStatic
    fun logCustomEvent(event: FirebaseEvent) {
        (mDelegate as AnalyticsDelegateImpl).onEvent(event)
    }

    @JvmStatic
    fun logCustomEvent(eventName: String, jsonProperties: String) {
        // System attributes are added first, so a JSON key such as appVersion overwrites the
        // built-in value.
        val event = FirebaseEvent(eventName)
        addSystemAttributes(event)
        try {
            val jsonObject = JSONObject(jsonProperties)
            for (key: String in jsonObject.keys()) {
                val keyValue = jsonObject.get(key)

                // Only strings and numbers are copied, numbers as text; for {"steps":42,"ok":true}
                // the bundle gets steps="42" and ok is dropped, as are nulls, arrays and nested
                // objects.
                when (keyValue) {
                    is String -> event.bundle.putString(key, keyValue)
                    is Number -> event.bundle.putString(key, keyValue.toString())
                }
            }
        } catch (e: JSONException ) {
            // A malformed string fails in the JSONObject constructor before any key is read, so
            // the event is still sent with only the system attributes.
            Logger2.warn(mTag, "Failed to parse analytic event properties: ${e.message}")
        }

        logCustomEvent(event)
    }

    inline fun <reified T> sendAnalyticEvent(event:T) where T : Any, T : AppEvent {
        // The reified type supplies the Class that the Moshi adapter lookup in the overload below
        // needs.
        val eventClass: Class<T> = T::class.java
        sendAnalyticEvent(event, eventClass)
    }

    @JvmStatic
    fun <T> sendAnalyticEvent(event: T, eventClass: Class<T>) where T : Any, T : AppEvent {
        val eventType = event.type
        val eventJson = buildMoshi().adapter(eventClass).toJson(event)

        // The limit counts UTF-8 bytes, not characters: 9,000 ASCII characters pass, but 4,000
        // three-byte characters (12,000 bytes) fail.
        val size = eventJson.toByteArray(Charsets.UTF_8).size

        // Throws on the caller's thread before anything is queued, so an oversized event is never
        // cached.
        if (size > 10000) {
            throw IllegalStateException("Attempting to send $eventType event that exceeds the maximum allowable size.")
        }

        launch {
            val timestamp = System.currentTimeMillis()
            val analyticsEventData = AnalyticsEventData(eventType, eventJson, timestamp)
            // If no event cache is set, the safe call skips the event without any error.
            AnalyticsHolder.eventCache?.enqueueEvent(analyticsEventData)
        }
    }

    @JvmStatic
    fun setBool(key: String, value: Boolean) {
        (mDelegate as AnalyticsDelegateImpl).onFlag(key, value)
    }

    fun logMessage(message: String) {
        (mDelegate as AnalyticsDelegateImpl).onMessage(message)
    }

}
