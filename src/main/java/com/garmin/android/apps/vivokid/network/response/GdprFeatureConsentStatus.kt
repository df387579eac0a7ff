package com.garmin.android.apps.vivokid.network.response

import androidx.annotation.Keep

import g.j.a.o

@Keep
data class GdprFeatureConsentStatus(
        @o(name = "userOption")
        val option: ConsentOption,
        @o(name = "consentTypeId")
        val consentType: String
) {
    /**
     * The annotations give these constants the hyphenated names opt-in and opt-out.
     */
    enum class ConsentOption {
        @o(name = "opt-in")
        OptIn,
        @o(name = "opt-out")
        OptOut,
    }
}
