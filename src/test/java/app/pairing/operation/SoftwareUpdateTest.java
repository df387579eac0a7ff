package app.pairing.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.device.ErrorCode;
import app.device.ble.BleDevice;
import com.garmin.android.apps.vivokid.network.dto.family.ConnectAccount;
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio;
import com.garmin.android.apps.vivokid.network.dto.family.Kid;
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatar;
import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData;
import com.garmin.device.pairing.PairingException;
import core.kid.KidProfile2;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import app.cache.db.CacheTestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garmin.android.apps.vivokid.StartApp;
import org.robolectric.RuntimeEnvironment;
import pairing.operation.OperationCallback;

/** The band's software update check during pairing: when it asks, and that it never blocks pairing. */
@RunWith(StartApp.Runner.class)
public class SoftwareUpdateTest {

    @Before
    public void useThisAppsDatabase() throws Exception {
        CacheTestSupport.useCurrentDatabase();
    }

    @After
    public void endTest() throws Exception {
        CacheTestSupport.endTest();
    }

    private final BlockingQueue<Object> outcome = new ArrayBlockingQueue<>(1);

    private final OperationCallback callback = new OperationCallback() {
        @Override public void onSuccess() { outcome.add("finished"); }
        @Override public void onFailure(Exception e) { outcome.add(e); }
    };

    private static JrPairingData band() {
        return new JrPairingData(new BleDevice("C0:FF:EE:00:00:02", "jr band", null, 0, "2606", 0L, 3900000002L));
    }

    private Object run(JrPairingData data) throws InterruptedException {
        CheckFirmware check = new CheckFirmware(RuntimeEnvironment.getApplication(), data, null);
        check.resultFuture.set(true); // the queue gives the step its turn
        new Thread(() -> check.execute(callback)).start();
        return outcome.poll(20, TimeUnit.SECONDS);
    }

    @Test
    public void anUnreachableUpdateServerStillLetsPairingGoOn() throws Exception {
        JrPairingData data = band();
        data.setKid(new KidProfile2(new Kid(31L, null, null, "Bo", 0L, null, null, null, null,
                new CymeVio(null, 9, 0L, 25200, 72000), new KidAvatar(null, 1, 1),
                new ConnectAccount(777L, "bo", null, "token", "secret"))));

        assertEquals("finished", run(data));
        assertTrue(data.getHasCheckedSoftware());
        assertNull(data.getAvailableSoftware());
    }

    @Test
    public void aCheckAlreadyMadeIsNotRepeatedAndAKidIsRequired() throws Exception {
        JrPairingData checked = band();
        checked.setHasCheckedSoftware(true);
        assertEquals("finished", run(checked)); // no kid needed: nothing is asked

        Object failure = run(band());
        assertEquals(ErrorCode.OTHER_FATAL, ((PairingException) failure).getFailureType());
    }
}
