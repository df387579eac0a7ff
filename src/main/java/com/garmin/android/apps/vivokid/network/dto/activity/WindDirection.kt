package com.garmin.android.apps.vivokid.network.dto.activity

import android.content.Context

import com.garmin.android.apps.vivokid.R

import g.j.a.o

/**
 * Sixteen compass points in clockwise order from north, each 22.5 degrees apart.
 */
enum class WindDirection {

    @o(name = "n")
    N,

    @o(name = "nne")
    NNE,

    @o(name = "ne")
    NE,

    @o(name = "ene")
    ENE,

    @o(name = "e")
    E,

    @o(name = "ese")
    ESE,

    @o(name = "se")
    SE,

    @o(name = "sse")
    SSE,

    @o(name = "s")
    S,

    @o(name = "ssw")
    SSW,

    @o(name = "sw")
    SW,

    @o(name = "wsw")
    WSW,

    @o(name = "w")
    W,

    @o(name = "wnw")
    WNW,

    @o(name = "nw")
    NW,

    @o(name = "nnw")
    NNW;

    /**
     * The when has no else branch, so a new constant will not compile until it is given a string
     * resource here.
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
