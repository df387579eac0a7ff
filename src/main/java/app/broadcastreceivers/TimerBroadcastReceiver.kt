/*
 * Receives timer broadcasts and may post a notification saying a kid started a timer. A broadcast
 * only produces a notification if it passes each step in turn: the action name, the notification
 * setting, and a STARTED action. The device must then be found by unit id in the database, must
 * have a kid id, and that kid must be in KidCache. Any failed step ends the call silently.
 */
package app.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.network.manager.PushNotificationManager
import com.garmin.android.apps.vivokid.util.enums.TimerActionType

import app.cache.db.KidCache
import app.managers.VivokidSettingManager

import kotlinx.coroutines.runBlocking

import java.text.NumberFormat

class TimerBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Intents without an action are ignored.
        val action = intent.action ?: return
        if (action == "DeviceSyncService.onTimerMessage") {
            // If the setting has never been stored, getBooleanOrNull gives null and notifications
            // count as enabled.
            if (VivokidSettingManager.getBooleanOrNull("keyTimerNotification") ?: true) {
                val timerDuration = intent.getIntExtra("DeviceSyncService.timerDuration", 0)
                // A missing device id becomes -1 and a missing action becomes 0, which selects the
                // first TimerActionType constant.
                val unitId = intent.getLongExtra("DeviceSyncService.deviceId", -1)
                val timerAction = intent.getIntExtra("DeviceSyncService.timerAction", 0)

                // With getOrNull, an action index outside the enum's range gives null and falls
                // into the empty else branch instead of throwing.
                when (TimerActionType.values().getOrNull(timerAction)) {
                    TimerActionType.STARTED -> {
                        // Blocks until the device record has been read from the database
                        val unitData: DeviceData? = runBlocking {
                            AppDatabase.getInstance().deviceDao().findByUnitId(unitId)
                        }
                        unitData?.kidId?.let { kidId ->
                            val kid = KidCache.getInstance().getKid(kidId)
                            kid?.let {
                                // Integer division drops leftover seconds, so 150 seconds shows as
                                // "2" and 59 seconds as "0". The locale formatter may add grouping
                                // separators.
                                val minutes = NumberFormat.getIntegerInstance().format(timerDuration / 60)
                                // The text is built from the receiver's context, but the
                                // notification is posted with the application context. The last
                                // two arguments are null.
                                PushNotificationManager.sendNotification(VivokidApp.getAppContext(),
                                    "generalChannelId",
                                    context.getString(R.string.kid_name_started_timer, kid.name, minutes),
                                    null,
                                    null)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
