/*
 * Lists device types keyed by product number string, with a display name for each and a lookup
 * from product number.
 */
package com.garmin.android.apps.vivokid.util.enums

enum class GarminDeviceType(val productNumber: String) {
    VivofitJr("2606"),
    VivofitJr2("2944"),
    VivofitJr3("3747"),
    GarminFitJr3("4021");

    val displayName: String
        get() {
            return when (this) {
                VivofitJr -> "vívofit jr."
                VivofitJr2 -> "vívofit jr. 2"
                VivofitJr3 -> "vívofit jr. 3"
                GarminFitJr3 -> "ExampleFit Jr. 3"
            }
        }

    companion object {
        @JvmStatic
        fun fromProductNumber(productNumber: String?) : GarminDeviceType? {
            GarminDeviceType.values().forEach {
                if (it.productNumber == productNumber) {
                    return it
                }
            }
            return null
        }
    }
}
