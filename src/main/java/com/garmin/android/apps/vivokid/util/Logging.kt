/*
 * Thin static wrappers that forward messages to Logger2 at debug, error, info, trace and warn
 * levels, plus page-open events. The generic overloads use the caller's runtime class simple name
 * as the tag. The String overloads take the tag as given. @JvmStatic lets Java code call these as
 * plain static methods.
 */
package com.garmin.android.apps.vivokid.util

import app.util2.Logger2

class Logging {

    companion object {

        @JvmStatic
        fun <T: Any> d(caller: T, message: String) = caller.javaClass.simpleName.let {
            Logger2.debug(it, message)
        }

        @JvmStatic
        fun <T: Any> e(caller: T, message: String) = caller.javaClass.simpleName.let {
            Logger2.error(it, message)
        }

        @JvmStatic
        fun <T: Any> i(caller: T, message: String) = caller.javaClass.simpleName.let {
            Logger2.info(it, message)
        }

        @JvmStatic
        fun <T: Any> v(caller: T, message: String) = caller.javaClass.simpleName.let {
            // Verbose level maps to Logger2.trace.
            Logger2.trace(it, message)
        }

        @JvmStatic
        fun <T: Any> w(caller: T, message: String) = caller.javaClass.simpleName.let {
            Logger2.warn(it, message)
        }

        @JvmStatic
        fun d(tag: String, message: String) {
            Logger2.debug(tag, message)
        }

        @JvmStatic
        fun e(tag: String, message: String) {
            Logger2.error(tag, message)
        }

        @JvmStatic
        fun i(tag: String, message: String) {
            Logger2.info(tag, message)
        }

        @JvmStatic
        fun v(tag: String, message: String) {
            Logger2.trace(tag, message)
        }

        @JvmStatic
        fun w(tag: String, message: String) {
            Logger2.warn(tag, message)
        }

        @JvmStatic
        fun <T: Any> pageView(caller: T) = caller.javaClass.simpleName.let {
            Logger2.logPageOpened(it)
        }

        @JvmStatic
        fun pageView(tag: String) {
            Logger2.logPageOpened(tag)
        }
    }
}
