package app.device.graphic

import com.garmin.android.apps.vivokid.util.enums.AlarmIconType
import com.garmin.android.apps.vivokid.util.enums.CustomStepIconType
import com.garmin.android.apps.vivokid.util.enums.GameLevelIconType
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import com.garmin.android.apps.vivokid.util.enums.WatchFaceType

interface DeviceGraphic {
    fun getId(): String
    fun getDeviceName(deviceType: GarminDeviceType): String

    companion object {
        /**
         * Built once, on first use of the companion. A duplicate or over-long id makes require
         * throw, so one bad enum constant makes every access to graphics fail.
         */
        val graphics: List<DeviceGraphic> = DeviceGraphicsInitializer()

        private object DeviceGraphicsInitializer {
            operator fun invoke(): List<DeviceGraphic> {
                // for each enum class that implements DeviceGraphic, add all
                // of their enum values to this list
                val list = listOf<DeviceGraphic>(
                    *CustomStepIconType.values(),
                    *WatchFaceType.values(),
                    *AlarmIconType.values(),
                    *GameLevelIconType.values()
                )

                // requirements:
                // - device graphic id must be unique
                // - device graphic ids can be a max of 3 characters
                val ids = list.map { it.getId() }
                // Two constants sharing an id collapse into one set entry, so the set ends up
                // smaller than the list.
                val uniqueIds = ids.toSet()
                require(list.size == uniqueIds.size) { "DeviceGraphic id must be unique" }
                // Checked on the distinct ids, so each id is tested once.
                require(uniqueIds.none { it.length > 3 }) { "DeviceGraphic id must be 3 or less characters" }
                return list
            }
        }
    }
}
