/*
 * Enqueues ProductSupportLogsWorker with input built by hand and waits for it to finish. It then
 * checks that the work succeeded and that StandIn's log records the upload under the reference
 * code.
 */
package com.garmin.android.lib.garminmobileanalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics.model.ClientInfo;
import analytics.model.VersionInfo;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.util.ServerUtil;
import com.google.gson.Gson;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Job 25: the product support logs go to the analytics service, named by the app's version. */
@RunWith(StartApp.Runner.class)
public class ProductSupportLogsTest {

    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    @Test
    public void theLogsWorkerSendsTheLogsWithTheAppsVersion() throws Exception {
        StandIn.pointApp();
        // The OMT URL is read from ServerUtil after pointApp. The client info is passed as the
        // Gson JSON of a ClientInfo holding the app name and version.
        Data input = new Data.Builder().putString("key_omt_url", ServerUtil.getOmtUrl())
                .putString("key_client_name", "VivoKid").putString("key_reference_code", "REF42")
                .putString("key_logs_file_name", "app.log")
                .putString("key_client_info", new Gson().toJson(new ClientInfo("guid-1", new VersionInfo("VivoKid", "5.3.1"))))
                .build();
        OneTimeWorkRequest upload = new OneTimeWorkRequest.Builder(ProductSupportLogsWorker.class).setInputData(input).build();
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        work.enqueue(upload);

        WorkInfo done = StandIn.await("the upload", () -> {
            // Any failure reading the work info gives null, so the wait keeps polling. The info is
            // returned only once its state is finished, which also covers FAILED and CANCELLED.
            try {
                WorkInfo info = work.getWorkInfoById(upload.getId()).get();
                return info.getState().isFinished() ? info : null;
            } catch (Exception e) {
                return null;
            }
        });
        assertEquals(WorkInfo.State.SUCCEEDED, done.getState());
        assertTrue(STAND_IN.log().contains("/Rce/ProtobufApi/analytics/logs/REF42 -> 2"));
    }
}
