/*
 * Open base exception carrying a message and an optional cause, for subclasses to extend.
 */
package com.garmin.gfdi

open class GfdiException(message: String, cause: Throwable? = null) : Exception(message, cause)
