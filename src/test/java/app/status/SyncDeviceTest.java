/*
 * Checks how the band's framed messages are read, how sync file names are described, how upload
 * endpoints are parsed, and that the time is set when the band asks for it at once. wire writes
 * one response with MessageWriter into a byte array. read hands those bytes to MessageReader and
 * collects each callback in a Recorder as a text event until it reports closed. The time test
 * gives CurrentTimeManager a Messenger2 whose sendRequest calls the handler registered through it
 * with a time request.
 */
package app.status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.rensalia.device.MessageHandler;
import app.rensalia.device.Messenger2;
import app.rensalia.device.ResponseStatus;
import app.sync3.CurrentTimeManager;
import app.sync.upload.FileUploader;
import app.sync.upload.ImmediateUploadStrategy;
import app.sync.upload.UploadEndpointConfig;
import app.transport.DeviceConfiguration;
import com.garmin.android.gfdi.framework.SetDeviceSettingsCompat;
import g.e.a.handshake.callback.PairingCallbacks;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garmin.android.apps.vivokid.StartApp;
import org.robolectric.RuntimeEnvironment;

/** Sync: what the band sends over GFDI is framed, checked and handed on; uploads are named and routed. */
@RunWith(StartApp.Runner.class)
public class SyncDeviceTest {

    /** Records what MessageReader hands on. */
    static class Recorder implements TransferListener {
        final List<String> events = new ArrayList<>();
        /**
         * The data of the last request or response handed on.
         */
        byte[] payload;

        @Override public void onError(TransferError error) { events.add("error " + error); }
        @Override public void onData(ResponseFlags flags, int type, byte[] data) { events.add("request " + type); payload = data; }
        @Override public void onMessage(ResponseFlags flags, int requestId, ResponseStatus status, byte[] data) {
            events.add("response " + requestId + " " + status); payload = data;
        }
        @Override public void onClosed() { events.add("closed"); }
    }

