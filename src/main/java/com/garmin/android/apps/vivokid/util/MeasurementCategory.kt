/*
 * Names three unit conventions: US statute, UK statute and metric.
 */
package com.garmin.android.apps.vivokid.util

enum class MeasurementCategory {
    StatuteUs,
    StatuteUk,
    Metric
}
