/*
 * Tests the coin balance that ChoresDataManager.refreshKidData rebuilds in KidCache from the base
 * coins, completed chore occurrences, reward requests, granted rewards and coin transactions. It
 * also tests KidCache.setCoins' range: a negative balance is stored as 0 and the difference is
 * saved as a transaction, and a large value is capped. The last test checks that
 * CoinTransactionStore keeps the newer copy when an older one arrives from the server. Kid 31 is
 * saved before each test.
 */
package com.garmin.android.apps.vivokid.network.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.cache.db.CacheTestSupport;
import app.cache.db.ChoreStore;
import app.cache.db.CoinTransactionStore;
import app.cache.db.KidCache;
import app.cache.db.RewardsDao;
import app.util2.CoinTransactionUtil;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;
import family.model.CoinTransaction;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 9: the kid's coin balance the app rebuilds from chores, rewards and coin transactions. */
@RunWith(StartApp.Runner.class)
public class CoinBalanceTest {

    private final UnsignedInteger kidId = UnsignedInteger.valueOf(31);

    @Before
    public void setUp() throws Exception {
        CacheTestSupport.saveKid(31, "Noah");
    }

    private static FamilyChores.KidChoreOccurrence occurrence(String day, int coins, boolean completed) {
        return FamilyChores.KidChoreOccurrence.newBuilder().setFamilyChoreId("c1").setKidId(31).setDay(day)
                .setCoinValue(coins).setIsCompleted(completed).setModifiedDate(1000L).build();
    }

    /**
     * Saves a family reward and a kid reward that is marked kid-complete, that is, a pending
     * request worth `coins`. The archived flag sits on the family reward.
     */
    private static void reward(String id, boolean archived, int coins) {
        RewardsDao.getInstance().saveFamilyReward(FamilyChores.FamilyReward.newBuilder().setUuid(id).setName(id)
                .setIsArchived(archived).setModifiedDate(1000L).build(), false);
        RewardsDao.getInstance().saveKidReward(FamilyChores.KidReward.newBuilder().setKidId(31).setFamilyRewardId(id)
                .setIsEnabled(true).setIsKidComplete(true).setCoinValue(coins).setInfo("").setModifiedDate(1000L).build(), false);
    }

    @Test
    public void balanceIsBaseCoinsPlusDoneChoresLessRewardsPlusTransactions() {
        CoinTransactionUtil.INSTANCE.setBaseCoinValue(kidId, 10);
        ChoreStore.getInstance().saveChore(FamilyChores.FamilyChore.newBuilder().setUuid("c1").setName("Feed the cat")
                .setModifiedDate(1000L).build(), false);
        reward("r1", false, 2);
        reward("archived", true, 6);
        ChoreStore.getInstance().saveOccurrence(occurrence("2026-12-01", 5, true), false);
        ChoreStore.getInstance().saveOccurrence(occurrence("2026-12-02", 3, false), false);
        RewardsDao.getInstance().saveRewardOccurrence(FamilyChores.KidRewardOccurrence.newBuilder().setUuid("o1")
                .setKidId(31).setFamilyRewardId("r1").setCoinValue(4).setModifiedDate(1000L).build(), false);
        // A transaction of -1 coin, so it is subtracted from the balance.
        CoinTransactionStore.getInstance().saveTransaction(CoinTransactionUtil.INSTANCE.createTransaction(kidId, -1), false);

        // Returns whether there was a coin issue; with these records there is none.
        boolean coinIssue = ChoresDataManager.refreshKidData(null);

        // 10 + 5 (done chore) - 4 (granted reward) - 2 (requested reward) - 1 (transaction); the undone chore and
        // the archived reward's request do not count.
        assertEquals(8, KidCache.getInstance().getCoins(kidId));
        assertFalse(coinIssue);
    }

    @Test
    public void negativeBalanceIsStoredAsZeroWithATransactionForTheRest() {
        // Setting -7 stores 0 and returns it, and a transaction of +7 makes up the difference.
        assertEquals(0, KidCache.getInstance().setCoins(kidId, -7));
        assertEquals(0, KidCache.getInstance().getCoins(kidId));
        List<CoinTransaction> transactions = CoinTransactionStore.getInstance().getTransactionsForKid(kidId);
        assertEquals(1, transactions.size());
        assertEquals(7, transactions.get(0).proto.getCoinValue());
        // The stored balance is capped: 12345678 comes back as 9999999.
        assertEquals(9999999, KidCache.getInstance().setCoins(kidId, 12345678));
    }

    @Test
    public void olderTransactionFromTheServerDoesNotReplaceTheStoredOne() {
        FamilyChores.Transaction stored = CoinTransactionUtil.INSTANCE.createTransaction(kidId, 3);
        // The first copy is saved as a local change; the second is the same transaction with 50
        // coins and a modified date 1 ms older, arriving from the server.
        CoinTransactionStore.getInstance().saveTransaction(stored, true);
        CoinTransactionStore.getInstance().saveTransaction(stored.toBuilder().setCoinValue(50)
                .setModifiedDate(stored.getModifiedDate() - 1).build(), false);

        List<CoinTransaction> transactions = CoinTransactionStore.getInstance().getTransactionsForKid(kidId);
        assertEquals(1, transactions.size());
        // The older server copy is ignored, so the stored transaction keeps its 3 coins.
        assertEquals(3, transactions.get(0).proto.getCoinValue());
    }
}
