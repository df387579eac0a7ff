package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import app.cache.db.KidCache;
import app.pairing.ble.PairingKeys;
import org.robolectric.RuntimeEnvironment;
import app.device.ble.BleDevice;
import band.Band;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.models.account.SignInDto;
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi;
import com.garmin.android.apps.vivokid.network.response.family.CreateFamilyResponse;
import com.garmin.android.apps.vivokid.services.device.DeviceSyncService;
import com.garmin.android.apps.vivokid.ui.dashboard.update.SoftwareUpdateIntroActivity;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.KidBandIconActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.KidBandNameActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.setup.ProfileSetupActivity;
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingActivity;
import com.garmin.android.apps.vivokid.util.UserUtil;
import com.google.common.primitives.UnsignedInteger;
import core.kid.KidProfile2;
import app.util2.Family2;
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData;
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingViewModel;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import pairing.operation2.PairingOperation;

/**
 * Pairing the kid band (job 14): a parent adds kids from the hub's menu and the wizard pairs their stand-in bands
 * (stubs/robolectric/band), of both kinds one after the other, through the app's own link code and the stand-in backend,
 * and the hub shows each kid's band; with newer software held, the wizard opens its own update page and the band
 * installs it; a pairing the user leaves ends in the wizard's own question and leaves the next pairing alone.
 */
@RunWith(StartApp.Runner.class)
public class PairDeviceTest {

    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    /** The screens' buttons that go on, in the kid's profile set-up and the band's settings. */
    private static final int[] NEXT = {R.id.profile_sleep_next_button, R.id.select_avatar_next_button,
            R.id.profile_picture_next_button, R.id.band_name_save_button, R.id.watch_face_next_button,
            R.id.band_settings_save_button};

    /** The screens the wizard's pairing opened. */
    private static final List<Class<?>> OPENED = new ArrayList<>();

    /** Job 14 as the jobs that need a paired band run it: Ruby's band (2606), paired for her from the hub. */
    public void aParentAddsAKidFromTheHubAndTheWizardPairsItsBand() throws Exception {
        Band band = Band.get();
        band.name = "Ruby's band";
        band.productNumber = 2606;
        band.unitId = 3_912_345_678L;
        RecyclerView kids = familyWithPairedKid("kim@example.com");
        assertTrue(band.requests.containsAll(List.of(5050, 5002, 5026)));
        // Ada, who has no band, gets the set-up mark.
        StandIn.await("Ada on the hub", () -> StandIn.shows(kids, "Ada"));
        assertEquals(R.drawable.ic_btn_error_frame_white, bandStatus(kids, "Ada"));
    }

    @Test
    public void aParentAddsKidsFromTheHubAndTheWizardPairsTheirBandsOneAfterTheOther() throws Exception {
        // After Ruby's band (2606), Sam's (2944), then Tess's (2606): each kind of band after the other in one run.
        aParentAddsAKidFromTheHubAndTheWizardPairsItsBand();
        String[] kids = {"Ruby", "Sam", "Tess"};
        int[] products = {2606, 2944, 2606};
        Band paired = Band.get();
        for (int i = 1; i < kids.length; i++) {
            // The band paired before has left pairing mode (it shows no passkey); the new one is in range.
            paired.passkey = "";
            paired = Band.another();
            paired.name = kids[i] + "'s band";
            paired.productNumber = products[i];
            paired.unitId = 3_912_345_678L + i;
            pair(paired, Arrays.copyOf(kids, i + 1));
        }
    }

    @Test
    public void withNewerSoftwareHeldTheWizardOpensItsUpdatePageAndTheJr3BandInstallsIt() throws Exception {
        Band band = Band.get();
        band.productNumber = 3747;
        StandIn.pointApp();
        byte[] image = new byte[500_000];
        image[0] = 110; // this stand-in's software images begin with their version
        StandIn.put("firmware", "006-B3747-00", "{\"version\": \"1.10\", \"fileName\": \"band_110.gcd\", \"fileBase64\": \""
                + Base64.getEncoder().encodeToString(image) + "\"}");
        familyWithPairedKid("joe@example.com");
        assertTrue(OPENED.contains(SoftwareUpdateIntroActivity.class));
        assertEquals(110, band.softwareVersion);
    }

    /**
     * A parent with a family (Ada, a kid without a band) adds Ruby from the hub's menu, and the wizard pairs her band of
     * this product through to its last page, after its first sync.
     */
    public static Band pairRubysBand(int productNumber) throws Exception {
        Band band = Band.get();
        band.name = "Ruby's band";
        band.productNumber = productNumber;
        band.unitId = 3_912_345_678L;
        familyWithPairedKid("kim@example.com");
        return band;
    }

