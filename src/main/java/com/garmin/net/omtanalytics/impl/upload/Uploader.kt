/*
 * Uploads cached analytic events in the background through WorkManager. schedule writes the base
 * URL and client identity into the work's input data and enqueues one unique periodic request.
 * doWork reads that data back and builds an HTTP client and Retrofit API. It then loads a batch
 * from EventCache, posts it and deletes it, repeating until the cache is empty. Client errors drop
 * the batch, while server errors and exceptions keep it cached and ask WorkManager to retry later.
 */
package com.garmin.net.omtanalytics.impl.upload

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.managers.AnalyticsManager
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.google.gson.GsonBuilder
import omt.config.AnalyticsDelegate
import omt.config.OmtAnalyticConfiguration
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import omt.cache.EventCache
import omt.event.AnalyticEvent
import lib.core.analytics.omt.impl.event.AnalyticEventsRequest
import omt.event.FallbackAnalyticEvent
import omt.event.GenericAnalyticEvent
import lib.core.analytics.omt.impl.interceptor.ClientInfoInterceptor
import app.util2.AppInfo
import app.endpoints.ServerEnvironment
import app.logger.Glogger
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal class Uploader(context: Context, params: WorkerParameters): Worker(context, params) {

  companion object {
    /**
     * Calling this again replaces the existing "omt_uploader" schedule through REPLACE rather than
     * adding a second periodic job.
     */
    fun schedule(config: OmtAnalyticConfiguration, delegate: AnalyticsDelegate) {
      val constraints = Constraints.Builder()
          .setRequiredNetworkType(if (config.uploadWithWifiOnly) NetworkType.UNMETERED else NetworkType.CONNECTED)
          .build()

      // only the app's own delegate is supported
      delegate as VivokidApp.Companion.AppContextDelegate
      val versionName = AppInfo.getAppVersion()
      val guid = AnalyticsManager.getOmtAnalyticsGuid()

      val data = Data.Builder()
          .putString(KEY_BASE_URL, (ServerUtil.getServerEnvironment().environmentGroup).run {
            // Any environment group not listed falls through to the else URL.
            when (this) {
              ServerEnvironment.PROD -> "https://omt.acme.example"
              ServerEnvironment.TEST -> "https://omttest.acme.example"
              ServerEnvironment.DEMO -> "https://omtdemo.acme.example"
              ServerEnvironment.CHINA -> "https://omt-cn.acme.example"
              else -> "https://omtstg.acme.example"
            }
          })
          .putString(KEY_CLIENT_NAME, "VivofitJr")
          .putString(KEY_CLIENT_VERSION, versionName)
          .putString(KEY_CLIENT_GUID, guid)
          .build()

      // WorkManager does not run periodic work more often than every 15 minutes, even if
      // uploadFrequencyInMillis is shorter.
      val uploadRequest = PeriodicWorkRequest.Builder(
          Uploader::class.java,
          config.uploadFrequencyInMillis,
          TimeUnit.MILLISECONDS
      )
          .setConstraints(constraints)
          .setInputData(data)
          .build()

      WorkManager
              .getInstance((VivokidApp.Companion.getAppContext()))
              .enqueueUniquePeriodicWork("omt_uploader", ExistingPeriodicWorkPolicy.REPLACE, uploadRequest)
    }
  }

  private val logger by lazy {
    Glogger.getLogger("OMT#Uploader")
  }

  /**
   * Missing input returns failure rather than retry, because a retry would see the same input
   * data.
   */
  override fun doWork(): Result {
    return try {
      // Both a missing key (null) and an empty string hit the run block, whose return exits doWork
      // with failure.
      val baseUrl = inputData.getString(KEY_BASE_URL).run {
        this?.takeUnless { it.isEmpty() } ?: run {
          logger.warn("Missing base URL")
          return Result.failure()
        }
      }
      val clientName = inputData.getString(KEY_CLIENT_NAME).run {
        this?.takeUnless { it.isEmpty() } ?: run {
          logger.warn("Missing client name")
          return Result.failure()
        }
      }
      val clientVersion = inputData.getString(KEY_CLIENT_VERSION).run {
        this?.takeUnless { it.isEmpty() } ?: run {
          logger.warn("Missing client version")
          return Result.failure()
        }
      }
      val clientGuid = inputData.getString(KEY_CLIENT_GUID).run {
        this?.takeUnless { it.isEmpty() } ?: run {
          logger.warn("Missing client GUID")
          return Result.failure()
        }
      }

      val httpClient = OkHttpClient.Builder()
          .addInterceptor(ClientInfoInterceptor(clientName, clientVersion, clientGuid))
          .build()

      // events are serialized with their subtype in the "type" field
      val eventTypeAdapterFactory = RuntimeTypeAdapterFactory.of(AnalyticEvent::class.java, "type", false).apply {
        // Only these two subtypes are registered, so serializing any other AnalyticEvent subclass
        // throws, and the catch below turns that into a retry.
        registerSubtype(GenericAnalyticEvent::class.java)
        registerSubtype(FallbackAnalyticEvent::class.java)
      }

      val gson = GsonBuilder()
          .registerTypeAdapterFactory(eventTypeAdapterFactory)
          .create()

      val api = Retrofit.Builder()
          .baseUrl(baseUrl)
          .client(httpClient)
          .addConverterFactory(GsonConverterFactory.create(gson))
          .build()
          .create(OmtApi::class.java)

      // Each pass sends at most the events loaded under the disk bound, and the loop ends only
      // when the cache is empty or a server error returns.
      while (true) {
        val cache = EventCache.loadCachedEvents(applicationContext, MAX_DISK_USAGE_IN_BYTES)
        if (cache.isEmpty()) {
          break
        }

        val request = cache
            .map { it.event }
            .run {
              AnalyticEventsRequest(this)
            }

        // execute() blocks, which Worker allows because doWork runs off the main thread. For
        // example, 204 deletes the batch, 413 logs and deletes it, and 503 keeps it and retries.
        when (val code = api.sendAnalytics(request).execute().code()) {
          in 0..399 -> {
            // Deleting before the next load stops the loop from resending the same batch forever.
            EventCache.deleteCachedEvents(cache)
          }

          in 400..499 -> {
            // keep moving forward
            logger.error("Failed to upload analytics due to client side error, response code: $code")
            // A rejected batch is dropped so it cannot block the events queued behind it.
            EventCache.deleteCachedEvents(cache)
          }

          else -> {
            // stop trying and let the work be retried
            logger.error("Failed to upload analytics due to server side error, response code: $code")
            // The batch stays cached and is sent again on the next run.
            return Result.retry()
          }
        }
      }
      Result.success()
    } catch (e: Exception) {
      // Events are deleted only after a response, so a batch that fails here, for example from a
      // network IOException, stays cached for the retry.
      logger.error("Error occurred when uploading events", e)
      Result.retry()
    }
  }
}

/**
 * Bound passed to loadCachedEvents for every batch, 1,048,576 bytes.
 */
private const val MAX_DISK_USAGE_IN_BYTES = 1024 * 1024 // 1 MiB
/**
 * These keys are shared by schedule, which writes them, and doWork, which reads them. Renaming one
 * makes already-enqueued work read null and fail.
 */
private const val KEY_BASE_URL = "key_base_url"
private const val KEY_CLIENT_NAME = "key_client_name"
private const val KEY_CLIENT_VERSION = "key_client_version"
private const val KEY_CLIENT_GUID = "key_client_guid"
