/*
 * Drives the chores screens under Robolectric against the local ChoreStore and StandIn's backend.
 * familyWithKid signs a parent in and creates a family and a kid through FamilyApi, blocking on
 * each call. saveChore writes a chore and a daily 3-coin series for a kid straight into
 * ChoreStore. row and choreMenu find a chore's row and open its edit screen through the long-press
 * menu, and texts gathers every TextView's text for the assertions. Intents and results pass
 * between ChoresActivity, EditChoreActivity and ChoresListActivity by hand, and ChoresDataManager
 * syncs chores with the backend.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.chores;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.cache.db.CacheTestSupport;
import app.cache.db.ChoreStore;
import app.cache.db.KidCache;
import app.managers.VivokidSettingManager;
import app.util.CommonUtils;
import app.device.dao.LegacyDeviceDataDao;
import app.sync.PairDeviceTest;
import app.util2.Family2;
import band.Band;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.models.account.SignInDto;
import com.garmin.android.apps.vivokid.network.manager.ChoresDataManager;
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi;
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio;
import com.garmin.android.apps.vivokid.network.dto.family.Kid;
import com.garmin.android.apps.vivokid.network.response.family.AddKidResponse;
import com.garmin.android.apps.vivokid.network.response.family.CreateFamilyResponse;
import com.garmin.android.apps.vivokid.util.UserUtil;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;
import core.kid.KidProfile2;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import org.joda.time.LocalDate;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import com.garmin.android.apps.vivokid.StartApp;

/**
 * Job 8: a parent opens a kid's chores and sees today's chores with their coins, renames one (kept, also at the
 * backend), sees them all on the view-all list, and adds one from the empty screen; a chore the kid checks off in kid
 * mode reaches the parent through the backend; a chore ticked done for a kid whose band was paired through the wizard
 * gives the band its coins and the day's chore count.
 */
@RunWith(StartApp.Runner.class)
public class ChoresTest {