    /**
     * A parent's family with Ada, a kid without a band, and Ruby, whose band (the stand-in band as the test set it) the
     * wizard pairs from the hub; returns the hub's list of kids the parent then sees.
     */
    public static RecyclerView familyWithPairedKid(String parent) throws Exception {
        signInWithFamily(parent);
        return pair(Band.get(), "Ruby");
    }

    /** Ruby, as the app keeps her once the hub has listed her. */
    public static KidProfile2 ruby() {
        return KidCache.getInstance().getAllKids().stream().filter(kid -> "Ruby".equals(kid.getName())).findFirst().get();
    }

    /**
     * The hub's menu opens the wizard, which pairs {@code band}, in pairing mode, for a new kid, the last of {@code kids}
     * (the kid's profile screens and the band's settings, each opened once), and ends; the hub then shows the band of
     * each of {@code kids} (linked or waiting to sync), and the band's own sync brings it its settings. Returns the hub's
     * list of kids.
     */
    private static RecyclerView pair(Band band, String... kids) throws Exception {
        String kid = kids[kids.length - 1];
        OPENED.clear();
        // The hub's menu: add, then add child; the search finds the band, and the user confirms it.
        ActivityController<PairingActivity> wizardScreen = openWizard(hub());
        PairingActivity wizard = wizardScreen.get();
        wizard.findViewById(R.id.pair_band_start_button).performClick();
        StandIn.await("the band found", () -> wizard.<View>findViewById(R.id.pair_band_device_found_yes_button)).performClick();
        // Connected (handshake, device DTO, GarminDevice.xml, permissions): on to the kid's profile.
        StandIn.await("connected", () -> wizard.<View>findViewById(R.id.setup_initial_complete_next_button)).performClick();
        // The kid's profile screens, the band's settings, registration, the software check (its page) and the first
        // sync: the wizard ends with its last page.
        long end = System.currentTimeMillis() + 180_000;
        View done = wizard.findViewById(R.id.setup_complete_done_button);
        while ((done == null || !done.isShown()) && System.currentTimeMillis() < end) {
            // The band and the stand-in answer in real time, while the looper's clock moves only as the test runs it.
            Thread.sleep(200);
            StandIn.await("the wizard's next step", () -> true);
            walk(wizardScreen, kid);
            View software = wizard.findViewById(R.id.setup_firmware_update_done_button);
            if (software != null && software.isShown()) {
                software.performClick();
            }
            done = wizard.findViewById(R.id.setup_complete_done_button);
        }
        done.performClick();
        assertEquals(3, shadowOf(wizard).getResultCode());
        // The finished wizard goes, and with it the pairing state that the sync reads while it pairs.
        wizardScreen.pause().stop().destroy();
        assertEquals(List.of(1, 1), List.of(Collections.frequency(OPENED, KidBandNameActivity.class),
                Collections.frequency(OPENED, KidBandIconActivity.class)));

        // Back on the hub, the new kid is listed beside the others, and each kid's band shows.
        KidHubActivity after = Robolectric.buildActivity(KidHubActivity.class,
                KidHubActivity.createIntentWithAutoNav(RuntimeEnvironment.getApplication(), true)).setup().get();
        RecyclerView list = after.findViewById(R.id.kid_hub_kids_list);
        StandIn.await(kid + "'s band on the hub", () -> Arrays.stream(kids).allMatch(name -> List.of(
                R.drawable.ic_btn_wifi, R.drawable.ic_btn_sync_free).contains(bandStatus(list, name))));
        // The band asks for a sync of its own after the wizard's, which brings it the settings the wizard saved.
        StandIn.await("the band's settings", () -> band.settingsFile != null);
        // The screens the wizard started were all walked: none is left as the next one started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return list;
    }

    /** The icon of the band status in the hub's row of the kid {@code name}, or 0 while it shows none. */
    private static int bandStatus(RecyclerView kids, String name) {
        for (int i = 0; i < kids.getChildCount(); i++) {
            View row = kids.getChildAt(i);
            ImageView status = row.findViewById(R.id.band_status_image);
            if (StandIn.shows(row, name) && status != null && status.getDrawable() != null) {
                return shadowOf(status.getDrawable()).getCreatedFromResId();
            }
        }
        return 0;
    }

