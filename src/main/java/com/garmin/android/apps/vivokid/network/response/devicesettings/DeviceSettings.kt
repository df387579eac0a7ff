/*
 * Holds one device's settings, read from JSON by Moshi using the @Json keys and passed between
 * Android components as a Parcelable. The copyWith helpers return changed copies through the data
 * class copy and leave the receiver unchanged. writeToParcel and Creator.createFromParcel must
 * handle the fourteen fields in the same order. The private Parcel extensions at the end define
 * the encoding: an int presence flag, then the value. getDefault builds settings from the phone's
 * locale: its 24-hour clock preference, day/month order and measurement system.
 */
package com.garmin.android.apps.vivokid.network.response.devicesettings

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garmin.android.apps.vivokid.network.response.AlarmDto
import com.garmin.android.apps.vivokid.util.enums.Jr1StepIconType
import com.garmin.android.apps.vivokid.util.enums.WatchFaceType
import com.garmin.fit.AutoSyncFrequency
import com.squareup.moshi.Json
import java.text.SimpleDateFormat
import kotlin.reflect.KClass

/**
 * Every field is nullable, so any JSON key may be absent. Some wire keys differ from the property
 * names: userNoticeTonesEnabled maps to soundAndVibrationEnabled, and keepUserNamePrivate maps to
 * isNamePrivate.
 */
