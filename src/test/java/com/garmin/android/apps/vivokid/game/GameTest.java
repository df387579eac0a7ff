package com.garmin.android.apps.vivokid.game;

import static org.junit.Assert.assertEquals;

import app.cache.db.KidCache;
import com.garmin.android.apps.vivokid.network.dto.family.ConnectAccount;
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio;
import com.garmin.android.apps.vivokid.network.dto.family.Kid;
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatar;
import com.google.common.primitives.UnsignedInteger;
import java.util.ArrayList;
import java.util.List;
import app.cache.db.CacheTestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import com.garmin.android.apps.vivokid.StartApp;

/** The adventure's player logic that runs beside the native engine: acks kept for retry, levels from points. */
// The game's JNI callbacks have no native side here: their native methods are made no-ops.
@Config(instrumentedPackages = "com.garmin.android.apps.vivokid.network.callback")
@RunWith(StartApp.Runner.class)
public class GameTest {

    @Before
    public void useThisAppsDatabase() throws Exception {
        CacheTestSupport.useCurrentDatabase();
    }

    @After
    public void endTest() throws Exception {
        CacheTestSupport.endTest();
    }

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

    private static List<String> waitFor(PlayerManager players, long kidId, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (queued(players, kidId).size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        return queued(players, kidId);
    }

    @Test
    public void movesMadeWhileOfflineWaitForRetryAndAMissionChangeDropsThem() throws Exception {
        Kid kid = new Kid(21L, null, null, "Ada", 0L, "world", null, null, null,
                new CymeVio(null, 8, 0L, 25200, 72000), new KidAvatar(null, 1, 1),
                new ConnectAccount(555L, "ada", null, "token", "secret"));
        KidCache.getInstance().updateKid(kid);
        PlayerManager players = PlayerManager.getInstance();

        // The mission server can't be reached: the engine's move ack is kept, then a minigame play after it.
        players.ackPlayerMove(555, 9001L, 4, 1L);
        assertEquals(List.of("MoveAckable"), waitFor(players, 21L, 1));
        players.ackMinigamePlay(555, 3, 120, 2L);
        assertEquals(List.of("MoveAckable", "MinigameAckable"), waitFor(players, 21L, 2));

        // A new mission makes queued moves and gems meaningless; other acks stay.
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
