package com.garmin.android.apps.vivokid.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.cache.db.KidCache;
import com.garmin.android.apps.vivokid.network.dto.family.ConnectAccount;
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio;
import com.garmin.android.apps.vivokid.network.dto.family.Kid;
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatar;
import com.google.common.primitives.UnsignedInteger;
import java.util.ArrayList;
import java.util.List;
import core.kid.KidProfile2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import com.garmin.android.apps.vivokid.StartApp;

/**
 * Job 19, the game: the hub card opens the game screen, whose splash covers the engine's view while the game loads;
 * and the adventure's player logic that runs beside the native engine: queued acks on a mission change, levels from
 * points.
 */
@RunWith(StartApp.Runner.class)
public class GameTest {

    private static List<String> queued(PlayerManager players, long kidId) {
        List<String> names = new ArrayList<>();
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
        Kid kid = new Kid(22L, 7L, null, "Ben", 0L, "010-G000-00", null, null, null,
                new CymeVio(null, 9, 0L, 25200, 72000), new KidAvatar(null, 1, 1),
                new ConnectAccount(556L, "ben", null, "token", "secret"));
        KidCache.getInstance().updateKid(kid);
        Context context = RuntimeEnvironment.getApplication();

        // The intent the hub card (and the dashboard's play button) builds for the kid and his moves.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class,
                GameActivity.getStartIntent(context, new KidProfile2(kid), 3)).setup();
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
        Kid kid = new Kid(21L, null, null, "Ada", 0L, "world", null, null, null,
                new CymeVio(null, 8, 0L, 25200, 72000), new KidAvatar(null, 1, 1),
                new ConnectAccount(555L, "ada", null, "token", "secret"));
        KidCache.getInstance().updateKid(kid);
        PlayerManager players = PlayerManager.getInstance();
        // Acks the mission server could not take yet, queued for retry in the order the engine sent them.
        List<Ackable> waiting = new ArrayList<>(List.of(new MoveAckable("9001", "4"),
                new MinigameAckable(3, 120), new GemAck(new ArrayList<>())));
        players.mSavedAckMap.put(UnsignedInteger.valueOf(21L), waiting);

        players.clearAcksForMissionChange(555);
        assertEquals(List.of("MinigameAckable"), queued(players, 21L));
    }

    @Test
    public void levelsFollowThePointCurve() {
        assertEquals(new PlayerLevel((short) 1, 0, 50), GameUtil.getLevelInfo(0));
        assertEquals(new PlayerLevel((short) 1, 0, 50), GameUtil.getLevelInfo(49));
        assertEquals(new PlayerLevel((short) 2, 50, 110), GameUtil.getLevelInfo(50));
        assertEquals(3, GameUtil.getLevelInfo(110).getLevel());
    }
}
