package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.cache.db.CacheTestSupport;
import app.cache.db.CoinTransactionStore;
import app.cache.db.KidCache;
import app.cache.db.RewardsDao;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoresTest;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.util.concurrent.MoreExecutors;
import core.kid.KidProfile2;
import family.model.CoinTransaction;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Job 9: a parent opens a kid's rewards, sees the coin balance and the rewards, and changes the coins. */
@RunWith(StartApp.Runner.class)
public class RewardsTest {

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
    }

    @Test
    public void rewardsScreenShowsBalanceAndRewardsAndRecordsACoinChange() {
        KidProfile2 kid = CacheTestSupport.saveKid(21, "Ava");
        KidCache.getInstance().addCoins(kid.getKidId(), 40);
        RewardsDao.getInstance().saveFamilyReward(FamilyChores.FamilyReward.newBuilder().setUuid("r1").setName("Ice cream")
                .setModifiedDate(1000L).build(), false);
        RewardsDao.getInstance().saveKidReward(FamilyChores.KidReward.newBuilder().setKidId(21).setFamilyRewardId("r1")
                .setIsEnabled(true).setCoinValue(30).setInfo("").setModifiedDate(1000L).build(), false);

        KidRewardsActivity activity = Robolectric.buildActivity(KidRewardsActivity.class,
                KidRewardsActivity.createIntent(RuntimeEnvironment.getApplication(), kid, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("40", activity.coinTextView.getText().toString());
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
}
