package app.sync;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import app.pairing.ble.PairingKeys;
import org.robolectric.RuntimeEnvironment;
import app.device.ble.BleDevice;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData;
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingViewModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import pairing.operation2.PairingOperation;

/** Pairing the kid band: the engine's step list and what the wizard hears when a step fails. */
@RunWith(StartApp.Runner.class)
public class PairDeviceTest {

    @Test
    public void theKidBandRunsTheKidSetupStepsAndAFailedStepEndsPairing() throws Exception {
        BleDevice band = new BleDevice("C0:FF:EE:00:00:01", "jr band", null, 0, "2606", 0L, 3900000001L);
        PairingViewModel wizard = new PairingViewModel(null, false, null, null);
        // As the wizard's view model starts it: its state callback and handshake delegate listen.
        JrPairingSetup setup = new JrPairingSetup(new JrPairingData(band),
                new PairingViewModel.StateCallback(wizard), new PairingViewModel.HandshakeDelegate(wizard));

        List<String> steps = new ArrayList<>();
        for (PairingOperation step : setup.stepQueue.operations) {
            steps.add(step.getClass().getSimpleName());
        }
        assertEquals(List.of("HandshakeOperation", "DeviceDtoOperation", "RetrieveDeviceXmlOperation", "ConfigurePermissionsOperation",
                "DeviceResetOperation", "CreateKid", "RetrieveSettings", "CheckRegistration", "DeviceResetOperation",
                "ResetPairingOperation", "RegisterDeviceStep", "RetrieveKidDataStep", "ConfigureSettings",
                "SaveSettings", "SaveDeviceToDbOperation", "CheckFirmware", "FirstSyncOperation"), steps);

        // The adapter reports the band in a bad Bluetooth state: the queue stops and the wizard is told pairing failed.
        Intent badState = new Intent(PairingKeys.productName).putExtra(PairingKeys.EXTRA_MAC_ADDRESS, band.macAddress);
        setup.bondReceiver.onReceive(RuntimeEnvironment.getApplication(), badState);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PairingViewModel.Event.Failure, wizard.getEvents().getValue().getEvent());
        assertEquals(true, setup.stepQueue.isCancelled());
    }
}
