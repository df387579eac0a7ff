package com.garmin.android.apps.vivokid.ui.dashboard.chores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.cache.db.CacheTestSupport;
import app.cache.db.ChoreStore;
import com.garmin.proto.generated.FamilyChores;
import core.kid.KidProfile2;
import java.util.ArrayList;
import java.util.List;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.garmin.android.apps.vivokid.StartApp;

/** Job 8: a parent opens a kid's chores and sees today's chores with their coins. */
@RunWith(StartApp.Runner.class)
public class ChoresTest {

    @Test
    public void choresScreenShowsTodaysChoresFromTheLocalStore() {
        KidProfile2 kid = CacheTestSupport.saveKid(5, "Mia");
        String today = LocalDate.now().toString();
        ChoreStore.getInstance().saveChore(FamilyChores.FamilyChore.newBuilder().setUuid("c1").setName("Make the bed")
                .setModifiedDate(1000L).build(), false);
        ChoreStore.getInstance().saveSeries(FamilyChores.KidChoreSeries.newBuilder().setFamilyChoreId("c1").setKidId(5)
                .setStartDay(today).setCreatedDay(today).setIsEnabled(true)
                .setFrequency(FamilyChores.ChoreFrequency.DAILY).setCoinValue(3).setModifiedDate(1000L).build(), false);

        ChoresActivity activity = Robolectric.buildActivity(ChoresActivity.class,
                ChoresActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), kid, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.contentView.getVisibility());
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Make the bed"));
        assertTrue("the chore's coins", texts.contains("3"));
        assertTrue("the day's summary", texts.contains("0 of 1 done") && texts.contains("0 of 3 coins earned"));
    }

    @Test
    public void kidWithoutChoresSeesTheNoChoresText() {
        KidProfile2 kid = CacheTestSupport.saveKid(6, "Leo");

        ChoresActivity activity = Robolectric.buildActivity(ChoresActivity.class,
                ChoresActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), kid, false)).setup().get();

        assertEquals(View.GONE, activity.contentView.getVisibility());
        assertEquals(activity.getString(com.garmin.android.apps.vivokid.R.string.no_chores_setup, "Leo"),
                activity.noChoresText.getText().toString());
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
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
