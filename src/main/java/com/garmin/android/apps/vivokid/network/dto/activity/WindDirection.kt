/*
 * Models the sixteen compass points used for wind direction. Moshi maps each one to a lowercase
 * JSON name through @Json, and getDisplayName turns it into a localized label from Android string
 * resources.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.content.Context

import com.garmin.android.apps.vivokid.R

import com.squareup.moshi.Json

enum class WindDirection {

    @Json(name = "n")
    N,

    @Json(name = "nne")
    NNE,

    @Json(name = "ne")
    NE,

    @Json(name = "ene")
    ENE,

    @Json(name = "e")
    E,

    @Json(name = "ese")
    ESE,

    @Json(name = "se")
    SE,

    @Json(name = "sse")
    SSE,

    @Json(name = "s")
    S,

    @Json(name = "ssw")
    SSW,

    @Json(name = "sw")
    SW,

    @Json(name = "wsw")
    WSW,

    @Json(name = "w")
    W,

    @Json(name = "wnw")
    WNW,

    @Json(name = "nw")
    NW,

    @Json(name = "nnw")
    NNW;

    /**
     * The when covers every entry, so it picks one string resource for each point without an else
     * branch. The context then resolves that resource in the current locale, so SSW returns the
     * text of R.string.compass_ssw.
     */
    fun getDisplayName(context: Context): String = when (this) {
        N -> R.string.compass_n
        NNE -> R.string.compass_nne
        NE -> R.string.compass_ne
        ENE -> R.string.compass_ene
        E -> R.string.compass_e
        ESE -> R.string.compass_ese
        SE -> R.string.compass_se
        SSE -> R.string.compass_sse
        S -> R.string.compass_s
        SSW -> R.string.compass_ssw
        SW -> R.string.compass_sw
        WSW -> R.string.compass_wsw
        W -> R.string.compass_w
        WNW -> R.string.compass_wnw
        NW -> R.string.compass_nw
        NNW -> R.string.compass_nnw
    }.let {
        context.getString(it)
    }
}
