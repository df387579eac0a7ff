/*
 * Keeps a record of probe outcomes for each MAC address, loaded at construction from a
 * shared-preferences store, and uses it to decide which Bluetooth devices still need probing.
 * probeDevices sorts each device under the lock on the probes map: unknown addresses are marked as
 * in progress and queued for a new probe, and completed matches are queued for reporting. After
 * the lock is released, each queued device is handed to probeFunc with a ProbeCallback, and cached
 * matches go to the optional listener. getInstance shares a single instance, built from the
 * application context.
 */
package device.discovery.prefs

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.logger.Glogger
import com.google.gson.Gson
import device.discovery.DiscoveredDevice
import device.discovery.filter.DiscoveredDeviceListener

internal class ProbeManager(appContext: Context?) {

    /**
     * Opens private-mode preferences by name through the context given to the constructor, and
     * yields null when that context was null.
     */
    val sharedPrefsFactory = { name: String ->
        appContext?.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Resolved on first use in init; if it is null, no cached entries load and every device starts
     * unprobed.
     */
    private val userPrefs by lazy(SharedPrefsProvider(this) as () -> SharedPreferences?)
    /**
     * Keyed by MAC address and guarded by synchronizing on the map itself. ProbeResult(false,
     * null) marks a probe in flight, (true, null) a finished non-match and (true, device) a
     * finished match.
     */
    private val probes = HashMap<String, ProbeResult>()

    init {
        // Cached entries: a JSON device for completed matching probes, empty for non-matching ones
        userPrefs?.all?.forEach { (macAddress, s) ->
            val value = s as String?
            if (!TextUtils.isEmpty(value)) {
                log.info("Loading successful Acme probe from cache for $macAddress")
                try {
                    // If the JSON fails to parse, the exception is dropped and no entry is stored,
                    // so the next probeDevices call treats that address as unprobed.
                    val device = Gson().fromJson<DiscoveredDevice>(value, DiscoveredDeviceTypeToken().type)
                    probes[macAddress] = ProbeResult(true, device)
                } catch (ignored: Exception) {
                }
                // Non-empty values stop here; only null or empty values fall through to the
                // non-match entry below.
                return@forEach
            }
            log.info("Loading completed non Acme probe from cache for $macAddress")
            probes[macAddress] = ProbeResult(true, null)
        }
    }

    fun probeBondedDevices(
        excludedMacAddresses: Collection<String>,
        probeFunc: DevicePrefsListener,
        callback: DiscoveredDeviceListener?
    ) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // A null adapter (no Bluetooth) or a disabled one only logs, and no callbacks run.
        if (adapter != null && adapter.isEnabled) {
            val devices = adapter.bondedDevices
            // Only devices of type DEVICE_TYPE_LE pass, so dual-mode or classic bonded devices are
            // left out, as are excluded addresses.
            probeDevices(
                devices.filter { device: BluetoothDevice ->
                    device.type == BluetoothDevice.DEVICE_TYPE_LE
                            && !excludedMacAddresses.contains(device.address)
                },
                probeFunc,
                callback
            )
            return
        }
        log.info("BT not available, skipping probe")
    }

    fun probeDevices(
        devices: Collection<BluetoothDevice>,
        probeFunc: DevicePrefsListener,
        callback: DiscoveredDeviceListener?
    ) {
        val needProbes = mutableListOf<BluetoothDevice>()
        val needFill = mutableListOf<DiscoveredDevice>()
        // The lists are filled under the lock, and probeFunc and the listener are called only
        // after it is released.
        synchronized(probes) {
            for (device in devices) {
                val found = probes[device.address]
                if (found == null) {
                    needProbes.add(device)
                    // Marking the address in progress before the lock is released means a repeated
                    // or concurrent call for the same address takes the "in progress" branch
                    // instead of starting a second probe.
                    probes[device.address] = ProbeResult(false, null)
                    log.info("No previous probe. Starting new for ${device.address}")
                    continue
                }
                if (found.isComplete) {
                    val device2 = found.device
                    if (device2 != null) {
                        // Builds a new DiscoveredDevice from the cached one and the current
                        // BluetoothDevice.
                        needFill.add(DiscoveredDevice(device2, device))
                        log.info("Previous probe already complete for ${device.address}")
                        continue
                    }
                    log.info("Ignoring non-Acme device ${device.address}")
                    continue
                }
                // The entry exists but is not complete, so nothing is queued for this device.
                log.info("Probe in progress for ${device.address}")
            }
        }
        needProbes.forEach { device ->
            val address = device.address
            probeFunc.onDeviceMatched(device, ProbeCallback(address))
        }
        // With a null listener, cached matches are not reported.
        needFill.forEach { callback?.onDeviceDiscovered(it) }
    }

    fun syncProbes() {
        synchronized(probes) {
        }
    }

    data class ProbeResult(val isComplete: Boolean, val device: DiscoveredDevice?)

    companion object {
        private val log = Glogger.getLogger("DISC#DiscoveryProbeManager")
        /**
         * Set by the first getInstance call and returned by every later one, whatever context
         * those later calls pass.
         */
        private var instance: ProbeManager? = null

        fun getInstance(context: Context?): ProbeManager =
            instance ?: ProbeManager(context?.applicationContext).also {
                instance = it
            }
    }

    inner class ProbeCallback(address: String) : PrefsStore
}
