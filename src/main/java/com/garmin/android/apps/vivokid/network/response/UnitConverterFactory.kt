/*
 * Lets Retrofit calls declared to return Unit skip body parsing, because this factory claims only
 * the Unit type and its converter just closes the body.
 */
package com.garmin.android.apps.vivokid.network.response

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

object UnitConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit): Converter<ResponseBody, *>? =
            when (type) {
                // Returning null for any other type lets Retrofit try later factories.
                Unit::class.java -> UnitConverter
                else -> null
            }

    object UnitConverter : Converter<ResponseBody, Unit> {

        override fun convert(value: ResponseBody) {
            // The body is closed without being read, and the result is Unit.
            value.close()
        }

    }

}
