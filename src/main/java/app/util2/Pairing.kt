/*
 * Toggles the Bluetooth adapter and polls its state every two seconds until it settles.
 */
package app.util2

import android.bluetooth.BluetoothAdapter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

//重启蓝牙
suspend fun restartBluetooth(bluetoothAdapter: BluetoothAdapter) = coroutineScope {
    //调用蓝牙开关
    if (!bluetoothAdapter.isEnabled) bluetoothAdapter.enable() else bluetoothAdapter.disable()
    delay(2000L)
    while (bluetoothAdapter.state == BluetoothAdapter.STATE_TURNING_OFF) {
        //关闭中
        delay(2000L)
    }
    // An adapter that started on was disabled by the toggle and is enabled here once off; one that
    // started off skips this unless it is still neither on nor turning on.
    if (bluetoothAdapter.state != BluetoothAdapter.STATE_TURNING_ON && bluetoothAdapter.state != BluetoothAdapter.STATE_ON) {
        bluetoothAdapter.enable()
        delay(2000L)
    }
    while (bluetoothAdapter.state == BluetoothAdapter.STATE_TURNING_ON) {
        //开启中
        delay(2000L)
    }
}
