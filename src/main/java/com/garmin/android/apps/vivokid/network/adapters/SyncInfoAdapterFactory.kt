/*
 * Supplies SyncInfoAdapter for SyncInfo only. It pairs the next SyncInfo adapter in Moshi's chain
 * with a String adapter, and every layer is null-safe, so JSON null maps to null.
 */
package com.garmin.android.apps.vivokid.network.adapters

import com.garmin.android.apps.vivokid.analytics.SyncInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Factory for creating the SyncInfoAdapter.
 */
class SyncInfoAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (type != SyncInfo::class.java) return null

        // nextAdapter skips this factory. Asking moshi.adapter for SyncInfo here would hand back
        // this factory's adapter again and recurse.
        val nextSyncInfoAdapter = moshi.nextAdapter<SyncInfo>(this, type, annotations).nullSafe()
        val stringAdapter = moshi.adapter<String>(String::class.java, annotations).nullSafe()
        return SyncInfoAdapter<SyncInfo>(nextSyncInfoAdapter, stringAdapter).nullSafe()
    }
}
