/*
 * Decides whether a broadcast Intent concerns a particular device and writes a readable dump of a
 * broadcast's extras to a logger. matchesDevice wraps its single address in a list and delegates
 * to matchesAddresses. That method checks the unit id first and falls back to comparing MAC
 * addresses only when no usable unit id is present.
 */
package device.broadcast

import android.content.Intent
import android.os.Bundle
import app.pairing.ble.PairingKeys
import com.garmin.device.datatypes.DeviceProfile

class DeviceIntentHelper {

  companion object {

    fun matchesDevice(intent: Intent?, unitId: Long?, address: String?): Boolean {
      return matchesAddresses(
        intent, unitId,
        if (address != null) listOf(address) else emptyList(),
      )
    }

    fun matchesAddresses(
      intent: Intent?, unitIdFilter: Long?, addresses: Collection<String>
    ): Boolean {
      // Without an intent carrying extras there is nothing to match
      if (intent == null || intent.extras == null) return false

      // A null filter or -1 means no unit id filter, so matching goes straight to the addresses.
      if (unitIdFilter != null && unitIdFilter != -1L) {
        val dp = intent.getParcelableExtra<DeviceProfile>(PairingKeys.EXTRA_DEVICE_PROFILE)
        val unitId = (dp?.unitId ?: intent.getLongExtra(PairingKeys.EXTRA_UNIT_ID, -1))
        // A missing unit id reads as -1, so it falls through to the address check instead of
        // failing. For example, filter 5 with neither extra present gives -1, and the addresses
        // decide.
        if (unitId > 0)
          return unitId == unitIdFilter
      }

      // Once an address matches, the || skips the rest. An empty collection yields false.
      return addresses.fold(false) { found, s ->
        found || run {
          val dp = intent.getParcelableExtra<DeviceProfile>(PairingKeys.EXTRA_DEVICE_PROFILE)

          // When a profile is present, the plain MAC extra is ignored. Either the primary or the
          // dual-pairing address may match, compared without regard to case.
          if (dp != null) {
            s.equals(dp.macAddress, ignoreCase = true) ||
                s.equals(dp.dualPairingMacAddress, ignoreCase = true)
          } else {
            val pIntentAddress = intent.getStringExtra(PairingKeys.EXTRA_MAC_ADDRESS)
            // A missing or empty address extra never matches.
            pIntentAddress?.isNotEmpty()?.and(s.equals(pIntentAddress, ignoreCase = true)) ?: false
          }
        }
      }
    }

    fun logBroadcast(logger: org.slf4j.Logger, function: kotlin.String?, extras: Bundle?, addr: kotlin.String?) {
      val msg = StringBuilder()
      addr?.let { msg.append("[").append(it).append("]") }

      msg.append(" ").append(function).append(":")
      if (extras == null) {
        msg.append("no extras")
      } else {
        for (k in extras.keySet()) {
          msg.append("\n  ")
          val value = extras.get(k)
          // A key with a null value still adds an indented line, but the line has no text.
          if (value != null) {
            msg.append(String.format("%s (%s) (%s)", k, value.toString(), value.javaClass.name))
          }
        }
      }
      logger.info("#receivedBroadcast" +
          msg
      )
    }
  }
}