    /** Frames a response as the app's writer puts it on the wire. */
    private static byte[] wire(int requestId, ResponseStatus status, byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessageWriter writer = new MessageWriter(out);
        // sendResponse suspends, so runBlocking waits until the whole frame is in out before its
        // bytes are taken.
        BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, cont) -> writer.sendResponse(new ResponseFlags(null), requestId, status, data, cont));
        return out.toByteArray();
    }

    private static Recorder read(byte[] wire) {
        Recorder recorder = new Recorder();
        MessageReader reader = new MessageReader(new ByteArrayInputStream(wire));
        reader.open(recorder);
        // Waits up to 5 s for closed; on time-out the recorder is returned as it stands and the
        // asserts fail on it.
        long end = System.currentTimeMillis() + 5000;
        while (!recorder.events.contains("closed") && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        return recorder;
    }

    @Test
    public void aFramedMessageFromTheBandIsReadBack() throws Exception {
        byte[] data = {0, 1, 2, 0, 3}; // zero bytes travel through COBS intact
        // Request id and status must come back as written.
        Recorder recorder = read(wire(5024, ResponseStatus.ACK, data));
        assertEquals("response 5024 ACK", recorder.events.get(0));
        assertArrayEquals(data, recorder.payload);
    }

    @Test
    public void aDamagedFrameIsReportedNotDelivered() throws Exception {
        byte[] frame = wire(5024, ResponseStatus.ACK, new byte[] {0x55});
        // COBS rewrites only zero bytes, so the payload byte 0x55 sits in the frame unchanged and
        // can be found by value.
        for (int i = 0; i < frame.length; i++) {
            if (frame[i] == 0x55) {
                frame[i] = 0x54; // the payload byte changes on the way; the CRC no longer matches
            }
        }
        // The first event is the error rather than a response.
        assertEquals("error CRC_ERROR", read(frame).events.get(0));
    }

    @Test
    public void syncFileNamesAreDescribedByIndexAndType() {
        FileUploader uploader = new ImmediateUploadStrategy(RuntimeEnvironment.getApplication());
        // The index 12 and the type come out of the name's parts, with the full name kept at the
        // end.
        assertEquals("fileIdx:12, type:FIT-GOLF_CLUB, dev_12_80F7.fit", uploader.describeFileName("dev_12_80F7.fit"));
        // A name without that shape comes back unchanged.
        assertEquals("notes.txt", uploader.describeFileName("notes.txt"));
        // The same shape with 8Z04 in place of 80F7 is also left as it is.
        assertEquals("dev_12_8Z04.fit", uploader.describeFileName("dev_12_8Z04.fit"));
    }

    @Test
    public void uploadEndpointsTakeTheFirstLocationOfEachDataType() {
        UploadEndpointConfig config = new UploadEndpointConfig(RuntimeEnvironment.getApplication());
        // The FIT name and its first URL carry spaces, FIT has two locations, and GPX has none.
        String json = "{\"DataTypes\":[{\"DataTypeName\":\" FIT \",\"UploadLocations\":"
                + "[{\"Url\":\"https://up.example/fit \"},{\"Url\":\"https://other.example\"}]},"
                + "{\"DataTypeName\":\"GPX\",\"UploadLocations\":[]}]}";
        assertEquals(true, config.parseEndpoints(42, json));
        // Spaces are trimmed and only the first location is kept; the map is keyed by long, so 42L
        // finds what 42 stored.
        assertEquals("https://up.example/fit", config.endpoints.get(42L).get("FIT"));
        // GPX, with no location, gets no entry.
        assertEquals(1, config.endpoints.get(42L).size());

        // No data types, or a type without UploadLocations, makes the parse fail.
        assertEquals(false, config.parseEndpoints(43, "{\"DataTypes\":[]}"));
        assertEquals(false, config.parseEndpoints(43, "{\"DataTypes\":[{\"DataTypeName\":\"FIT\"}]}"));
        // After the failed parses, nothing is stored for 43 and its recorded error is
        // JSON_EXCEPTION.
        assertEquals(null, config.endpoints.get(43L));
        assertEquals("JSON_EXCEPTION", config.inquiryExceptions.get(43L).name());
    }

    @Test
    public void aBandThatAsksForTheTimeAtOnceHasItsTimeSet() throws Exception {
        DeviceConfiguration band = new DeviceConfiguration("C0:FF:EE:00:00:01", 3_900_000_001L, 3747, "Kid Band", 100,
                false, 0, Set.of(71), "C0:FF:EE:00:00:01", null, Set.of(71), false, null, 0);
        CurrentTimeManager times = new CurrentTimeManager();
        // A one-element array so the anonymous Messenger2 can reach the handler onDeviceReady
        // registers.
        MessageHandler[] timeRequests = new MessageHandler[1];
        times.onDeviceReady(band, new Messenger2() {
            @Override public int getMaxPacketSize() { return 375; }
            @Override public void registerHandler(int type, MessageHandler handler) { timeRequests[0] = handler; }
            @Override public Object sendRequest(int type, byte[] message, Continuation<? super byte[]> cont) {
                // The band asks for the current time (5052) as soon as it hears the time was updated (5030).
                try {
                    timeRequests[0].handleMessage(5052, new byte[4], (status, payload) -> { });
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return new byte[0];
            }
        });
        // Counted down by either outcome; a failure also keeps its reason.
        CountDownLatch told = new CountDownLatch(1);
        AtomicReference<String> failure = new AtomicReference<>();
        new SetDeviceSettingsCompat(band, times).setCurrentTime(new PairingCallbacks.TimeInfo() {
            @Override public void setSucceeded() { told.countDown(); }
            @Override public void setFailed(String reason) { failure.set(reason); told.countDown(); }
        });
        // await gives false after 30 s, so a time set that never ends fails here instead of
        // hanging.
        assertTrue(told.await(30, TimeUnit.SECONDS));
        assertNull(failure.get());
    }
}
