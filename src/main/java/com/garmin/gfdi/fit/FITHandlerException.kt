/*
 * Exception with a required message and an optional cause, for FIT handling failures.
 */
package com.garmin.gfdi.fit

class FITHandlerException(message: String, cause: Throwable? = null) : Exception(message, cause)
