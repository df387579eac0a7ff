/*
 * Retrofit converter factory that hands request bodies straight to the next factory, and wraps the
 * next response converter so that a zero-length body yields null.
 */
package com.garmin.android.apps.vivokid.network.response

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class EmptyToNullConverterFactory : Converter.Factory() {

    override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            retrofit: Retrofit): Converter<*, RequestBody> =
            retrofit.nextRequestBodyConverter<Any>(
                    this, type, parameterAnnotations, methodAnnotations)

    override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit): Converter<ResponseBody, *>? {

        // Looks up the converter that would run if this factory were skipped; Retrofit throws if
        // no later factory can handle the type.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)

        // An empty body becomes null instead of being handed to the next converter
        return Converter<ResponseBody, Any> {
            // OkHttp reports an unknown length as -1, so a chunked body still goes to the
            // delegate, and only a length of exactly 0 yields null.
            if (it.contentLength() == 0L) null else delegate.convert(it)
        }
    }

}
