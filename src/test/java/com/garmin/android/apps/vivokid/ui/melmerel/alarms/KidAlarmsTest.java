package com.garmin.android.apps.vivokid.ui.melmerel.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import app.cache.db.CacheTestSupport;
import app.util2.Family2;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.data.AppDatabase;
import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.network.manager.DeviceDataManager;
import com.garmin.android.apps.vivokid.network.response.AlarmDays;
import com.garmin.android.apps.vivokid.network.response.AlarmDto;
import com.garmin.android.apps.vivokid.network.response.AlarmMode;
import com.garmin.android.apps.vivokid.network.response.AlarmSound;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceTimeFormat;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoresTest;
import com.garmin.android.apps.vivokid.ui.melmerel.MelmeRelActivity;
import core.kid.KidProfile2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.joda.time.LocalTime;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 13: a kid's band alarms added from kid settings are saved with the band's settings at the backend; editing an
 * alarm onto a time already taken on a shared day is refused.
 */
@RunWith(StartApp.Runner.class)
public class KidAlarmsTest {

    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    @Test
    public void twoAlarmsAddedInKidSettingsAreSavedWithTheBandsSettings() throws Exception {
        // A kid whose jr. 3 band is stored as pairing leaves it: the band in the device table, its settings at the backend.
        KidProfile2 kid = ChoresTest.familyWithKid("ali@example.com", "Zed");
        long unit = 3900000001L;
        DeviceData band = new DeviceData(unit, kid.getKidId(), "3747", "1000", "Zed", "sku", "sn", null, null, null, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AppDatabase.getInstance().deviceDao().insert(band, c));
        DeviceDataManager.getInstance().saveDeviceSettings(kid, unit, new DeviceSettings(unit, "ZED", null, true,
                DeviceTimeFormat.HOURS_24, null, 4, new ArrayList<>(), false, null, null, null, null, null)).get();

        MelmeRelActivity settings = Robolectric.buildActivity(MelmeRelActivity.class, MelmeRelActivity.Companion
                .createIntent(RuntimeEnvironment.getApplication(), Family2.getFamilyId(), kid.getKid(), false)).setup().get();
        StandIn.await("settings loaded", () -> settings.viewModel.getLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.kid_settings_alarm_text).performClick();
        Intent listIntent = shadowOf(settings).getNextStartedActivity();
        AlarmsListActivity list = Robolectric.buildActivity(AlarmsListActivity.class, listIntent).setup().get();
        for (LocalTime time : new LocalTime[] {new LocalTime(7, 0), new LocalTime(19, 30)}) {
            list.findViewById(R.id.add_alarm_button).performClick();
            Intent add = shadowOf(list).getNextStartedActivity();
            AlarmEditActivity edit = Robolectric.buildActivity(AlarmEditActivity.class, add).setup().get();
            edit.onTimePicked(edit.timeRequestCode, time);
            edit.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_done));
            shadowOf(list).receiveResult(add, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        }
        list.onBackPressed();
        shadowOf(settings).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        ((EditText) settings.findViewById(R.id.kid_settings_steps_goal_input)).setText("8000");
        settings.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_done));
        StandIn.await("settings saved", settings::isFinishing);

        DeviceSettings saved = DeviceDataManager.getInstance().getDeviceSettings(kid.getAccount(), unit).get();
        Set<Integer> times = new HashSet<>();
        for (AlarmDto alarm : saved.getAlarms()) {
            times.add(alarm.alarmTime);
        }
        assertEquals(new HashSet<>(Arrays.asList(7 * 60, 19 * 60 + 30)), times);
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
