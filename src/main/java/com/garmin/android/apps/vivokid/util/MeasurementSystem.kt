/*
 * A choice between metric and imperial measurement systems.
 */
package com.garmin.android.apps.vivokid.util

enum class MeasurementSystem {
    Metric,
    Imperial
}
