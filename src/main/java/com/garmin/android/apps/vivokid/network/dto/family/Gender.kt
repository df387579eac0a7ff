package com.garmin.android.apps.vivokid.network.dto.family

import androidx.annotation.Keep
import g.j.a.o
import java.io.Serializable

/**
 * number holds the numeric code; JSON uses the uppercase names.
 */
@Keep
enum class Gender(val number: Int) : Serializable {
    @o(name = "UNKNOWN")
    Unknown(0),
    @o(name = "MALE")
    Male(1),
    @o(name = "FEMALE")
    Female(2);

}
