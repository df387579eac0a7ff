/*
 * Retrofit call that posts a batch of analytic events; the relative path is appended to the base
 * URL.
 */
package com.garmin.net.omtanalytics.impl.upload

import lib.core.analytics.omt.impl.event.AnalyticEventsRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface OmtApi {
  @POST("Rce/ProtobufApi/ApplicationService/ReportGenericAnalyticEvents")
  fun sendAnalytics(@Body analyticEventsRequest: AnalyticEventsRequest): Call<ResponseBody>
}
