/*
 * Describes the phone an analytics record came from: its locale code, model and manufacturer. It
 * carries both Moshi and Gson field names and also travels as a Parcelable. fromCurrentDevice
 * fills it from the default locale and the Build values.
 */
package com.garmin.android.apps.vivokid.analytics

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

import java.util.Locale

@Keep
data class MobileDeviceInfo(
    @Json(name = "LocaleCode") @SerializedName("LocaleCode") val localeCode: String,
    @Json(name = "Model") @SerializedName("Model") val model: String,
    @Json(name = "Manufacturer") @SerializedName("Manufacturer") val manufacturer: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(localeCode)
        parcel.writeString(model)
        parcel.writeString(manufacturer)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MobileDeviceInfo> {
            override fun createFromParcel(source: Parcel): MobileDeviceInfo =
                MobileDeviceInfo(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!)

            override fun newArray(size: Int): Array<MobileDeviceInfo?> {
                return arrayOfNulls<MobileDeviceInfo?>(size)
            }
        }

        fun fromCurrentDevice(): MobileDeviceInfo {
            val currentLocale = Locale.getDefault()
            // Joins the language and the upper-cased country with an underscore, so "en" and "us"
            // give "en_US". A locale with no country leaves a trailing underscore, as in "en_".
            val localeCode = "${currentLocale.language}_${currentLocale.country.uppercase(
                Locale.ENGLISH)}"
            // The model is upper-cased with English rules, while Build.BRAND goes in unchanged as
            // the manufacturer.
            return MobileDeviceInfo(localeCode, Build.MODEL.uppercase(Locale.ENGLISH), Build.BRAND)
        }
    }
}
