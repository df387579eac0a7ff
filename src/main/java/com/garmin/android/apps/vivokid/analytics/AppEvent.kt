package com.garmin.android.apps.vivokid.analytics

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Analytics event sent by the application.
 */
@Keep
interface AppEvent : Parcelable {

  /**
   * The type of the event
   */
  val type: String

  /**
   * Determines if the application is in a background state.
   */
  @Json(name = backgroundKey)
  val isBackground: Boolean

  /**
   * Contains specific information used to identify a mobile device.
   */
  @Json(name = clientInfoKey)
  val clientInfo: ClientInfo

  /**
   * The networking information associated with the application.
   */
  @Json(name = networkInfoKey)
  val networkInfo: NetworkInfo

  companion object {
    /**
     * JSON key of the background flag.
     */
    const val backgroundKey: String = "IsBackground"

    /**
     * JSON key of the client information.
     */
    const val clientInfoKey: String = "ClientInfo"

    /**
     * JSON key of the networking information.
     */
    const val networkInfoKey: String = "NetworkInfo"
  }
}