@Keep
data class DeviceSettings(
    @Json(name = "deviceId")
    val deviceId: Long?,
    @Json(name = "nickname")
    val nickname: String?,
    @Json(name = "avatar")
    val avatarName: String?,
    @Json(name = "userNoticeTonesEnabled")
    val soundAndVibrationEnabled: Boolean?,
    @Json(name = "timeFormat")
    val timeFormat: DeviceTimeFormat?,
    @Json(name = "dateFormat")
    val dateFormat: DeviceDateFormat?,
    @Json(name = "maxAlarm")
    val maxAlarms: Int?,
    @Json(name = "alarms")
    val alarms: List<AlarmDto>?,
    @Json(name = "keepUserNamePrivate")
    val isNamePrivate: Boolean?,
    @Json(name = "autoSyncFrequency")
    val autoSyncFrequency: AutoSyncFrequency?,
    @Json(name = "customUserText")
    val customUserText: String?,
    @Json(name = "supportedWatchFaces")
    val supportedWatchFaces: List<DeviceWatchFaceType?>?,
    @Json(name = "watchFace")
    val watchFace: DeviceWatchFaceType?,
    @Json(name = "measurementUnits")
    val measurementUnits: MeasurementSystem?
) : Parcelable {

    /**
     * Stores the enum constant's name, which getIcon later matches back against Jr1StepIconType
     * names.
     */
    fun copyWithIcon(icon: Jr1StepIconType): DeviceSettings {
        return copy(avatarName = icon.name)
    }

    fun copyWithName(name: String): DeviceSettings {
        return copy(nickname = name)
    }

    fun copyWithPrivacy(privacyEnabled: Boolean): DeviceSettings {
        return copy(isNamePrivate = privacyEnabled)
    }

    /**
     * A null argument clears the watch face; otherwise the WatchFaceType's serverType is stored.
     */
    fun copyWithWatchFace(watchFace: WatchFaceType?): DeviceSettings {
        return copy(watchFace = watchFace?.serverType)
    }

    fun copyWithAlarms(alarms: List<AlarmDto>) : DeviceSettings {
        return copy(alarms = alarms)
    }

    /**
     * Returns the first alarm whose id equals alarmId, or null when alarms is null or nothing
     * matches.
     */
    fun getAlarm(alarmId: Int?): AlarmDto? {
        return alarms?.firstOrNull { it.alarmId == alarmId }
    }

    /**
     * Falls back to defaultAvatar when avatarName is null or names no Jr1StepIconType constant.
     */
    fun getIcon(): Jr1StepIconType {
        return Jr1StepIconType.values().firstOrNull { it.name == avatarName } ?: Jr1StepIconType.defaultAvatar
    }

    override fun describeContents() = 0

    /**
     * The write order here must match the constructor argument order in createFromParcel, because
     * swapping two writes shifts every later read. A non-null Boolean becomes two ints, so false
     * is written as 1 then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeNullable(deviceId) { writeLong(it) }
            // Strings carry no separate flag, because Parcel.writeString encodes null itself and
            // readString returns it.
            writeString(nickname)
            writeString(avatarName)
            writeNullable(soundAndVibrationEnabled) { writeInt(if (it) 1 else 0) }
            writeNullableEnum(timeFormat)
            writeNullableEnum(dateFormat)
            writeNullable(maxAlarms) { writeInt(it) }
            // Each alarm goes through writeParcelable, which records the item's class name before
            // its data.
            writeParcelableListOfDto(alarms, flags)
            writeNullable(isNamePrivate) { writeInt(if (it) 1 else 0) }
            writeNullableEnum(autoSyncFrequency)
            writeString(customUserText)
            writeNullableEnumList(supportedWatchFaces)
            writeNullableEnum(watchFace)
            writeNullableEnum(measurementUnits)
        }
    }

    override fun toString(): String {
        return "DeviceSettings(deviceId=$deviceId, nickname=$nickname, avatarName=$avatarName, soundAndVibrationEnabled=$soundAndVibrationEnabled, timeFormat=$timeFormat, dateFormat=$dateFormat, maxAlarms=$maxAlarms, alarms=$alarms, isNamePrivate=$isNamePrivate, autoSyncFrequency=$autoSyncFrequency, customUserText=$customUserText, supportedWatchFaces=$supportedWatchFaces, watchFace=$watchFace, measurementUnits=$measurementUnits)"
    }

    class Creator : Parcelable.Creator<DeviceSettings> {
        /**
         * Reads fields in exactly the write order. The alarm list uses DeviceSettings' class
         * loader to load the AlarmDto class named in the parcel.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DeviceSettings(
                readNullableLong(),
                readString(),
                readString(),
                readNullableBoolean(),
                readNullableEnum<DeviceTimeFormat>(),
                readNullableEnum<DeviceDateFormat>(),
                readNullableInt(),
                readParcelableListOfDto(DeviceSettings::class),
                readNullableBoolean(),
                readNullableEnum<AutoSyncFrequency>(),
                readString(),
                readNullableEnumList<DeviceWatchFaceType>(),
                readNullableEnum<DeviceWatchFaceType>(),
                readNullableEnum<MeasurementSystem>()
            )
        }

        override fun newArray(size: Int): Array<DeviceSettings?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceSettings> = Creator()

        fun getDefault(context: Context): DeviceSettings {
            val timeFormat: DeviceTimeFormat = when (
                (android.text.format.DateFormat.is24HourFormat(context))) {
                true -> DeviceTimeFormat.HOURS_24
                else -> DeviceTimeFormat.HOURS_12
            }
            // The localized short date pattern looks like "dd/MM/yyyy" or "M/d/yy".
            val pattern =
                    (android.text.format.DateFormat.getDateFormat(context) as SimpleDateFormat).toLocalizedPattern()
            // Order of day and month in the locale's date pattern, lower case letters first
            val dayIndex = pattern.indexOf('d').let { if (it == -1) pattern.indexOf('D') else it }
            val monthIndex = pattern.indexOf('m').let { if (it == -1) pattern.indexOf('M') else it }
            // For "dd/MM/yyyy", dayIndex is 0 and monthIndex is 3, so DATE_DAY_MONTH is chosen.
            // For "M/d/yy", dayIndex is 2 and monthIndex is 0, so DATE_MONTH_DAY is chosen. If
            // either letter is missing, month-first is used.
            val dateFormat: DeviceDateFormat =
                if (dayIndex != -1 && monthIndex != -1 && dayIndex < monthIndex) {
                    DeviceDateFormat.DATE_DAY_MONTH
                } else {
                    DeviceDateFormat.DATE_MONTH_DAY
                }
            // Device- and user-specific fields stay null. Only sound, time format, date format,
            // sync frequency and units get defaults.
            return DeviceSettings(
                deviceId = null,
                nickname = null,
                avatarName = null,
                soundAndVibrationEnabled = true,
                timeFormat = timeFormat,
                dateFormat = dateFormat,
                maxAlarms = null,
                alarms = null,
                isNamePrivate = null,
                autoSyncFrequency = AutoSyncFrequency.FREQUENT,
                customUserText = null,
                supportedWatchFaces = null,
                watchFace = null,
                measurementUnits = MeasurementSystem.getDefault(context)
            )
        }
    }
}

// Nullable values are written as a presence flag (1 or 0) followed by the value
private inline fun <T : Any> Parcel.writeNullable(value: T?, write: Parcel.(T) -> Unit) {
    if (value != null) {
        writeInt(1)
        write(value)
    } else {
        writeInt(0)
    }
}

/**
 * Enums are stored by constant name, so reading them back depends on the name and not the ordinal.
 */
private fun Parcel.writeNullableEnum(value: Enum<*>?) {
    if (value != null) {
        writeInt(1)
        writeString(value.name)
    } else {
        writeInt(0)
    }
}

/**
 * Layout is flag, size, then each element with its own flag, so null entries come back as null.
 */
private fun Parcel.writeNullableEnumList(list: List<Enum<*>?>?) {
    if (list != null) {
        writeInt(1)
        writeInt(list.size)
        for (item in list) {
            writeNullableEnum(item)
        }
    } else {
        writeInt(0)
    }
}

/**
 * Same layout as the enum list, but each element goes through writeParcelable.
 */
private fun Parcel.writeParcelableListOfDto(list: List<Parcelable>?, flags: Int) {
    if (list != null) {
        writeInt(1)
        writeInt(list.size)
        for (item in list) {
            writeParcelable(item, flags)
        }
    } else {
        writeInt(0)
    }
}

/**
 * Each reader consumes the flag first and reads the value only when the flag is nonzero, mirroring
 * writeNullable.
 */
private fun Parcel.readNullableLong(): Long? = if (readInt() != 0) readLong() else null

private fun Parcel.readNullableInt(): Int? = if (readInt() != 0) readInt() else null

/**
 * A non-null Boolean is read as two ints: the flag, then 1 or 0.
 */
private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() != 0) readInt() != 0 else null

/**
 * valueOf throws IllegalArgumentException if the stored name matches no constant of T.
 */
private inline fun <reified T : Enum<T>> Parcel.readNullableEnum(): T? =
    if (readInt() != 0) java.lang.Enum.valueOf(T::class.java, readString()) else null

private inline fun <reified T : Enum<T>> Parcel.readNullableEnumList(): List<T?>? {
    if (readInt() == 0) {
        return null
    }
    // count is the size written by writeNullableEnumList; the loop counts it down to zero, reading
    // one flagged element per pass.
    var count = readInt()
    val list = ArrayList<T?>(count)
    while (count != 0) {
        list.add(readNullableEnum<T>())
        count--
    }
    return list
}

private fun Parcel.readParcelableListOfDto(owner: KClass<*>): List<AlarmDto>? {
    if (readInt() == 0) {
        return null
    }
    var count = readInt()
    val list = ArrayList<AlarmDto?>(count)
    while (count != 0) {
        // readParcelable reads the class name stored by writeParcelable and loads that class
        // through the owner's class loader.
        list.add(readParcelable<AlarmDto>(owner.java.classLoader))
        count--
    }
    @Suppress("UNCHECKED_CAST")
    return list as List<AlarmDto>
}
