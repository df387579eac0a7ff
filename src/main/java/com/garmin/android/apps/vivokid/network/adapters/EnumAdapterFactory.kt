package com.garmin.android.apps.vivokid.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.Types

import java.lang.reflect.Type

/**
 * Factory for creating an [EnumAdapter].
 *
 * For enums we look up the next [JsonAdapter] in the chain and wrap it
 * in our [EnumAdapter]. Doing so allows the [EnumAdapter] to successfully
 * handle invalid JSON and return null.
 */
internal class EnumAdapterFactory : JsonAdapter.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        // Returning null lets Moshi try later factories for types that are not enums.
        if (!rawType.isEnum) return null
        // nextAdapter skips this factory, so the wrapped adapter is the regular enum adapter and
        // not this wrapper again.
        val enumAdapter = moshi.nextAdapter<Any>(this, rawType, annotations)

        // nullSafe handles JSON null before the wrapper sees it.
        return EnumAdapter(enumAdapter as JsonAdapter<Enum<*>>).nullSafe()
    }
}
