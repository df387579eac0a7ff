package com.garmin.android.apps.vivokid.network.dto.family

import androidx.annotation.Keep

import g.j.a.o

import java.io.Serializable

@Keep
enum class KidAvatarType(val number: Int) : Serializable {
        /**
         * Wire names are upper case while constants are not; keep each pair together.
         */
        @o(name = "AVATAR")
        Avatar(0),
        @o(name = "IMAGE")
        Image(1)
}
