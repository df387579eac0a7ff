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
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garmin.android.apps.vivokid.StartApp;

/** The adventure's player logic that runs beside the native engine: queued acks on a mission change, levels from points. */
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
