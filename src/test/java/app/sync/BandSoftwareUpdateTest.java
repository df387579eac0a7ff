package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.app.JobIntentService;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.cache.db.KidCache;
import app.device.dao.LegacyDeviceDataDao;
import app.hub.kids.KidHubAdapter;
import band.Band;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.ui.controls.BandStatusFragment;
import com.garmin.android.apps.vivokid.ui.dashboard.update.SoftwareUpdateActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.update.SoftwareUpdateIntroActivity;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.KidDeviceActivity;
import com.garmin.device.datatypes.DeviceProfile;
import core.kid.KidProfile2;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * The band's software update (job 17): for the band the pairing wizard paired, the hub offers nothing while the
 * backend holds no newer software; once it holds newer software for the band's product, the hub's band status
 * offers it. Declined, nothing goes to the band. Accepted, the update screen waits for the band, the band's sync
 * takes the file the app downloads, the progress page shows the bytes sent, the band installs it, the queued
 * message is marked done, and the hub shows the success. After the band's restart the app checks its new software
 * with the backend, which then holds the new version.
 */
@RunWith(StartApp.Runner.class)
@Config(shadows = BandSoftwareUpdateTest.PhoneJobScheduler.class)
public class BandSoftwareUpdateTest {

    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    @Test
    public void theHubOffersNewerSoftwareForThePairedBandAndTheBandInstallsIt() throws Exception {
        // The kids screens the app opens, where its banners show.
        Application context = RuntimeEnvironment.getApplication();
        List<Activity> hubs = new ArrayList<>();
        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {
                if (activity instanceof KidHubActivity) hubs.add(activity);
            }
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
        // The band profiles the app's handshakes announce.
        List<DeviceProfile> handshakes = new CopyOnWriteArrayList<>();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiver, Intent intent) {
                handshakes.add(intent.getParcelableExtra("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_PROFILE"));
            }
        }, new IntentFilter("com.garmin.android.gdi.ACTION_DEVICE_HANDSHAKE_COMPLETED"));
        // A parent pairs Ruby's band (software 1.00) from the hub, as the pairing job does.
        new PairDeviceTest().aParentAddsAKidFromTheHubAndTheWizardPairsItsBand();
        Band band = Band.get();

        // No newer software held: tapping the band status offers nothing.
        KidHubActivity before = hub(context);
        StandIn.await("the band status", () -> status(before) == null ? null : status(before).getView()).performClick();
        StandIn.await("the band status' answer", () -> !status(before).getChildFragmentManager().getFragments().isEmpty());
        assertNull(status(before).getChildFragmentManager().findFragmentByTag("UpdateAvailableDialFrag"));

        // The backend gets software 1.10 for the band's product (this stand-in's images begin with their version).
        byte[] image = new byte[200_000];
        image[0] = 110;
        StandIn.put("firmware", "006-B2606-00", "{\"version\": \"1.10\", \"fileName\": \"band_110.gcd\", \"fileBase64\": \""
                + Base64.getEncoder().encodeToString(image) + "\"}");
        KidHubActivity hub = hub(context);

        // Declined: the offer closes and nothing is sent to the band (its settings file came with the pairing).
        int files = Collections.frequency(band.requests, 5005);
        DialogFragment offer = offer(hub);
        offer.getDialog().findViewById(R.id.update_available_dialog_close_button).performClick();
        StandIn.await("the offer closed", () -> offer.getDialog() == null);
        assertEquals(files, Collections.frequency(band.requests, 5005));

        // Accepted: the intro, then the update screen, which asks for the band's button.
        offer(hub).getDialog().findViewById(R.id.update_available_dialog_install_button).performClick();
        Intent intro = StandIn.await("the intro", () -> shadowOf(hub).getNextStartedActivity());
        SoftwareUpdateIntroActivity introScreen = Robolectric.buildActivity(SoftwareUpdateIntroActivity.class, intro)
                .setup().get();
        Button next = introScreen.findViewById(R.id.software_update_intro_continue_button);
        assertEquals(context.getString(R.string.lbl_continue), next.getText().toString());
        next.performClick();
        SoftwareUpdateActivity update = Robolectric.buildActivity(SoftwareUpdateActivity.class,
                shadowOf(introScreen).getNextStartedActivityForResult().intent).setup().get();
        assertNotNull(update.getSupportFragmentManager().findFragmentByTag("SwUpdateSearchFrag"));

        int checksBefore = checks();
        // The kid holds the band's button: the band asks for a sync that takes software (download type 8).
        band.request(5037, new byte[] {0, 2, 0, 1});
        ProgressBar bar = StandIn.await("the progress page", () -> update.getSupportFragmentManager()
                .findFragmentByTag("SwUpdateProgressFrag")).getView().findViewById(R.id.software_update_progress_bar);
        StandIn.await("the update's end", update::isFinishing);
        assertEquals(100, bar.getProgress());
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        assertEquals(110, band.softwareVersion);
        assertTrue(STAND_IN.log().matches("(?s).*PUT \\S+/devicemessage/message/1 -> 204.*"));

        // The kids screen shows the success.
        String success = context.getString(R.string.software_update_for_kid_complete, "Ruby");
        StandIn.await("the success", () -> hubs.stream().anyMatch(screen -> StandIn.shows(
                screen.findViewById(android.R.id.content), success)));

        // The band restarts on its new software: the app's link drops, its reconnect finds the band again, and the
        // next handshake reports 1.10.
        StandIn.await("the band's new version in the app's handshake", () -> handshakes.stream()
                .anyMatch(profile -> profile.getSoftwareVersion() == 110));

        // The handshake's work, run by the phone's job scheduler (PhoneJobScheduler), reads the band's new device XML
        // and checks it with the backend, which keeps 1.10 as the band's version: the kids screen's next refresh
        // takes the family's bands from the backend, and the band's details show 1.10.
        StandIn.await("the check of the new software", () -> checks() > checksBefore);
        hub(context);
        StandIn.await("the kids screen's refresh", () -> KidHubActivity.Companion.getLastFamilyRefresh() != null);
        KidProfile2 ruby = KidCache.getInstance().getKid(LegacyDeviceDataDao.getDeviceByDeviceId(band.unitId).getKidId());
        KidDeviceActivity details = Robolectric.buildActivity(KidDeviceActivity.class,
                KidDeviceActivity.Companion.createIntent(context, ruby)).setup().get();
        assertEquals("1.10", details.<TextView>findViewById(R.id.kid_settings_device_software_version).getText().toString());
    }

    /** How many software checks the backend has answered. */
    private static int checks() {
        try {
            return STAND_IN.log().split("/softwareupdate/check -> 200", -1).length - 1;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The phone's job scheduler as the app's JobIntentService work reaches it: Robolectric's keeps the job and drops
     * its work; this one, as the phone's does, starts the job's service (on the main looper) and hands it the work
     * on a worker thread of its own, one work item after the other.
     */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class PhoneJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Service service = Robolectric.buildService(Class.forName(job.getService().getClassName())
                            .asSubclass(Service.class)).create().get();
                    Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                    onHandleWork.setAccessible(true);
                    WORKER.execute(() -> {
                        try {
                            onHandleWork.invoke(service, work.getIntent());
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
            return JobScheduler.RESULT_SUCCESS;
        }
    }

    /** The kids screen as the parent opens it again: it refreshes the family and the bands' updates. */
    private static KidHubActivity hub(Application context) {
        KidHubActivity.Companion.resetLastRefresh();
        return Robolectric.buildActivity(KidHubActivity.class, KidHubActivity.createIntentWithAutoNav(context, true))
                .setup().get();
    }

    /** Ruby's band status on the hub, once it shows an update, tapped: the update offer it opens. */
    private static DialogFragment offer(KidHubActivity hub) throws Exception {
        StandIn.await("the update on Ruby's band status", () -> {
            View view = status(hub) == null ? null : status(hub).getView();
            ImageView icon = view == null ? null : view.findViewById(R.id.band_status_image);
            return icon != null && icon.getDrawable() != null
                    && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_download_free;
        });
        status(hub).getView().performClick();
        return StandIn.await("the update offer", () -> (DialogFragment) status(hub).getChildFragmentManager()
                .findFragmentByTag("UpdateAvailableDialFrag"));
    }

    private static BandStatusFragment status(KidHubActivity hub) {
        RecyclerView kids = hub.findViewById(R.id.kid_hub_kids_list);
        for (int i = 0; i < kids.getChildCount(); i++) {
            if (StandIn.shows(kids.getChildAt(i), "Ruby")) {
                return ((KidHubAdapter.KidViewHolder) kids.getChildViewHolder(kids.getChildAt(i))).bandStatusFragment;
            }
        }
        return null;
    }
}
