package com.garmin.android.apps.vivokid.services.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.cache.db.KidCache;
import app.device.dao.LegacyDeviceDataDao;
import app.hub.kids.KidHubAdapter;
import app.sync.PairDeviceTest;
import band.Band;
import band.FitFiles;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardActivity;
import com.garmin.android.apps.vivokid.network.api.gc.WellnessApi;
import com.garmin.android.apps.vivokid.network.dto.steps.StepGoal;
import com.garmin.android.apps.vivokid.network.dto.steps.StepGoalEffective;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps.charts.DailyStepsChart;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.hub.KidHubItem;
import com.garmin.android.apps.vivokid.util.ServerUtil;
import com.google.android.material.tabs.TabLayout;
import core.kid.KidProfile2;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 16: a band that holds two days of steps and a night of sleep is paired through the wizard (job 14's steps), and
 * the wizard's first sync runs the app's sync (directory, downloads, CRC check, uploads to the URL the upload settings
 * name, archive), so the backend holds the steps and the night, the hub's band status shows the band after its sync,
 * the dashboard shows the night and the steps screen the days, today's with its chart of the band's samples. A file
 * damaged on the band fails its CRC: it is not uploaded, stays on the band, and the sync reports the upload failed. A
 * band whose files report a low battery shows it on the hub.
 */
@RunWith(StartApp.Runner.class)
public class DeviceSyncTest {
    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    private static String get(String path, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerUtil.getConnectApiUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", "OAuth oauth_token=\"" + token + "\"");
        return new String(connection.getInputStream().readAllBytes());
    }

    @Test
    public void aBandPairedThroughTheWizardSyncsItsStepsAndSleep() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The band holds yesterday's and today's steps and last night's sleep (9 h 30 min).
        Band band = Band.get();
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay() * 86400L;
        band.fileStore.add(FitFiles.MONITORING_B, FitFiles.monitoring(band.unitId, new long[] {today - 86400, today},
                new int[] {6543, 8021}, new int[] {40, 64}), false);
        band.fileStore.add(FitFiles.SLEEP, FitFiles.sleep(band.unitId, today - 3 * 3600, new int[] {60, 120, 90, 240, 60},
                new int[] {FitFiles.LIGHT, FitFiles.DEEP, FitFiles.LIGHT, FitFiles.DEEP, FitFiles.LIGHT}), false);

        // A parent pairs it for a new kid, Ruby, from the hub's menu; the wizard ends after its first sync.
        new PairDeviceTest().aParentAddsAKidFromTheHubAndTheWizardPairsItsBand();
        assertTrue(band.files.isEmpty());
        KidProfile2 ruby = KidCache.getInstance().getKid(LegacyDeviceDataDao.getDeviceByDeviceId(band.unitId).getKidId());
        String days = get("usersummary-service/usersummary/dailysummaries?startDate=" + LocalDate.now().minusDays(1)
                + "&endDate=" + LocalDate.now(), ruby.getKid().getAccount().getOauthToken());
        assertTrue(days, days.contains("\"totalSteps\":6543") && days.contains("\"totalSteps\":8021"));
        // Ruby's step goal is set to 7,000, as her settings screen saves it.
        StepGoal sevenThousand = new StepGoal(7000, 7000, false, StepGoalEffective.Permanently);
        Deferred<Unit> goal = BuildersKt.<Deferred<Unit>>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> WellnessApi.Companion.editStepGoal(ruby.getKid(), org.joda.time.LocalDate.now(), sevenThousand, c));
        StandIn.await("the step goal saved", goal::isCompleted);

        // The hub: Ruby's band status shows the band as its last sync left it (connected), and her row opens her
        // dashboard with the night from the band.
        KidHubActivity.Companion.resetLastRefresh();
        KidHubActivity hub = Robolectric.buildActivity(KidHubActivity.class,
                KidHubActivity.createIntentWithAutoNav(app, true)).setup().get();
        RecyclerView kids = hub.findViewById(R.id.kid_hub_kids_list);
        View row = StandIn.await("Ruby on the hub", () -> {
            List<?> items = (List<?>) ((KidHubAdapter) kids.getAdapter()).getItems();
            for (int i = 0; i < items.size(); i++) {
                if (((KidHubItem) items.get(i)).getKidId().equals(ruby.getKidId())) return kids.getLayoutManager().findViewByPosition(i);
            }
            return null;
        });
        ImageView status = StandIn.await("Ruby's band status", () -> row.<ImageView>findViewById(R.id.band_status_image));
        assertEquals(R.drawable.ic_btn_wifi, shadowOf(status.getDrawable()).getCreatedFromResId());
        row.findViewById(R.id.hub_kid_content_view).performClick();
        KidDashboardActivity dashboard = Robolectric.buildActivity(KidDashboardActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        TextView sleep = dashboard.findViewById(R.id.kid_sleep_time_text_view);
        StandIn.await("the kid's sleep", () -> !sleep.getText().toString().equals(dashboard.getString(R.string.no_value_dashes)));
        assertEquals(dashboard.getString(R.string.hours_minutes, "9", "30"), sleep.getText().toString());

        // The dashboard's steps screen: the week's list has a row for each synced day, newest first.
        dashboard.findViewById(R.id.dashboard_steps_img).performClick();
        Intent stepsIntent = shadowOf(dashboard).getNextStartedActivity();
        Activity steps = Robolectric.buildActivity(Class.forName(stepsIntent.getComponent().getClassName())
                .asSubclass(Activity.class), stepsIntent).setup().get();
        // It opens on today, whose chart draws the steps of the band's hourly samples (08:00 to 19:00), up to 8,021,
        // with the goal line.
        DailyStepsChart chart = (DailyStepsChart) StandIn.await("today's chart", () -> StandIn.find(steps.getWindow().getDecorView(),
                v -> v instanceof DailyStepsChart && v.isShown()));
        assertEquals(8021f, chart.getData().getYMax(), 0f);
        assertEquals(19 * 3600_000f, chart.getData().getXMax(), 0f);
        assertEquals(7000f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0f);
        ((TabLayout) steps.findViewById(R.id.historical_tab_layout)).getTabAt(1).select();
        RecyclerView week = (RecyclerView) StandIn.await("the week's list", () -> StandIn.find(steps.getWindow().getDecorView(),
                v -> v.getId() == R.id.steps_recycler_view && v.isShown() && ((RecyclerView) v).getAdapter().getItemCount() > 2));
        week.scrollToPosition(1);
        StandIn.await("today's row", () -> StandIn.shows(week, "8,021"));
        week.scrollToPosition(2);
        StandIn.await("yesterday's row", () -> StandIn.shows(week, "6,543"));

        // The band's battery runs low (15%): the device info of its next file (today's totals again) says so, and after
        // that sync Ruby's band status on the hub shows the low battery, which tapped tells of it.
        band.fileStore.batteryLevel = 15;
        band.fileStore.add(FitFiles.MONITORING_B, FitFiles.monitoring(band.unitId, new long[] {today}, new int[] {8021},
                new int[] {64}), false);
        band.fileStore.requestSync(band);
        StandIn.await("the low battery on Ruby's band status",
                () -> shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.ic_btn_error_frame_white);
        ((View) status.getParent()).performClick();
        StandIn.await("the low battery's dialog", () -> FragmentManager.findFragment(status).getChildFragmentManager()
                .findFragmentByTag("BatteryLowDialogFrag"));

        // A file damaged on the band fails the app's CRC check: not uploaded, kept on the band, reported as failed.
        AtomicReference<Bundle> finished = new AtomicReference<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished.set(intent.getExtras());
            }
        }, new IntentFilter("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED"));
        band.fileStore.add(FitFiles.MONITORING_B, FitFiles.monitoring(band.unitId, new long[] {today}, new int[] {9999},
                new int[] {70}), true);
        band.fileStore.requestSync(band);
        StandIn.await("the sync of the damaged file", finished::get);
        assertEquals(1, finished.get().getInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS", -1));
        assertEquals(1, band.files.size());
        assertTrue(get("usersummary-service/usersummary/dailysummaries?startDate=" + LocalDate.now() + "&endDate="
                + LocalDate.now(), ruby.getKid().getAccount().getOauthToken()).contains("\"totalSteps\":8021"));
    }
}
