package band;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * The phone's GATT client link to the stand-in band (see {@link Band}): what the app writes to the band's
 * characteristic and descriptor reaches the band; Robolectric's shadow acknowledges the writes as before.
 */
@Implements(BluetoothGatt.class)
public class ShadowBandGatt extends ShadowBluetoothGatt {

    @RealObject
    private BluetoothGatt link;

    @Implementation
    @Override
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        boolean written = super.writeCharacteristic(characteristic);
        Band band = Band.at(link);
        if (written && band != null) {
            band.characteristicWritten(characteristic, value);
        }
        return written;
    }

    @Implementation
    @Override
    protected boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
        byte[] value = descriptor.getValue();
        boolean written = super.writeDescriptor(descriptor);
        Band band = Band.at(link);
        if (written && band != null) {
            band.descriptorWritten(descriptor, value);
        }
        return written;
    }
}
