package com.garmin.android.apps.vivokid.ui.melmerel.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import app.cache.db.CacheTestSupport;
import app.sync.PairDeviceTest;
import band.Band;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.network.response.AlarmDays;
import com.garmin.android.apps.vivokid.network.response.AlarmDto;
import com.garmin.android.apps.vivokid.network.response.AlarmMode;
import com.garmin.android.apps.vivokid.network.response.AlarmSound;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceTimeFormat;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoresTest;
import com.garmin.android.apps.vivokid.ui.melmerel.MelmeRelActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.KidSettingsTest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.joda.time.LocalTime;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 13: a kid's band alarms added from kid settings are saved with the band's settings at the backend and reach the
 * band at its next sync; an alarm past the band's slots is refused, and so is editing an alarm onto a time already taken
 * on a shared day.
 */
@RunWith(StartApp.Runner.class)
public class KidAlarmsTest {

    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    @Test
    public void alarmsAddedInKidSettingsReachTheBandAtItsNextSyncAndOnePastItsSlotsIsRefused() throws Exception {
        // A kid whose jr. 3 band the pairing wizard paired: the backend serves its settings with its product's slots.
        Band band = Band.get();
        band.productNumber = 3747;
        PairDeviceTest.familyWithPairedKid("ali@example.com");

        MelmeRelActivity settings = KidSettingsTest.openSettings(PairDeviceTest.ruby().getKid());
        settings.findViewById(R.id.kid_settings_alarm_text).performClick();
        Intent listIntent = shadowOf(settings).getNextStartedActivity();
        AlarmsListActivity list = Robolectric.buildActivity(AlarmsListActivity.class, listIntent).setup().get();
        Set<Integer> times = new HashSet<>();
        for (LocalTime time : new LocalTime[] {new LocalTime(7, 0), new LocalTime(12, 0), new LocalTime(19, 30),
                new LocalTime(21, 0)}) {
            addAlarm(list, time);
            times.add(time.getMillisOfDay() / 60_000);
        }
        // The band's four slots are full: a fifth alarm is refused in the list's own words.
        list.findViewById(R.id.add_alarm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(ChoresTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(list.getString(R.string.max_alarms_description, "4")));
        list.onBackPressed();
        shadowOf(settings).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Done takes the step goal the backend holds for the kid.
        settings.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_done));
        StandIn.await("settings saved", settings::isFinishing);

        // The band asks for a sync, which takes the settings the app saved to it.
        band.fileStore.requestSync(band);
        StandIn.await("the alarms on the band", () -> band.alarms().keySet().equals(times));
    }

    @Test
    public void twoAlarmsAddedInKidSettingsForAFirstBandReachItAtItsNextSync() throws Exception {
        // A kid whose first band (2606) the pairing wizard paired: the backend gives it alarm slots too.
        Band band = PairDeviceTest.pairRubysBand(2606);
        MelmeRelActivity settings = KidSettingsTest.openSettings(PairDeviceTest.ruby().getKid());
        assertTrue(settings.findViewById(R.id.kid_settings_alarm_text).isShown());
        settings.findViewById(R.id.kid_settings_alarm_text).performClick();
        Intent listIntent = shadowOf(settings).getNextStartedActivity();
        AlarmsListActivity list = Robolectric.buildActivity(AlarmsListActivity.class, listIntent).setup().get();
        // Monday to Saturday (Sunday's row unticked) at 6:45, the weekend (Monday's to Friday's) at 9:30.
        addAlarm(list, new LocalTime(6, 45), 0);
        addAlarm(list, new LocalTime(9, 30), 1, 2, 3, 4, 5);
        list.onBackPressed();
        shadowOf(settings).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settings.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_done));
        StandIn.await("settings saved", settings::isFinishing);

        // Done sends the first band its settings with a sync; the band's own sync after it takes the settings file.
        Map<Integer, Long> onBand = Map.of(6 * 60 + 45, 0b1111110L, 9 * 60 + 30, 0b1000001L);
        StandIn.await("both alarms on the band", () -> band.alarms().equals(onBand));
    }

    /** Adds an alarm from the list at this time, with these rows of its days screen (0 Sunday to 6 Saturday) unticked. */
    private static void addAlarm(AlarmsListActivity list, LocalTime time, int... untickedDays) {
        list.findViewById(R.id.add_alarm_button).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        AlarmEditActivity edit = Robolectric.buildActivity(AlarmEditActivity.class, add).setup().get();
        edit.onTimePicked(edit.timeRequestCode, time);
        edit.findViewById(R.id.alarm_edit_days_layout).performClick();
        Intent daysIntent = shadowOf(edit).getNextStartedActivity();
        AlarmRepeatActivity days = Robolectric.buildActivity(AlarmRepeatActivity.class, daysIntent).setup().visible().get();
        RecyclerView rows = days.findViewById(R.id.weekday_list_recycler);
        shadowOf(Looper.getMainLooper()).idle();
        for (int day : untickedDays) {
            rows.getChildAt(day).performClick();
        }
        days.onBackPressed();
        shadowOf(edit).receiveResult(daysIntent, shadowOf(days).getResultCode(), shadowOf(days).getResultIntent());
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_done));
        shadowOf(list).receiveResult(add, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    public static AlarmDto alarm(int id, int minutes, AlarmDays... days) {
        AlarmDto alarm = new AlarmDto();
        alarm.alarmId = id;
        alarm.alarmTime = minutes;
        alarm.alarmDays = new ArrayList<>(Arrays.asList(days));
        alarm.alarmMode = AlarmMode.ON;
        alarm.alarmSound = AlarmSound.TONE;
        return alarm;
    }

    public static DeviceSettings settings(int maxAlarms, AlarmDto... alarms) {
        return new DeviceSettings(1L, "Band", null, true, DeviceTimeFormat.HOURS_24, null, maxAlarms,
                new ArrayList<>(Arrays.asList(alarms)), false, null, null, null, null, null);
    }

    @Test
    public void alarmMovedOntoATakenTimeIsRefusedAndAFreeTimeIsSaved() {
        AlarmDto wakeUp = alarm(1, 7 * 60, AlarmDays.MONDAY);
        AlarmDto school = alarm(2, 7 * 60 + 30, AlarmDays.MONDAY, AlarmDays.TUESDAY);
        ArrayList<AlarmDto> alarms = new ArrayList<>(Arrays.asList(wakeUp, school));
        Intent intent = AlarmEditActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), wakeUp, alarms,
                settings(4, wakeUp, school), CacheTestSupport.saveKid(41, "Ava"));
        AlarmEditActivity activity = Robolectric.buildActivity(AlarmEditActivity.class, intent).setup().get();

        activity.onTimePicked(activity.timeRequestCode, new LocalTime(7, 30));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_done));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertTrue(ChoresTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.time_is_taken)));

        activity.onTimePicked(activity.timeRequestCode, new LocalTime(8, 0));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_done));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AlarmDto saved = shadowOf(activity).getResultIntent().getParcelableExtra("ALARM_EXTRA_KEY");
        assertEquals(8 * 60, saved.alarmTime);
        assertEquals(Integer.valueOf(1), saved.alarmId);
    }
}
