package app.platform.mobile.apps.kids.util

import app.util2.FutureResult

/**
 * This value as the successful result of a load.
 */
fun <T> T.asSuccess(): FutureResult<T> = FutureResult(this, null)

/**
 * This error as the failed result of a load.
 */
fun <T> Throwable.asError(): FutureResult<T> = FutureResult(null, this)
