/*
 * Base IOException for network errors that can keep the response involved, which may be null.
 */
package com.garmin.android.apps.vivokid.network.request

import okhttp3.Response
import java.io.IOException

abstract class NetworkException @JvmOverloads constructor(
    val response: Response?,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)
