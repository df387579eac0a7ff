/*
 * Runs the CheckFirmware pairing step on its own thread and checks the outcome its callback
 * reports: "finished" on success, the exception on failure. Meanwhile the test thread idles the
 * main looper, so answers posted there reach the step.
 */
package app.pairing.operation;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import app.device.ErrorCode;
import app.device.ble.BleDevice;
import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData;
import com.garmin.device.pairing.PairingException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garmin.android.apps.vivokid.StartApp;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import pairing.operation.OperationCallback;

/** The band's software update check during pairing: when it asks, and that it never blocks pairing. */
@RunWith(StartApp.Runner.class)
public class SoftwareUpdateTest {

    /**
     * One slot: each run polls its outcome out before the next, since add throws when the queue is
     * full.
     */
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
        // After 20 s the loop stops and poll gives null, which fails the comparison.
        long end = System.currentTimeMillis() + 20000;
        while (outcome.isEmpty() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle(); // the API's answers come back on the main thread
            Thread.sleep(50);
        }
        return outcome.poll();
    }

    @Test
    public void aCheckAlreadyMadeIsNotRepeatedAndAKidIsRequired() throws Exception {
        JrPairingData checked = band();
        checked.setHasCheckedSoftware(true);
        assertEquals("finished", run(checked)); // no kid needed: nothing is asked

        // Not checked yet and no kid set, so the step must fail with OTHER_FATAL; a success here
        // would fail the cast.
        Object failure = run(band());
        assertEquals(ErrorCode.OTHER_FATAL, ((PairingException) failure).getFailureType());
    }
}