    @Test
    public void aPairingLeftWhileConnectingEndsInTheWizardsQuestionAndLeavesTheNextPairingAlone() throws Exception {
        signInWithFamily("lee@example.com");
        Band band = Band.get();
        band.productNumber = 2606;
        KidHubActivity hub = hub();

        // The user confirms the band and leaves the wizard while it connects.
        ActivityController<PairingActivity> leftScreen = openWizard(hub);
        PairingActivity left = leftScreen.get();
        left.findViewById(R.id.pair_band_start_button).performClick();
        StandIn.await("the band found", () -> left.<View>findViewById(R.id.pair_band_device_found_yes_button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        leave(leftScreen);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());

        // The next pairing has the band to itself: its GarminDevice.xml is not read twice.
        int before = band.requests.size();
        ActivityController<PairingActivity> wizardScreen = openWizard(hub);
        PairingActivity wizard = wizardScreen.get();
        wizard.findViewById(R.id.pair_band_start_button).performClick();
        StandIn.await("the band found again", () -> wizard.<View>findViewById(R.id.pair_band_device_found_yes_button)).performClick();
        StandIn.await("connected", () -> wizard.<View>findViewById(R.id.setup_initial_complete_next_button));
        int reads = Collections.frequency(band.requests.subList(before, band.requests.size()), 5002);
        leave(wizardScreen);
        assertTrue(reads <= 1);
    }

    /** The user leaves the wizard: it asks in its own words, Yes ends it, and the screen goes. */
    private static void leave(ActivityController<PairingActivity> screen) {
        PairingActivity wizard = screen.get();
        wizard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(StandIn.shows(question.getWindow().getDecorView(), wizard.getString(R.string.pairing_exit_flow_msg)));
        question.findViewById(R.id.dialog_confirmation_positive_button).performClick();
        assertTrue(wizard.isFinishing());
        screen.pause().stop().destroy();
    }

    /**
     * Signs the parent in at the stand-in and creates the family, with Ada, a kid without a band; the app's device sync
     * service runs.
     */
    private static void signInWithFamily(String parent) throws Exception {
        StandIn.pointApp();
        SignInDto signIn = StandIn.signIn(parent);
        UserUtil.setUserToken(signIn.getToken());
        UserUtil.setUserTokenSecret(signIn.getSecret());
        UserUtil.setNameConfirmed(true);
        CreateFamilyResponse family = (CreateFamilyResponse) answer(
                (scope, c) -> FamilyApi.Companion.createFamily("The Family", "Riverside", "1", "en-US", c));
        Family2.writeFamilyId(UnsignedInteger.valueOf(family.getFamily().getId()));
        answer((scope, c) -> FamilyApi.Companion.addKid(family.getFamily().getId(), "Ada", 0,
                new CymeVio(null, 10, 0L, 420, 1260), c));
        // The device sync service the app binds to runs (Robolectric creates no service by itself).
        Robolectric.buildService(DeviceSyncService.class).create();
    }

    /** The kids screen. */
    private static KidHubActivity hub() {
        // The kids screen refreshes the family at its start (an earlier test's visit may have left it marked fresh).
        KidHubActivity.Companion.resetLastRefresh();
        return Robolectric.buildActivity(KidHubActivity.class,
                KidHubActivity.createIntentWithAutoNav(RuntimeEnvironment.getApplication(), true)).setup().get();
    }

    /** The hub's menu: add, then add child, which opens the pairing wizard. */
    private static ActivityController<PairingActivity> openWizard(KidHubActivity hub) throws Exception {
        // The menu's items are enabled once the hub's refresh is done (a click before that opens nothing).
        StandIn.await("the hub's menu", () -> {
            View add = hub.findViewById(R.id.menu_item_add);
            return add != null && add.isEnabled() ? add : null;
        }).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_add_child));
        Intent wizard = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(PairingActivity.class.getName(), wizard.getComponent().getClassName());
        return Robolectric.buildActivity(PairingActivity.class, wizard).setup();
    }

    /** The answer to one of FamilyApi's calls, awaited as the app awaits it. */
    private static Object answer(Function2<CoroutineScope, Continuation<Object>, Object> call) throws Exception {
        Deferred<?> deferred = (Deferred<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> deferred.await(c));
    }

    /**
     * Runs the screens {@code parent} started for a result as the user does (noting each in {@link #OPENED}): types the
     * kid's name, goes on with each screen's button and hands each screen's result back.
     */
    private static void walk(ActivityController<? extends Activity> parentScreen, String kid) throws Exception {
        Activity parent = parentScreen.get();
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        if (started == null) {
            return;
        }
        parentScreen.pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(
                started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent).setup();
        Activity screen = controller.get();
        OPENED.add(screen.getClass());
        if (screen instanceof ProfileSetupActivity) {
            ((ProfileSetupActivity) screen).nameInput.setText(kid);
            screen.findViewById(R.id.profile_kid_girl_button).performClick();
            ((ProfileSetupActivity) screen).nextButton.performClick();
        }
        for (int id : NEXT) {
            View next = screen.findViewById(id);
            if (next != null) {
                next.performClick();
            }
        }
        StandIn.await("the next screen", () -> true);
        walk(controller, kid);
        StandIn.await(screen.getClass().getSimpleName() + " done", screen::isFinishing);
        controller.pause().stop().destroy();
        parentScreen.restart().start();
        shadowOf(parent).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        parentScreen.resume();
    }
}
