/*
 * Checks which kids a chore's band alarm may be copied to, through ChoreAlarmValidator. Each test
 * opens EditChoreActivity for one kid with a band and sets the activity's alarmDto to a Monday
 * alarm at 7 * 60. It then gives the validator a map from kid id to that kid's band settings,
 * built with KidAlarmsTest's settings and alarm helpers, whose first argument is the band's alarm
 * limit. isEnabled and canSelect are asked per kid, and a refusal through canSelect brings up a
 * dialog naming the kid and its limit.
 */
package app.chores.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.cache.db.CacheTestSupport;
import app.device.dao.LegacyDeviceDataDao;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.network.response.AlarmDays;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoresTest;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.EditChoreActivity;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;
import core.kid.KidProfile2;
import java.util.Collections;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.garmin.android.apps.vivokid.ui.melmerel.alarms.KidAlarmsTest.alarm;
import static com.garmin.android.apps.vivokid.ui.melmerel.alarms.KidAlarmsTest.settings;

/**
 * Jobs 8 and 13: a chore with a band alarm is copied only to kids whose band has a free alarm slot and no alarm at
 * the same time on a shared day (ChoreAlarmValidator, used by EditChoreActivity's kid list).
 */
@RunWith(StartApp.Runner.class)
public class ChoreAlarmCopyTest {

    @Test
    public void alarmIsCopiedOnlyToBandsWithAFreeSlotAtThatTime() {
        // The kid whose chore is edited; the validator is never asked about it, and id 51 is not a
        // key of the map below.
        KidProfile2 kid = CacheTestSupport.saveKid(51, "Mia");
        LegacyDeviceDataDao.Companion.addDevices(Collections.singletonList(new DeviceData(5100L, kid.getKidId(),
                "006-B2606-00", "1.0", "Band", "sku", "serial", null, null, null, null)));
        // Carries this kid's own settings with a limit of 2; the second test shows that limit does
        // not bind the other kids.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditChoreActivity.class)
                .putExtra("KID_KEY", kid).putExtra("FREQUENCY_KEY", FamilyChores.ChoreFrequency.DAILY)
                .putExtra("deviceSettingsKey", settings(2));
        EditChoreActivity activity = Robolectric.buildActivity(EditChoreActivity.class, intent).create().start().get();
        // Set after the activity is created, so every check below compares against this alarm: 7 *
        // 60 = 420 on Monday only.
        activity.alarmDto = alarm(0, 7 * 60, AlarmDays.MONDAY);

        // Keyed by the same numbers later passed to saveKid; kid 55 gets no entry.
        HashMap<UnsignedInteger, DeviceSettings> settingsByKid = new HashMap<>();
        settingsByKid.put(UnsignedInteger.valueOf(52), settings(2, alarm(1, 6 * 60, AlarmDays.MONDAY),
                alarm(2, 8 * 60, AlarmDays.MONDAY)));
        settingsByKid.put(UnsignedInteger.valueOf(53), settings(2, alarm(1, 7 * 60, AlarmDays.MONDAY, AlarmDays.FRIDAY)));
        settingsByKid.put(UnsignedInteger.valueOf(54), settings(2, alarm(1, 7 * 60, AlarmDays.TUESDAY)));
        ChoreAlarmValidator validator = new ChoreAlarmValidator(activity, settingsByKid);

        // Kid 52 has 2 alarms under a limit of 2, so no slot is free even though its times, 360
        // and 480, differ from 420.
        assertFalse("all slots used", validator.isEnabled(CacheTestSupport.saveKid(52, "Full")));
        // Kid 53 has a free slot, 1 of 2, but its 420 alarm falls on Monday as the chore's does.
        assertFalse("same time on a shared day", validator.isEnabled(CacheTestSupport.saveKid(53, "Clash")));
        // Kid 54 also has 420, but on Tuesday only, which shares no day with the chore.
        assertTrue("same time on another day", validator.isEnabled(CacheTestSupport.saveKid(54, "Free")));
        // A kid with no entry in the map must read as not enabled, not as a band with no alarms.
        assertFalse("band without alarm settings", validator.isEnabled(CacheTestSupport.saveKid(55, "None")));

        assertFalse(validator.canSelect(CacheTestSupport.saveKid(52, "Full")));
        // Runs pending main-thread work so the dialog from canSelect is there to read.
        shadowOf(Looper.getMainLooper()).idle();
        // The message takes the kid's name and its own limit, given as the text "2" rather than a
        // number.
        assertTrue(ChoresTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.maximum_amount_of_reminders, "Full", "2")));
    }

    /** Each kid's own band limit decides, not the limit of the band of the kid whose chore is copied. */
    @Test
    public void eachKidIsCheckedAgainstTheAlarmLimitOfItsOwnBand() {
        KidProfile2 kid = CacheTestSupport.saveKid(61, "Ava");
        LegacyDeviceDataDao.Companion.addDevices(Collections.singletonList(new DeviceData(6100L, kid.getKidId(),
                "006-B2606-00", "1.0", "Band", "sku", "serial", null, null, null, null)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditChoreActivity.class)
                .putExtra("KID_KEY", kid).putExtra("FREQUENCY_KEY", FamilyChores.ChoreFrequency.DAILY)
                .putExtra("deviceSettingsKey", settings(2));
        EditChoreActivity activity = Robolectric.buildActivity(EditChoreActivity.class, intent).create().start().get();
        activity.alarmDto = alarm(0, 7 * 60, AlarmDays.MONDAY);

        HashMap<UnsignedInteger, DeviceSettings> settingsByKid = new HashMap<>();
        settingsByKid.put(UnsignedInteger.valueOf(62), settings(4, alarm(1, 6 * 60, AlarmDays.MONDAY),
                alarm(2, 8 * 60, AlarmDays.MONDAY)));
        ChoreAlarmValidator validator = new ChoreAlarmValidator(activity, settingsByKid);

        KidProfile2 roomy = CacheTestSupport.saveKid(62, "Roomy");
        // Two of four slots used and no alarm at 420; judged by the editing kid's limit of 2, this
        // band would count as full.
        assertTrue("two of four slots used", validator.isEnabled(roomy));
        assertTrue(validator.canSelect(roomy));
    }
}
