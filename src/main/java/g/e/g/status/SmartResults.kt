package g.e.g.status

import com.garmin.proto.generated.GDISmartProto

/**
 * A failed Smart result, boxed as kotlin.Result, for Java code that hands it to
 * SmartCallback.tryDeliver.
 */
fun smartFailure(error: Throwable): Any = Result.failure<GDISmartProto.Smart>(error)
