package com.garmin.android.apps.vivokid.services.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;
import app.cache.db.KidCache;
import app.device.gdi.PersistentServiceManager;
import app.util2.Family2;
import band.Band;
import band.FitFiles;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.data.AppDatabase;
import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.data.device.PairedDeviceData;
import com.garmin.android.apps.vivokid.models.account.SignInDto;
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi;
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio;
import com.garmin.android.apps.vivokid.network.response.family.AddKidResponse;
import com.garmin.android.apps.vivokid.network.response.family.CreateFamilyResponse;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardActivity;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.util.ServerUtil;
import com.garmin.android.apps.vivokid.util.UserUtil;
import com.google.common.primitives.UnsignedInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import org.joda.time.DateTime;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 16: a paired band that holds two days of steps and a night of sleep connects when the app comes to the front;
 * the band asks for a sync and the app's sync runs (directory, downloads, CRC check, uploads to the URL the upload
 * settings name, archive), so the backend holds the steps and the night, the dashboard shows the night, and the band
 * is left with no files. A file damaged on the band fails its CRC: it is not uploaded, stays on the band,
 * and the sync reports the upload failed.
 */
@RunWith(StartApp.Runner.class)
public class DeviceSyncTest {
    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    @SuppressWarnings("unchecked")
    private static <T> T call(Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> call)
            throws InterruptedException {
        Deferred<T> deferred = (Deferred<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> deferred.await(c));
    }

    private static String get(String path, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerUtil.getConnectApiUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", "OAuth oauth_token=\"" + token + "\"");
        return new String(connection.getInputStream().readAllBytes());
    }

    @Test
    public void aPairedBandsStepsAndSleepReachTheBackendAndTheDashboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.pointApp();
        SignInDto parent = StandIn.signIn("lee@example.com");
        UserUtil.setUserToken(parent.getToken());
        UserUtil.setUserTokenSecret(parent.getSecret());
        UserUtil.setNameConfirmed(true);
        CreateFamilyResponse family = call((s, c) -> FamilyApi.Companion.createFamily("The Lees", "Hillside", "1", "en-US", c));
        Family2.writeFamilyId(UnsignedInteger.valueOf(family.getFamily().getId()));
        Family2.writeFamilyName(family.getFamily().getName());
        AddKidResponse added = call((s, c) -> FamilyApi.Companion.addKid(family.getFamily().getId(), "Ada", 0,
                new CymeVio(null, 8, 0L, 420, 1260), c));
        KidCache.getInstance().updateKid(added.getKid());
        String kidToken = added.getKid().getAccount().getOauthToken();

        // The band holds yesterday's and today's steps and last night's sleep (9 h 30 min).
        Band band = Band.get();
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay() * 86400L;
        band.fileStore.add(FitFiles.MONITORING_B, FitFiles.monitoring(band.unitId, new long[] {today - 86400, today},
                new int[] {6543, 8021}, new int[] {40, 64}), false);
        band.fileStore.add(FitFiles.SLEEP, FitFiles.sleep(band.unitId, today - 3 * 3600, new int[] {60, 120, 90, 240, 60},
                new int[] {FitFiles.LIGHT, FitFiles.DEEP, FitFiles.LIGHT, FitFiles.DEEP, FitFiles.LIGHT}), false);
        // The band as pairing leaves it: registered for the kid at the backend, stored with its address and
        // GarminDevice.xml.
        byte[] xml = ("<Device><Model><PartNumber>006-B3747-00</PartNumber><SoftwareVersion>100</SoftwareVersion>"
                + "<Description>" + band.name + "</Description></Model><Id>" + band.unitId + "</Id></Device>").getBytes();
        call((s, c) -> FamilyApi.Companion.registerDevice(band.unitId, xml, KidCache.getInstance().getKid(
                UnsignedInteger.valueOf(added.getKid().getId())), c));
        DeviceData device = new DeviceData(band.unitId, UnsignedInteger.valueOf(added.getKid().getId()), "006-B3747-00", "100",
                band.name, "", "", null, new PairedDeviceData(band.address, DateTime.now(), null, null, null, xml), null, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> AppDatabase.Companion.getInstance().deviceDao().insert(device, c));

        // The system's part: the job scheduler runs the work GarminDeviceService's receiver queues, and a started
        // service is created.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Robolectric.buildService(GarminDeviceService.class).create().get()
                        .onHandleWork(new Intent(intent).setClass(context, GarminDeviceService.class));
            }
        }, new IntentFilter("com.garmin.android.gdi.ACTION_DEVICE_HANDSHAKE_COMPLETED"));
        AtomicReference<Bundle> finished = new AtomicReference<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished.set(intent.getExtras());
            }
        }, new IntentFilter("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED"));
        PersistentServiceManager.Companion.getInstance().stopServices();

        // The parent opens the app: at the front, the sync service starts and connects to the stored band.
        KidHubActivity hub = Robolectric.buildActivity(KidHubActivity.class, KidHubActivity.createIntent(app)).setup().get();
        Intent service = StandIn.await("the sync service", () -> shadowOf(app).getNextStartedService());
        assertEquals(DeviceSyncService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DeviceSyncService.class, service).create().startCommand(0, 1);

        StandIn.await("the sync", finished::get);
        assertEquals(0, finished.get().getInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS", -1));
        assertTrue(band.files.isEmpty());
        String days = get("usersummary-service/usersummary/dailysummaries?startDate=" + LocalDate.now().minusDays(1)
                + "&endDate=" + LocalDate.now(), kidToken);
        assertTrue(days, days.contains("\"totalSteps\":6543") && days.contains("\"totalSteps\":8021"));

        // The hub opens the kid's dashboard: the night from the band.
        Intent next = StandIn.await("the dashboard", () -> shadowOf(hub).getNextStartedActivity());
        KidDashboardActivity dashboard = Robolectric.buildActivity(KidDashboardActivity.class, next).setup().get();
        TextView sleep = dashboard.findViewById(R.id.kid_sleep_time_text_view);
        StandIn.await("the kid's sleep", () -> !sleep.getText().toString().equals(dashboard.getString(R.string.no_value_dashes)));
        assertEquals(dashboard.getString(R.string.hours_minutes, "9", "30"), sleep.getText().toString());

        // A file damaged on the band fails the app's CRC check: not uploaded, kept on the band, reported as failed.
        finished.set(null);
        band.fileStore.add(FitFiles.MONITORING_B, FitFiles.monitoring(band.unitId, new long[] {today}, new int[] {9999},
                new int[] {70}), true);
        band.fileStore.requestSync(band);
        StandIn.await("the sync of the damaged file", finished::get);
        assertEquals(1, finished.get().getInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS", -1));
        assertEquals(1, band.files.size());
        assertTrue(get("usersummary-service/usersummary/dailysummaries?startDate=" + LocalDate.now() + "&endDate="
                + LocalDate.now(), kidToken).contains("\"totalSteps\":8021"));
    }
}
