/*
 * Lists the change states an alarm can carry, each read and written in JSON under the same
 * uppercase name.
 */
package com.garmin.android.apps.vivokid.network.response;

import com.squareup.moshi.Json;

public enum AlarmChangeState {
    @Json (name = "NEW")
    NEW,
    @Json (name = "CHANGED")
    CHANGED,
    @Json (name = "UNCHANGED")
    UNCHANGED,
    @Json (name = "DEFAULT")
    DEFAULT,
    @Json (name = "DELETED")
    DELETED
}
