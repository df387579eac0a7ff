package com.garmin.android.apps.vivokid.ui.melmerel.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.cache.db.CacheTestSupport;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.network.response.AlarmDays;
import com.garmin.android.apps.vivokid.network.response.AlarmDto;
import com.garmin.android.apps.vivokid.network.response.AlarmMode;
import com.garmin.android.apps.vivokid.network.response.AlarmSound;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceTimeFormat;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoresTest;
import java.util.ArrayList;
import java.util.Arrays;
import org.joda.time.LocalTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Job 13: editing a kid's band alarm; a time already taken on a shared day is refused. */
@RunWith(StartApp.Runner.class)
public class KidAlarmsTest {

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
