package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.cache.db.CacheTestSupport;
import app.cache.db.CoinTransactionStore;
import app.cache.db.KidCache;
import app.cache.db.RewardsDao;
import app.util.CommonUtils;
import app.util2.CoinTransactionUtil;
import app.util2.Family2;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.network.manager.ChoresDataManager;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins.EditCoinsDialogFragment;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoresTest;
import com.garmin.android.apps.vivokid.ui.melmerel.cymevio.SelectColorActivity;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.util.concurrent.MoreExecutors;
import core.kid.KidProfile2;
import family.model.CoinTransaction;
import java.util.List;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Job 9: a parent opens a kid's rewards, sees the coin balance and the rewards, and changes the coins; a reward the kid
 * asks for in kid mode reaches the parent, whose approval gives it; a reward the parent adds keeps its typed description;
 * the kid toolbar's white title reads on the bar in every colour a kid can have.
 */
@RunWith(StartApp.Runner.class)
public class RewardsTest {

    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
    }

    @Test
    public void rewardsScreenShowsBalanceAndRewardsAndRecordsACoinChange() {
        KidProfile2 kid = CacheTestSupport.saveKid(21, "Ava");
        KidCache.getInstance().setCoins(kid.getKidId(), 40);
        RewardsDao.getInstance().saveFamilyReward(FamilyChores.FamilyReward.newBuilder().setUuid("r1").setName("Ice cream")
                .setModifiedDate(1000L).build(), false);
        RewardsDao.getInstance().saveKidReward(FamilyChores.KidReward.newBuilder().setKidId(21).setFamilyRewardId("r1")
                .setIsEnabled(true).setCoinValue(30).setInfo("").setModifiedDate(1000L).build(), false);

        KidRewardsActivity activity = Robolectric.buildActivity(KidRewardsActivity.class,
                KidRewardsActivity.createIntent(RuntimeEnvironment.getApplication(), kid, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("40", activity.coinTextView.getText().toString());
        // The screen has its own kid toolbar: the standard one, never set up here, takes no space above it.
        assertEquals(View.GONE, activity.findViewById(R.id.standard_toolbar).getVisibility());
        List<String> texts = ChoresTest.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Ice cream"));
        assertTrue(texts.toString(), texts.contains("30"));

        // The edit coins dialog reports a change of -15 to a balance of 25.
        activity.onResult(activity.requestCode, -15, 25, null);

        assertEquals("25", activity.coinTextView.getText().toString());
        assertEquals(25, KidCache.getInstance().getCoins(kid.getKidId()));
        List<CoinTransaction> transactions = CoinTransactionStore.getInstance().getTransactionsForKid(kid.getKidId());
        assertEquals(1, transactions.size());
        assertEquals(-15, transactions.get(0).proto.getCoinValue());
    }

    @Test
    public void theKidToolbarsWhiteTitleReadsOnTheBarInEveryKidColour() {
        for (SelectColorActivity.CymeVioColor colour : SelectColorActivity.CymeVioColor.values()) {
            KidProfile2 kid = CacheTestSupport.saveKid(40 + colour.ordinal(), colour.name(),
                    colour.getRgbColor(RuntimeEnvironment.getApplication()));
            KidRewardsActivity screen = open(kid);
            assertTrue(colour.name(), StandIn.contrast(screen.findViewById(R.id.kid_toolbar), "Rewards") >= 4.5);
        }
    }

    /** A reward the parent set for the kid, saved as the edit screen saves one, for the next upload. */
    private static void reward(KidProfile2 kid, String id, String name, int coins) {
        RewardsDao.getInstance().saveFamilyReward(FamilyChores.FamilyReward.newBuilder().setUuid(id).setName(name)
                .setModifiedDate(1000L).build(), true);
        RewardsDao.getInstance().saveKidReward(FamilyChores.KidReward.newBuilder().setKidId(kid.getKidId().intValue())
                .setFamilyRewardId(id).setIsEnabled(true).setCoinValue(coins).setInfo("").setModifiedDate(1000L).build(), true);
    }

    private static KidRewardsActivity open(KidProfile2 kid) {
        KidRewardsActivity screen = Robolectric.buildActivity(KidRewardsActivity.class,
                KidRewardsActivity.createIntent(RuntimeEnvironment.getApplication(), kid, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The view with this id in the reward's row. */
    private static <T extends View> T inRow(KidRewardsActivity screen, String reward, int id) {
        View row = StandIn.find(screen.recyclerView,
                v -> v instanceof TextView && ((TextView) v).getText().toString().equals(reward));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** Waits until the screen has loaded its rewards again after {@code before}, as it does once a refresh is done. */
    private static void awaitReload(KidRewardsActivity screen, AsyncTask<?, ?, ?> before) throws Exception {
        StandIn.await("the rewards loaded again",
                () -> screen.loadTask != before && screen.loadTask.getStatus() == AsyncTask.Status.FINISHED);
    }

    @Test
    public void aKidsRequestShowsToTheParentWhoseApprovalGivesTheRewardWithTheCoinsStayingSpent() throws Exception {
        KidProfile2 kid = ChoresTest.familyWithKid("kim@example.com", "Ava");
        CoinTransactionStore.getInstance().saveTransaction(CoinTransactionUtil.INSTANCE.createTransaction(kid.getKidId(), 38), true);
        reward(kid, "r1", "Ice cream", 30);
        reward(kid, "r2", "Bike", 50);
        ChoresDataManager.refreshChoreRewardCoinData().get();

        // In kid mode the kid asks for the ice cream; the bike costs more coins than the kid has and cannot be asked for.
        CommonUtils.updateKidModeSettings(true);
        KidRewardsActivity kidScreen = open(kid);
        assertEquals("38", kidScreen.coinTextView.getText().toString());
        assertFalse(inRow(kidScreen, "Bike", R.id.kid_reward_item_request_button).isEnabled());
        inRow(kidScreen, "Ice cream", R.id.kid_reward_item_request_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StandIn.shows(kidScreen.getWindow().getDecorView(), "Reward request sent"));
        assertEquals("8", kidScreen.coinTextView.getText().toString());

        // The screen's pull to refresh sends the request and reads the family's rewards back: the backend holds the
        // request, so the coins stay spent.
        AsyncTask<?, ?, ?> loaded = kidScreen.loadTask;
        kidScreen.syncRewards(false);
        awaitReload(kidScreen, loaded);
        assertTrue(RewardsDao.getInstance().getKidRewards(kid.getKidId()).get("r1").proto.getIsKidComplete());
        assertEquals("8", kidScreen.coinTextView.getText().toString());

        // The parent's rewards screen shows the request, and the parent approves it there: the backend gives the reward
        // and clears the request, and the coins stay spent.
        CommonUtils.updateKidModeSettings(false);
        KidRewardsActivity parentScreen = open(kid);
        assertTrue(StandIn.shows(parentScreen.getWindow().getDecorView(), "Ava requested 1 reward"));
        loaded = parentScreen.loadTask;
        inRow(parentScreen, "Ice cream", R.id.kid_reward_item_approve).performClick();
        awaitReload(parentScreen, loaded);
        assertEquals(1, RewardsDao.getInstance().getRewardOccurrences(kid.getKidId()).size());
        assertFalse(RewardsDao.getInstance().getKidRewards(kid.getKidId()).get("r1").proto.getIsKidComplete());
        assertEquals("8", parentScreen.coinTextView.getText().toString());
    }

    @Test
    public void aDescriptionTypedIntoANewRewardReachesTheBackendAndShowsWhenTheRewardIsOpenedAgain() throws Exception {
        KidProfile2 kid = ChoresTest.familyWithKid("lou@example.com", "Ava");
        KidRewardsActivity screen = open(kid);
        screen.findViewById(R.id.kid_rewards_add_button).performClick();
        ShadowActivity.IntentForResult add = shadowOf(screen).getNextStartedActivityForResult();
        EditRewardActivity editor = Robolectric.buildActivity(EditRewardActivity.class, add.intent).setup().get();
        // Done reads on the kid's coloured bar.
        assertTrue(StandIn.contrast(editor.findViewById(R.id.edit_reward_kid_toolbar), "Done") >= 4.5);
        editor.findViewById(R.id.edit_reward_name_item).performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("currentNameKey", "Zoo trip"));
        // The description field says what it is for, takes the focus and takes what the keyboard types.
        assertEquals("Notes", String.valueOf(editor.descriptionText.getHint()));
        assertTrue(editor.descriptionText.requestFocus());
        editor.descriptionText.onCreateInputConnection(new EditorInfo()).commitText("On a sunny day", 1);
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_done));
        shadowOf(screen).receiveResult(add.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        // The pull to refresh sends the reward, and the backend keeps its description.
        AsyncTask<?, ?, ?> loaded = screen.loadTask;
        screen.syncRewards(false);
        awaitReload(screen, loaded);
        assertEquals("On a sunny day", ChoresDataManager.choresSyncDownload(Family2.getFamilyId(), 0L).get()
                .response.getUpdates().getKidRewards(0).getInfo());

        // Opened again from its row, the reward shows its description.
        ((View) inRow(screen, "Zoo trip", R.id.kid_reward_item_approve_deny_layout).getParent()).performClick();
        EditRewardActivity reopened = Robolectric.buildActivity(EditRewardActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("On a sunny day", reopened.descriptionText.getText().toString());
    }

    /** Opens the reward's coins dialog, types over its selected value and confirms; returns the value the editor shows. */
    private static String typeCoins(EditRewardActivity editor, String typed) {
        editor.findViewById(R.id.edit_reward_value_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditCoinsDialogFragment dialog = (EditCoinsDialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(EditRewardActivity.TAG + editor.coinsRequestCode);
        EditText field = dialog.coinsStepperView.findViewById(R.id.coins_stepper_coin_view);
        Selection.selectAll(field.getText());
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        for (char key : typed.toCharArray()) {
            keyboard.commitText(String.valueOf(key), 1);
        }
        dialog.coinsStepperView.getRootView().findViewById(R.id.dialog_edit_coins_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return editor.coinValueText.getText().toString();
    }

    @Test
    public void aRewardsCoinValueTypedOverTheOldOneReplacesIt() {
        KidProfile2 kid = CacheTestSupport.saveKid(22, "Ava");
        KidRewardsActivity screen = open(kid);
        screen.findViewById(R.id.kid_rewards_add_button).performClick();
        EditRewardActivity editor = Robolectric.buildActivity(EditRewardActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();

        assertEquals("2500", typeCoins(editor, "2500"));
        // Typed over the selected 2500, the new value is checked against the 9999 limit as it will stand.
        assertEquals("3000", typeCoins(editor, "3000"));
    }
}
