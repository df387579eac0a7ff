/*
 * Exception with a fixed message for when Bluetooth is unavailable.
 */
package com.garmin.device.sharing.management.bluetooth

class BTDisabledException : Exception("BT is unavailable")
