package com.garmin.android.apps.vivokid.ui.melmerel.devicesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import app.cache.db.CacheTestSupport;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 13: the name a kid's band shows, edited from the kid's band settings. */
@RunWith(StartApp.Runner.class)
public class KidSettingsTest {

    private static KidBandNameActivity open(String kidName) throws Exception {
        return Robolectric.buildActivity(KidBandNameActivity.class, KidBandNameActivity.createEditIntent(
                RuntimeEnvironment.getApplication(), CacheTestSupport.saveKid(61, kidName), "", false,
                GarminDeviceType.VivofitJr)).setup().get();
    }

    @Test
    public void bandNameStartsFromTheKidsNameCutToTheBandsLimitAndIsReturnedOnBack() throws Exception {
        KidBandNameActivity activity = open("Alexandria");
        assertEquals("ALEXANDR", activity.nameEditText.getText().toString());

        activity.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ALEXANDR", shadowOf(activity).getResultIntent().getStringExtra("displayNameKey"));
    }

    @Test
    public void nameTheBandCannotShowStartsEmptyAndMustBeFilledIn() throws Exception {
        KidBandNameActivity activity = open("Zoë");
        assertEquals("", activity.nameEditText.getText().toString());

        activity.onBackPressed();

        assertFalse(activity.isFinishing());
        assertTrue(activity.isNameEmpty());
    }
}
