/*
 * Drives the game flow end to end against StandIn's backend: a parent signs in, a family, kid and
 * band are made through suspending FamilyApi and DeviceApi calls, a world is picked in the kid
 * settings, and the game and then its journal are opened. The private helpers turn three kinds of
 * pending result (a Kotlin Deferred, a Guava ListenableFuture and Robolectric's queue of started
 * activities) into StandIn.await polls, so each step waits for its data before the next step reads
 * it. The other tests check GameActivity's start-intent guard and splash, the PlayerManager retry
 * queue on a mission change, and GameUtil's level thresholds. PlayerManager and KidCache are
 * reached through getInstance, so the tests share that state.
 */
package com.garmin.android.apps.vivokid.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.cache.db.KidCache;
import app.util2.Family2;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.game.network.response.MissionDefinitionResponse;
import com.garmin.android.apps.vivokid.models.account.SignInDto;
import com.garmin.android.apps.vivokid.network.api.gc.DeviceApi;
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi;
import com.garmin.android.apps.vivokid.network.dto.family.ConnectAccount;
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio;
import com.garmin.android.apps.vivokid.network.dto.family.Kid;
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatar;
import com.garmin.android.apps.vivokid.network.response.family.AddKidResponse;
import com.garmin.android.apps.vivokid.network.response.family.CreateFamilyResponse;
import com.garmin.android.apps.vivokid.ui.game.GameJournalActivity;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.AdventureSelectionActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.MelmeRelActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.alarms.KidAlarmsTest;
import com.garmin.android.apps.vivokid.util.KidActivityUtil;
import com.garmin.android.apps.vivokid.util.UserUtil;
import com.google.common.primitives.UnsignedInteger;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import core.kid.KidProfile2;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import org.cocos2dx.cpp.GameEventType;
import org.cocos2dx.cpp.jni.CustomEventListener;
import org.cocos2dx.cpp.jni.ResourceManager;
import org.joda.time.DateTime;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 19, the game: the hub card opens the game screen, whose splash covers the engine's view while the game loads;
 * against the game server stand-in's own content, the kid settings' adventure choice kept and read back, the map's assets on the engine's search paths, a move earned from active minutes and the journal's cards of the
 * current mission; and the adventure's player logic that runs beside the native engine: queued acks on a mission change, levels from
 * points.
 */
@RunWith(StartApp.Runner.class)
public class GameTest {

    /**
     * Created once for the whole class; JUnit requires a class rule to be a public static field.
     */
    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    /** Runs one of the app's suspending backend calls to its answer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object call(String what, Function1<Continuation, Object> request) throws Exception {
        // The request's result is cast to a Deferred, so runBlocking hands back the pending handle
        // and not the answer itself; completion is polled on the next line.
        Deferred<?> answer = (Deferred<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> request.invoke(c));
        // Yields null while the Deferred is still running, so the await keeps polling until the
        // answer is there.
        return StandIn.await(what, () -> answer.isCompleted() ? answer.getCompleted() : null);
    }

    /**
     * Polls the future in the same way: null until it is done, then its value. A failed future
     * throws from getUnchecked as an unchecked exception, which fails the test.
     */
    private static <T> T done(String what, ListenableFuture<T> future) throws Exception {
        return StandIn.await(what, () -> future.isDone() ? Futures.getUnchecked(future) : null);
    }

    /**
     * Waits for an activity of the given class to be started from `from` and returns its intent.
     */
    private static Intent started(Activity from, Class<?> type) throws Exception {
        return StandIn.await(type.getSimpleName(), () -> {
            // Drains the activity's queue of started intents and skips any that target another
            // class. Skipped intents are consumed, so a later call cannot find them again.
            Intent next = shadowOf(from).getNextStartedActivity();
            while (next != null && !next.getComponent().getClassName().equals(type.getName())) {
                next = shadowOf(from).getNextStartedActivity();
            }
            return next;
        });
    }

