package com.garmin.android.apps.vivokid.network.response.connections.family

import g.j.a.o

/**
 * Parcels store these constants by name, so renaming one breaks reading with valueOf.
 */
enum class GuardianRole {
    @o(name = "GUARDIAN") GUARDIAN,@o(name = "ADMIN")ADMIN
}
