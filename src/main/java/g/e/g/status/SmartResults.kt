package g.e.g.status

/**
 * A failed result, boxed as kotlin.Result, for Java code that hands it to
 * SmartCallback.tryDeliver.
 */
fun smartFailure(error: Throwable): Any = Result.failure<Any>(error)
