/*
 * Maps the two JSON date-order strings onto enum constants through Moshi's @Json names.
 */
package com.garmin.android.apps.vivokid.network.response.devicesettings;

import com.squareup.moshi.Json;

/**
 * Device date formatting options.
 */
public enum DeviceDateFormat {
    @Json(name = "date_month_day") DATE_MONTH_DAY,
    @Json(name = "date_day_month") DATE_DAY_MONTH
}
