package com.garmin.android.apps.vivokid.network.dto.family

import g.j.a.o

/**
 * Wire names are upper case; number equals the ordinal for both constants.
 */
enum class Role(val number: Int) {
        @o(name = "ADMIN")
        Admin(0),
        @o(name = "GUARDIAN")
        Guardian(1)
}