    /**
     * Runs the whole journey in order, because each step reads state that the one before it left
     * in KidCache, PlayerManager or the backend.
     */
    @Test
    public void theChosenWorldIsPlayedAndTheJournalShowsTheCurrentMission() throws Exception {
        // Token and secret are set on UserUtil before any API call, so the calls that follow are
        // made as this signed-in parent.
        StandIn.pointApp();
        SignInDto parent = StandIn.signIn("gina@example.com");
        UserUtil.setUserToken(parent.getToken());
        UserUtil.setUserTokenSecret(parent.getSecret());
        UserUtil.setNameConfirmed(true);
        // The new family's id is kept here and also given to Family2 as an unsigned value, which
        // the screens read later.
        long familyId = ((CreateFamilyResponse) call("the family", c -> FamilyApi.Companion.createFamily("The Ginas", "Harbour", "1", "en-US", c)))
                .getFamily().getId();
        // Family2 holds the family id as an UnsignedInteger, so the long from the response is
        // converted here.
        Family2.setFamilyId(UnsignedInteger.valueOf(familyId));
        Family2.setFamilyName("The Ginas");
        Kid kid = ((AddKidResponse) call("the kid", c -> FamilyApi.Companion.addKid(familyId, "Ben", 0, new CymeVio(null, 9, 0L, 25200, 72000), c))).getKid();
        // Ben's band as its pairing leaves it: registered to him, its settings saved.
        byte[] deviceXml = "<Device><Model><PartNumber>006-B3747-00</PartNumber><Description>Band</Description></Model></Device>".getBytes();
        // Registers the band under device id 5200 for the kid; the next call saves the band's
        // settings under the same id.
        call("the band", c -> FamilyApi.Companion.registerDevice(5200L, deviceXml, new KidProfile2(kid), c));
        call("the band's settings", c -> DeviceApi.Companion.saveDeviceSettings(5200L, new KidProfile2(kid), KidAlarmsTest.settings(2), c));
        // The pairing takes the new kid's world from his achievements on the game server: its first world.
        assertEquals("010-D1774-00", done("the achievements", PlayerManager.getInstance().getAchievements(new KidProfile2(kid), false)).getWorldId());
        Context context = RuntimeEnvironment.getApplication();

        // The kids screen reads the family; Ben's settings open from it.
        KidHubActivity hub = Robolectric.buildActivity(KidHubActivity.class, KidHubActivity.createIntent(context)).setup().get();
        // The hub loads the family asynchronously, so the test waits until the kid is in KidCache
        // before opening his settings.
        StandIn.await("Ben in the kids list", () -> KidCache.getInstance().findKidById(kid.getId()));

        // Kid settings: the adventure row lists the game server's two worlds; Ben goes to the meadow.
        MelmeRelActivity settings = Robolectric.buildActivity(MelmeRelActivity.class,
                MelmeRelActivity.Companion.createIntent(context, UnsignedInteger.valueOf(familyId), kid, false)).setup().get();
        View adventureRow = settings.findViewById(R.id.kid_settings_adventure_view);
        // The row is awaited as visible before the click, because it only shows once the settings
        // screen has its data.
        StandIn.await("the adventure row", () -> adventureRow.getVisibility() == View.VISIBLE);
        adventureRow.performClick();
        // started() picks the AdventureSelectionActivity intent out of anything else the settings
        // screen started.
        Intent selectIntent = started(settings, AdventureSelectionActivity.class);
        AdventureSelectionActivity select = Robolectric.buildActivity(AdventureSelectionActivity.class, selectIntent).setup().get();
        RecyclerView worlds = select.findViewById(R.id.select_adventure_recycler_view);
        // Without measure and layout the RecyclerView has no child views, so getChildCount would
        // be 0 and the loop below would find nothing to click.
        worlds.measure(0, 0);
        worlds.layout(0, 0, 1080, 1920);
        assertEquals(2, worlds.getAdapter().getItemCount());
        assertTrue(StandIn.shows(worlds, "Harbour Tour"));
        // Only the row showing Meadow Trail is clicked; the other world's row is left alone.
        for (int i = 0; i < worlds.getChildCount(); i++) {
            if (StandIn.shows(worlds.getChildAt(i), "Meadow Trail")) {
                worlds.getChildAt(i).performClick();
            }
        }
        // Choosing another world asks for confirmation, because the current mission's progress
        // would be lost.
        Dialog confirm = StandIn.await("the change dialog", ShadowDialog::getLatestDialog);
        assertTrue(StandIn.shows(confirm.getWindow().getDecorView(), "mission will be lost"));
        String change = select.getString(R.string.change);
        // Finds the dialog's button by its localized label, so the test does not depend on the
        // button's id.
        StandIn.find(confirm.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(change)).performClick();
        // The selection screen finishing is the sign that the choice was confirmed and its result
        // set.
        StandIn.await("the world set", select::isFinishing);
        Intent chosen = shadowOf(select).getResultIntent();
        // The result carries the updated KidProfile2 under "kidBundleKey"; its current world must
        // be the chosen world's id.
        assertEquals("010-G000-00", ((KidProfile2) chosen.getSerializableExtra("kidBundleKey")).getCurrentWorld());
        // Hands the result back to the settings screen as a finished startActivityForResult would,
        // so that it shows the new world's name.
        shadowOf(settings).receiveResult(selectIntent, Activity.RESULT_OK, chosen);
        assertEquals("Meadow Trail", ((TextView) settings.findViewById(R.id.kid_settings_adventure_text)).getText().toString());

        // Pulled to refresh, the kids screen reads Ben's world back from the family; his game card opens the game.
        hub.refreshData();
        StandIn.await("Ben's new world", () -> "010-G000-00".equals(KidCache.getInstance().findKidById(kid.getId()).getCurrentWorld()));
        // A fresh hub is built so that its game card reflects the refreshed kid.
        KidHubActivity kids = Robolectric.buildActivity(KidHubActivity.class, KidHubActivity.createIntent(context)).setup().get();
        StandIn.<View>await("Ben's card", () -> kids.findViewById(R.id.hub_kid_moves_view)).performClick();
        GameActivity game = Robolectric.buildActivity(GameActivity.class, started(kids, GameActivity.class)).setup().get();

        // The engine loads Ben's mission and its map's assets, which land on its search paths.
        KidProfile2 ben = KidCache.getInstance().findKidByConnectId(kid.getId());
        // The engine's map resolution is passed as the scale when fetching the mission definition.
        int scale = JniService.from(game).getMapResolution();
        MissionDefinitionResponse mission = done("the mission", PlayerManager.getInstance().getMissionDefinition(ben, scale, true));
        assertEquals("Across the Meadow", mission.getMissionName());
        // Installs the map's assets for this map and world; the await passes once ResourceManager
        // can resolve back.png to a non-empty path.
        GameActivity.updateGameAssets(mission.getMapId(), ben.getWorldId());
        StandIn.await("the map's assets", () -> !ResourceManager.INSTANCE.getFullPathForFilename("back.png").isEmpty());

        // The band's 60 active minutes meet the goal and earn six moves; the engine plays one to the map's second node.
        KidActivityUtil.Companion.recordActiveMinutes(ben, UnsignedInteger.valueOf(60), DateTime.now());
        // Recording 60 active minutes should leave exactly six available moves in the player's
        // progress.
        List<Long> moves = done("the moves", PlayerManager.getInstance().getPlayerProgress(ben, false)).getAvailableMoves();
        assertEquals(6, moves.size());
        // Acks the first available move at node 2 using the kid's id cast to int; the await then
        // polls the player status until node 2 is among the unlocked nodes.
        PlayerManager.getInstance().ackPlayerMove((int) kid.getId(), moves.get(0), 2, 0L);
        StandIn.await("node 2 unlocked", () -> Futures.getUnchecked(PlayerManager.getInstance().getPlayerStatus(ben, false))
                .getCurrentMissionState().getUnlockedNodes().contains(2));

        // The engine's journal event, with the map's properties and the mission, opens the journal.
        JSONObject event = new JSONObject(ResourceManager.INSTANCE.getMapResourcesJsonForTmx(mission.getTmxFileName()));
        event.put("id", mission.getId());
        // mListeners is private, so it is read by reflection; only listeners of type Journal get
        // the event, as they would when the engine fires it.
        Field field = GameActivity.class.getDeclaredField("mListeners");
        field.setAccessible(true);
        for (CustomEventListener listener : (Set<CustomEventListener>) field.get(game)) {
            if (listener.mEventType == GameEventType.Journal) {
                listener.call(event.toString());
            }
        }
        GameJournalActivity journal = Robolectric.buildActivity(GameJournalActivity.class, started(game, GameJournalActivity.class)).setup().get();
        RecyclerView cards = journal.findViewById(R.id.game_journal_list);
        // The adapter is set asynchronously, so it is awaited before measure and layout create the
        // card views that shows() searches.
        StandIn.await("the journal's cards", () -> cards.getAdapter() != null);
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 1920);
        assertEquals(journal.getString(R.string.adventure), ((TextView) journal.findViewById(R.id.game_journal_header)).getText().toString());
        assertTrue(StandIn.shows(cards, "The gate"));
        assertTrue(StandIn.shows(cards, "The pond"));
        // The "Did you know?" card is expected to be absent from this mission's journal.
        assertFalse(StandIn.shows(cards, "Did you know?"));
    }

    /**
     * Returns the simple class names of the acks queued for a kid, in queue order, or an empty
     * list if none are queued.
     */
    private static List<String> queued(PlayerManager players, long kidId) {
        List<String> names = new ArrayList<>();
        // Holds mRetryLock while reading mSavedAckMap and walking its list.
        synchronized (players.mRetryLock) {
            List<Ackable> acks = players.mSavedAckMap.get(UnsignedInteger.valueOf(kidId));
            if (acks != null) {
                for (Ackable ack : acks) {
                    names.add(ack.getClass().getSimpleName());
                }
            }
        }
        return names;
    }

    @Test
    public void theHubCardOpensTheGameBehindItsSplashAndOnlyOneGameAtATime() {
        // The kid is built locally and put straight into KidCache, so no backend is needed for
        // this test.
        Kid kid = new Kid(22L, 7L, null, "Ben", 0L, "010-G000-00", null, null, null,
                new CymeVio(null, 9, 0L, 25200, 72000), new KidAvatar(null, 1, 1),
                new ConnectAccount(556L, "ben", null, "token", "secret"));
        KidCache.getInstance().updateKid(kid);
        Context context = RuntimeEnvironment.getApplication();

        // The intent the hub card (and the dashboard's play button) builds for the kid and his moves.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class,
                GameActivity.getStartIntent(context, new KidProfile2(kid), 3)).setup();
        // The engine's view is the first child of the content view, and the splash is its last
        // child, so it is drawn on top.
        ViewGroup engineView = (ViewGroup) ((ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0);
        ImageView splash = (ImageView) engineView.getChildAt(engineView.getChildCount() - 1);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, splash.getLayoutParams().width);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, splash.getLayoutParams().height);
        assertNotNull(splash.getDrawable());

        // While the game is open, a second tap opens no second game; once it is closed, it opens again.
        assertNull(GameActivity.getStartIntent(context, new KidProfile2(kid), 3));
        game.pause().stop().destroy();
        assertNotNull(GameActivity.getStartIntent(context, new KidProfile2(kid), 3));
    }

    @Test
    public void aMissionChangeDropsQueuedMovesAndGemsButKeepsOtherAcks() {
        // The kid's id is 21, but his connect account id is 555.
        Kid kid = new Kid(21L, null, null, "Ada", 0L, "world", null, null, null,
                new CymeVio(null, 8, 0L, 25200, 72000), new KidAvatar(null, 1, 1),
                new ConnectAccount(555L, "ada", null, "token", "secret"));
        KidCache.getInstance().updateKid(kid);
        PlayerManager players = PlayerManager.getInstance();
        // Acks the mission server could not take yet, queued for retry in the order the engine sent them.
        List<Ackable> waiting = new ArrayList<>(List.of(new MoveAckable("9001", "4"),
                new MinigameAckable(3, 120), new GemAck(new ArrayList<>())));
        // The queue is keyed by the kid's id (21).
        players.mSavedAckMap.put(UnsignedInteger.valueOf(21L), waiting);

        // Clearing is called with the connect account id 555, yet it empties the queue stored
        // under kid id 21. Only the minigame ack is left.
        players.clearAcksForMissionChange(555);
        assertEquals(List.of("MinigameAckable"), queued(players, 21L));
    }

    @Test
    public void levelsFollowThePointCurve() {
        // Level boundaries: 0 and 49 are level 1, which spans 0 to 50; 50 is level 2, which spans
        // 50 to 110; 110 is already level 3.
        assertEquals(new PlayerLevel((short) 1, 0, 50), GameUtil.getLevelInfo(0));
        assertEquals(new PlayerLevel((short) 1, 0, 50), GameUtil.getLevelInfo(49));
        assertEquals(new PlayerLevel((short) 2, 50, 110), GameUtil.getLevelInfo(50));
        assertEquals(3, GameUtil.getLevelInfo(110).getLevel());
    }
}