    /**
     * This class rule is shared by every test in the class, and
     * aChoreTheKidChecksOffInKidModeShowsDoneToTheParent reads its request log.
     */
    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    /** A signed-in parent with a family and one kid, made through the app's family API as the set-up screens do. */
    public static KidProfile2 familyWithKid(String parent, String kidName) throws Exception {
        // StandIn has to point the app at its backend before the sign-in, so the sign-in and every
        // later API call reach it.
        StandIn.pointApp();
        SignInDto signIn = StandIn.signIn(parent);
        // The stored token and secret are what the later FamilyApi calls go out with, so the
        // family and kid belong to this parent.
        UserUtil.setUserToken(signIn.mToken);
        UserUtil.setUserTokenSecret(signIn.mSecret);
        UserUtil.setNameConfirmed(true);
        // runBlocking runs the suspending call on the test thread and returns the Deferred it
        // produces; getCompleted reads the result without waiting and throws if that Deferred is
        // not complete.
        CreateFamilyResponse family = BuildersKt.<Deferred<CreateFamilyResponse>>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FamilyApi.Companion.createFamily("The " + kidName + "s", "Lakeside", "1", "en-US", c)).getCompleted();
        // The family id and name are stored where Family2 reads them, which the chore sync later
        // uses as the family to download.
        Family2.setFamilyId(UnsignedInteger.valueOf(family.getFamily().getId()));
        Family2.setFamilyName(family.getFamily().getName());
        // The kid is added under the id of the family just created, and its Kid record comes from
        // the response.
        Kid kid = BuildersKt.<Deferred<AddKidResponse>>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FamilyApi.Companion.addKid(family.getFamily().getId(), kidName, 0,
                        new CymeVio(null, 8, 0L, 7 * 3600, 21 * 3600), c)).getCompleted().getKid();
        // The kid is cached so that screens looking it up through KidCache find it.
        KidCache.getInstance().updateKid(kid);
        return new KidProfile2(kid);
    }

    private static void saveChore(KidProfile2 kid, String id, String name) {
        // Joda's LocalDate prints as yyyy-MM-dd, the day format the series' start and created days
        // are given in.
        String today = LocalDate.now().toString();
        // The chore's uuid is the id that the series points to through setFamilyChoreId, which
        // ties the name to this kid's schedule.
        ChoreStore.getInstance().saveChore(FamilyChores.FamilyChore.newBuilder().setUuid(id).setName(name)
                .setModifiedDate(1000L).build(), true);
        // A daily series that starts today makes the chore due today, worth 3 coins; the kid id is
        // narrowed to int for the proto field.
        ChoreStore.getInstance().saveSeries(FamilyChores.KidChoreSeries.newBuilder().setFamilyChoreId(id)
                .setKidId(kid.getKidId().intValue()).setStartDay(today).setCreatedDay(today).setIsEnabled(true)
                .setFrequency(FamilyChores.ChoreFrequency.DAILY).setCoinValue(3).setModifiedDate(1000L).build(), true);
    }

    /** The chore's row on the chores screen. */
    private static View row(ChoresActivity chores, String chore) {
        // The first TextView whose whole text equals the chore's name marks the row.
        View row = StandIn.find(chores.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().equals(chore));
        // Walking up from the text stops at the RecyclerView's direct child, the item view, so
        // getChildViewHolder can map it to its holder.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Long-press on the chore's row, pick the menu item, and return the screen the chores screen then starts. */
    private static ShadowActivity.IntentForResult choreMenu(ChoresActivity chores, String chore, int item) {
        View row = row(chores, chore);
        // The long press opens the row's actions menu.
        row.performLongClick();
        ChoresAdapter.DailyViewHolder holder =
                (ChoresAdapter.DailyViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row);
        // The item's action is run straight on the holder's menu, as picking it would run it.
        holder.actionsMenu.getMenu().performIdentifierAction(item, 0);
        // The chores screen starts the edit screen for a result, and the test builds that screen
        // from this intent.
        return shadowOf(chores).getNextStartedActivityForResult();
    }

    @Test
    public void parentRenamesAChoreAndItStaysAlsoAtTheBackendWhileTheDeleteRowStillDeletes() throws Exception {
        KidProfile2 kid = familyWithKid("sam@example.com", "Noa");
        saveChore(kid, "bed", "Make the bed");
        // get() blocks until the chore and coin data are refreshed, so the screen opens with the
        // stored chore.
        ChoresDataManager.refreshChoreRewardCoinData().get();

        ChoresActivity chores = Robolectric.buildActivity(ChoresActivity.class,
                ChoresActivity.createIntent(RuntimeEnvironment.getApplication(), kid, false)).setup().get();
        // Idling the main looper lets the list bind its rows before row() looks for one.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult edit = choreMenu(chores, "Make the bed", R.id.menu_edit_chore);
        EditChoreActivity editor = Robolectric.buildActivity(EditChoreActivity.class, edit.intent).setup().get();
        // Tapping the name row starts a name-entry screen, whose reply is faked next with the new
        // name under currentNameKey.
        editor.findViewById(R.id.edit_chore_name_item).performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("currentNameKey", "Make the bed neatly"));
        // Done ends the edit screen with a result that holds the renamed chore.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_done));
        // The edit screen's result goes back to the chores screen, which applies the rename.
        shadowOf(chores).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(texts(chores.getWindow().getDecorView()).contains("Make the bed neatly"));
        // The screen's pull-to-refresh sends the change and reads the family's chores back.
        chores.refreshChores(false);
        // The upload has finished once the store still holds the one chore bundle and
        // buildChoreUpdates has no family chores left to send.
        StandIn.await("the rename uploaded", () -> ChoreStore.getInstance().getKidChoreBundles(kid.getKidId()).size() == 1
                && ChoresDataManager.buildChoreUpdates().getFamilyChoresCount() == 0);
        // A download from time 0 asks the backend for every chore of the family, and this one is
        // the only chore.
        FamilyChores.FamilyChore atBackend = ChoresDataManager.choresSyncDownload(Family2.getFamilyId(), 0L).get()
                .response.getUpdates().getFamilyChores(0);
        assertEquals("Make the bed neatly", atBackend.getName());
        assertFalse(atBackend.getIsArchived());

        // The edit screen's delete row deletes the chore.
        edit = choreMenu(chores, "Make the bed neatly", R.id.menu_edit_chore);
        editor = Robolectric.buildActivity(EditChoreActivity.class, edit.intent).setup().get();
        // The delete row finishes the editor with a result that the chores screen turns into a
        // delete.
        editor.findViewById(R.id.edit_chore_delete_view).performClick();
        shadowOf(chores).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // A deleted chore stays in the store under its id, marked archived rather than removed.
        assertTrue(ChoreStore.getInstance().getAllFamilyChores().get("bed").getIsArchived());
    }

    @Test
    public void aChoreTheKidChecksOffInKidModeShowsDoneToTheParent() throws Exception {
        KidProfile2 kid = familyWithKid("lee@example.com", "Ada");
        saveChore(kid, "dishes", "Do the dishes");
        ChoresDataManager.refreshChoreRewardCoinData().get();

        // In kid mode the kid checks the chore off and leaves the screen, which sends the check-off for approval.
        CommonUtils.updateKidModeSettings(true);
        ActivityController<ChoresActivity> kidScreen = Robolectric.buildActivity(ChoresActivity.class,
                ChoresActivity.createIntent(RuntimeEnvironment.getApplication(), kid, false)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        row(kidScreen.get(), "Do the dishes").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StandIn.shows(kidScreen.get().getWindow().getDecorView(), "Waiting for approval"));
        // Pausing the screen is what sends the check-off.
        kidScreen.pause();
        StandIn.await("the check-off sent", () -> {
            try {
                // The StandIn log shows the approval request and its 204 answer, and a failure to
                // read the log counts as not sent yet.
                return STAND_IN.log().contains("/v2/family/ChoreRewardApproval -> 204");
            } catch (Exception e) {
                return false;
            }
        });

        // A parent's phone holds the family's chores as the backend sends them: its chores screen shows the chore done,
        // for the parent to approve.
        StandIn.await("the kid's check-off saved",
                () -> ChoreStore.getInstance().getCompletedOccurrencesForKid(kid.getKidId()).size() == 1);
        // Wiping the store and the last-download key makes the parent screen download every chore
        // from the backend, as a phone that never held them would.
        ChoreStore.getInstance().deleteAll();
        VivokidSettingManager.removeKey(ChoresDataManager.CHORES_DB_LAST_SYNC_DOWNLOAD_KEY);
        CommonUtils.updateKidModeSettings(false);
        ChoresActivity parentScreen = Robolectric.buildActivity(ChoresActivity.class,
                ChoresActivity.createIntent(RuntimeEnvironment.getApplication(), kid, true)).setup().get();
        // The parent screen shows the chore as waiting for approval once the download has arrived.
        StandIn.await("the chore shown done", () -> StandIn.shows(parentScreen.getWindow().getDecorView(), "Tap to approve"));
        assertTrue(StandIn.shows(parentScreen.getWindow().getDecorView(), "Ada finished 1 chore"));
    }

    @Test
    public void aChoreTickedDoneGivesItsCoinsToTheKidsBand() throws Exception {
        Band band = PairDeviceTest.pairRubysBand(2606);
        // The kid is found through the device record that pairing the band stored for its unit id.
        KidProfile2 ruby = KidCache.getInstance().getKid(LegacyDeviceDataDao.getDeviceByDeviceId(band.unitId).getKidId());
        saveChore(ruby, "bed", "Make the bed");

        ChoresActivity chores = Robolectric.buildActivity(ChoresActivity.class,
                ChoresActivity.createIntent(RuntimeEnvironment.getApplication(), ruby, false)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View row = StandIn.find(chores.getWindow().getDecorView(), v -> v.getId() == R.id.chore_daily_checkbox);
        ((ChoreCheckbox) row).checkBox.performClick();

        // The band gets the chore's 3 coins, the coin value that saveChore gave the series.
        StandIn.await("the chore's coins on the band", () -> band.coins == 3);
        assertArrayEquals(new int[] {1, 1}, band.chores);
    }

    @Test
    public void viewAllListsTheKidsChores() {
        // This kid, with id 7, is saved only in the local cache; nothing here calls the backend.
        KidProfile2 kid = CacheTestSupport.saveKid(7, "Ivy");
        saveChore(kid, "c1", "Make the bed");
        saveChore(kid, "c2", "Feed the cat");
        ChoresActivity chores = Robolectric.buildActivity(ChoresActivity.class,
                ChoresActivity.createIntent(RuntimeEnvironment.getApplication(), kid, false)).setup().get();

        // The view-all button starts ChoresListActivity, which is built from the started intent.
        chores.viewAllChoresButton.performClick();
        ChoresListActivity list = Robolectric.buildActivity(ChoresListActivity.class,
                shadowOf(chores).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The list holds one item for each of the two chores saved above.
        assertEquals(2, list.choresAdapter.getItemCount());
        assertTrue(list.choresRecycler.isShown());
        // With chores present, the list is shown and the empty text is hidden.
        assertFalse(list.findViewById(R.id.chores_list_empty_text).isShown());
        List<String> shown = texts(list.choresRecycler);
        assertTrue(shown.toString(), shown.contains("Make the bed") && shown.contains("Feed the cat"));
    }

    @Test
    public void choresScreenShowsTodaysChoresFromTheLocalStore() {
        KidProfile2 kid = CacheTestSupport.saveKid(5, "Mia");
        String today = LocalDate.now().toString();
        ChoreStore.getInstance().saveChore(FamilyChores.FamilyChore.newBuilder().setUuid("c1").setName("Make the bed")
                .setModifiedDate(1000L).build(), false);
        // The series' kid id of 5 matches the kid saved above, so the chore shows on this kid's
        // screen.
        ChoreStore.getInstance().saveSeries(FamilyChores.KidChoreSeries.newBuilder().setFamilyChoreId("c1").setKidId(5)
                .setStartDay(today).setCreatedDay(today).setIsEnabled(true)
                .setFrequency(FamilyChores.ChoreFrequency.DAILY).setCoinValue(3).setModifiedDate(1000L).build(), false);

        ChoresActivity activity = Robolectric.buildActivity(ChoresActivity.class,
                ChoresActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), kid, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The content view is shown only when the kid has chores due.
        assertEquals(View.VISIBLE, activity.contentView.getVisibility());
        // The screen has its own kid toolbar: the standard one, never set up here, takes no space above it.
        assertEquals(View.GONE, activity.findViewById(R.id.standard_toolbar).getVisibility());
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Make the bed"));
        assertTrue("the chore's coins", texts.contains("3"));
        // One undone chore worth 3 coins gives the summaries "0 of 1 done" and "0 of 3 coins
        // earned".
        assertTrue("the day's summary", texts.contains("0 of 1 done") && texts.contains("0 of 3 coins earned"));
    }

    @Test
    public void kidWithoutChoresSeesTheNoChoresText() {
        KidProfile2 kid = CacheTestSupport.saveKid(6, "Leo");

        ChoresActivity activity = Robolectric.buildActivity(ChoresActivity.class,
                ChoresActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), kid, false)).setup().get();

        // With no chores, the content is hidden and the no-chores text, formatted with the kid's
        // name, is shown instead.
        assertEquals(View.GONE, activity.contentView.getVisibility());
        assertEquals(activity.getString(com.garmin.android.apps.vivokid.R.string.no_chores_setup, "Leo"),
                activity.noChoresText.getText().toString());

        // A parent who never set a passcode adds a chore from here without being asked for one.
        activity.findViewById(R.id.kid_chores_add_button).performClick();
        assertEquals(EditChoreActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    public static List<String> texts(View view) {
        // Texts are gathered depth-first, a view before its children, and hidden views count too,
        // since visibility is never checked.
        List<String> texts = new ArrayList<>();
        // Any TextView subclass, such as a Button, adds its text here.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
