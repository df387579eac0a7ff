/*
 * A Kotlin function reference to DiscoveredDevice.Companion.fromScanResult. It lets scan code pass
 * that conversion around as a two-argument function bound to the companion instance.
 */
package device.discovery.scan;

import android.bluetooth.le.ScanResult;

import device.discovery.DiscoveredDevice;
import device.discovery.filter.DiscoveryCriteria;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ScanResultFunction extends FunctionReference implements Function2 {
    @Override
    public Object invoke(Object p1, Object p2) {
        ScanResult result = (ScanResult)p1;
        DiscoveryCriteria criteria = (DiscoveryCriteria)p2;
        // The casts throw ClassCastException if the arguments are not a ScanResult and a
        // DiscoveryCriteria.
        return ((DiscoveredDevice.Companion) this.receiver).fromScanResult(result, criteria);
    }

    public ScanResultFunction(DiscoveredDevice.Companion companion) {
        // The arity is 2, and the companion is stored as the bound receiver used by invoke.
        super(2, companion);
    }

    /**
     * The name, owner and signature describe the referenced function to Kotlin reflection, so they
     * have to match the function that invoke actually calls.
     */
    @Override
    public final String getName() {
        return "fromScanResult";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DiscoveredDevice.Companion.class);
    }

    @Override
    public final String getSignature() {
        return "fromScanResult(Landroid/bluetooth/le/ScanResult;Lcom/garmin/device/discovery/filter/DiscoveryCriteria;)Lcom/garmin/device/discovery/DiscoveredDevice;";
    }
}
