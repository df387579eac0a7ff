package com.garmin.device.pairing.impl.gdi.reconnection

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Base of the background workers that handle a device's connection events (connected,
 * disconnected, authenticated) once the pairing adapter hands them over. A worker reads the
 * event's MAC address and action, and the event's own values, from its input data.
 */
abstract class AbstractDeviceConnectionWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    companion object {
        const val MAC_ADDRESS_KEY = "MAC_ADDRESS_KEY"
        const val ACTION_KEY = "ACTION_KEY"

        /**
         * Queues one run of [workerClass] for the event; the values of [data], when given, go into
         * the input beside the MAC address and the action.
         */
        @JvmStatic
        fun enqueueWork(
            macAddress: String,
            action: String,
            workerClass: Class<out AbstractDeviceConnectionWorker>,
            context: Context,
            data: Data.Builder?
        ) {
            val input = (data ?: Data.Builder())
                .putString(MAC_ADDRESS_KEY, macAddress)
                .putString(ACTION_KEY, action)
                .build()
            WorkManager.getInstance(context)
                .enqueue(OneTimeWorkRequest.Builder(workerClass).setInputData(input).build())
        }
    }
}
