package app.status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.rensalia.device.ResponseStatus;
import app.sync.upload.FileUploader;
import app.sync.upload.ImmediateUploadStrategy;
import app.sync.upload.UploadEndpointConfig;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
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
        BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, cont) -> writer.sendResponse(new ResponseFlags(null), requestId, status, data, cont));
        return out.toByteArray();
    }

    private static Recorder read(byte[] wire) {
        Recorder recorder = new Recorder();
        MessageReader reader = new MessageReader(new ByteArrayInputStream(wire));
        reader.open(recorder);
        long end = System.currentTimeMillis() + 5000;
        while (!recorder.events.contains("closed") && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        return recorder;
    }

    @Test
    public void aFramedMessageFromTheBandIsReadBack() throws Exception {
        byte[] data = {0, 1, 2, 0, 3}; // zero bytes travel through COBS intact
        Recorder recorder = read(wire(5024, ResponseStatus.ACK, data));
        assertEquals("response 5024 ACK", recorder.events.get(0));
        assertArrayEquals(data, recorder.payload);
    }

    @Test
    public void aDamagedFrameIsReportedNotDelivered() throws Exception {
        byte[] frame = wire(5024, ResponseStatus.ACK, new byte[] {0x55});
        for (int i = 0; i < frame.length; i++) {
            if (frame[i] == 0x55) {
                frame[i] = 0x54; // the payload byte changes on the way; the CRC no longer matches
            }
        }
        assertEquals("error CRC_ERROR", read(frame).events.get(0));
    }

    @Test
    public void syncFileNamesAreDescribedByIndexAndType() {
        FileUploader uploader = new ImmediateUploadStrategy(RuntimeEnvironment.getApplication());
        assertEquals("fileIdx:12, type:FIT-GOLF_CLUB, dev_12_80F7.fit", uploader.describeFileName("dev_12_80F7.fit"));
        assertEquals("notes.txt", uploader.describeFileName("notes.txt"));
        assertEquals("dev_12_8Z04.fit", uploader.describeFileName("dev_12_8Z04.fit"));
    }

    @Test
    public void uploadEndpointsTakeTheFirstLocationOfEachDataType() {
        UploadEndpointConfig config = new UploadEndpointConfig(RuntimeEnvironment.getApplication());
        String json = "{\"DataTypes\":[{\"DataTypeName\":\" FIT \",\"UploadLocations\":"
                + "[{\"Url\":\"https://up.example/fit \"},{\"Url\":\"https://other.example\"}]},"
                + "{\"DataTypeName\":\"GPX\",\"UploadLocations\":[]}]}";
        assertEquals(true, config.parseEndpoints(42, json));
        assertEquals("https://up.example/fit", config.endpoints.get(42L).get("FIT"));
        assertEquals(1, config.endpoints.get(42L).size());

        assertEquals(false, config.parseEndpoints(43, "{\"DataTypes\":[]}"));
        assertEquals(false, config.parseEndpoints(43, "{\"DataTypes\":[{\"DataTypeName\":\"FIT\"}]}"));
        assertEquals(null, config.endpoints.get(43L));
        assertEquals("JSON_EXCEPTION", config.inquiryExceptions.get(43L).name());
    }
}
