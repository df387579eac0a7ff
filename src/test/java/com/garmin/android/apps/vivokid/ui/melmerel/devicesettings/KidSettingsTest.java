package com.garmin.android.apps.vivokid.ui.melmerel.devicesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.cache.db.CacheTestSupport;
import app.cache.db.KidCache;
import app.device.dao.LegacyDeviceDataDao;
import app.device.graphic.DeviceGraphic;
import app.sync.PairDeviceTest;
import app.ui.dialog.NumberPickerDialog;
import app.util2.Family2;
import band.Band;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.network.dto.family.Kid;
import com.garmin.android.apps.vivokid.ui.controls.dialog.TimeSelectDialogFragment;
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledInlineTextFieldView;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoresTest;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.MelmeRelActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.cymevio.KidEditDetailsActivity;
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType;
import com.garmin.fit.Decode;
import core.kid.KidProfile2;
import java.io.ByteArrayInputStream;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 13: kid settings of a kid without a band open cleanly; the step goal and the kid's name, age and bed time
 * edited there reach the backend and show on the hub; Done for a kid whose older band the wizard paired saves, closes
 * and brings the band its settings; the name a kid's band shows, edited from its band settings; the step icon chosen
 * for a kid's jr. 3 or jr. 2 band (paired through the wizard) reaches the band at its next sync; a walking stride saved
 * for a jr. 3 band alone reads back on reopening and stays after another Done.
 */
@RunWith(StartApp.Runner.class)
public class KidSettingsTest {

    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    /** Kid settings as the dashboard opens them, once they have loaded without an error. */
    public static MelmeRelActivity openSettings(Kid kid) throws Exception {
        MelmeRelActivity settings = Robolectric.buildActivity(MelmeRelActivity.class, MelmeRelActivity.Companion
                .createIntent(RuntimeEnvironment.getApplication(), Family2.getFamilyId(), kid, false)).setup().get();
        StandIn.await("settings loaded", () -> settings.viewModel.getLoaded() && !settings.viewModel.isRefreshing());
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment shown : settings.getSupportFragmentManager().getFragments()) {
            assertFalse("no error dialog", shown instanceof DialogFragment);
        }
        // Done reads on the coloured bar.
        assertTrue(StandIn.contrast(settings.findViewById(R.id.standard_toolbar), "Done") >= 4.5);
        return settings;
    }

    private static void done(MelmeRelActivity settings) throws Exception {
        settings.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_done));
        StandIn.await("kid saved", settings::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void stepGoalAndProfileEditsOfAKidWithoutABandReachTheBackendAndShowOnTheHub() throws Exception {
        KidProfile2 kid = ChoresTest.familyWithKid("kai@example.com", "Mila");

        MelmeRelActivity settings = openSettings(kid.getKid());
        ((EditText) settings.findViewById(R.id.kid_settings_steps_goal_input)).setText("8000");
        done(settings);

        // The goal now comes from the backend: Done takes name, age and bed time without a goal typed again.
        MelmeRelActivity again = openSettings(kid.getKid());
        assertEquals(8000, again.viewModel.getStepGoal().getUserGoal());
        again.findViewById(R.id.kid_settings_profile_layout).performClick();
        Intent editIntent = shadowOf(again).getNextStartedActivity();
        KidEditDetailsActivity edit = Robolectric.buildActivity(KidEditDetailsActivity.class, editIntent).setup().get();
        // The name field's Done key takes the typed name (Robolectric's window gives the editor action no focused view).
        ((EditText) edit.findViewById(R.id.kid_settings_profile_name_input)).setText("Mila Rose");
        edit.updateKidName();
        edit.findViewById(R.id.kid_settings_profile_age_layout).performClick();
        NumberPickerDialog age = (NumberPickerDialog) ShadowDialog.getLatestDialog();
        age.picker.setValue(edit.getAgeItems().indexOf("10"));
        age.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        edit.findViewById(R.id.kid_settings_profile_sleep_time_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimeSelectDialogFragment bedTime = null;
        for (Fragment shown : edit.getSupportFragmentManager().getFragments()) {
            if (shown instanceof TimeSelectDialogFragment) {
                bedTime = (TimeSelectDialogFragment) shown;
            }
        }
        bedTime.timePicker.setCurrentHour(20);
        bedTime.timePicker.setCurrentMinute(30);
        bedTime.getDialog().findViewById(R.id.time_select_confirm_button).performClick();
        edit.onBackPressed();
        shadowOf(again).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        done(again);

        // The hub reads the family back from the backend (the local copy is put back first).
        KidCache.getInstance().updateKid(kid.getKid());
        KidHubActivity hub = Robolectric.buildActivity(KidHubActivity.class,
                KidHubActivity.createIntentWithAutoNav(RuntimeEnvironment.getApplication(), true)).setup().get();
        View list = hub.findViewById(R.id.kid_hub_kids_list);
        StandIn.await("the new name on the hub", () -> list.getVisibility() == View.VISIBLE && StandIn.shows(list, "Mila Rose"));
        Kid saved = KidCache.getInstance().findKidById(kid.getKid().getId()).getKid();
        assertEquals(Integer.valueOf(10), saved.getProfile().getAge());
        assertEquals(20 * 3600 + 30 * 60, saved.getProfile().getSleepTime());
    }

    @Test
    public void cancelAfterEditingOnlyTheStepGoalAsksBeforeLeaving() throws Exception {
        KidProfile2 kid = ChoresTest.familyWithKid("ivy@example.com", "Nora");

        MelmeRelActivity settings = openSettings(kid.getKid());
        ((EditText) settings.findViewById(R.id.kid_settings_steps_goal_input)).setText("9500");
        settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        shadowOf(Looper.getMainLooper()).idle();

        // The screen stays and asks before the edited goal is dropped.
        assertFalse(settings.isFinishing());
        boolean asked = false;
        for (Fragment shown : settings.getSupportFragmentManager().getFragments()) {
            asked |= shown instanceof DialogFragment;
        }
        assertTrue(asked);
    }

    @Test
    public void aStepIconChosenInKidSettingsReachesTheKidsJr3BandAtItsNextSync() throws Exception {
        stepIconChosenInKidSettingsReachesTheBandAtItsNextSync(PairDeviceTest.pairRubysBand(3747));
    }

    @Test
    public void aJr2BandsStepIconScreenOffersIconsAndTheChosenOneReachesTheBandAtItsNextSync() throws Exception {
        Band band = Band.get();
        band.productNumber = 2944;
        PairDeviceTest.familyWithPairedKid("sue@example.com");
        stepIconChosenInKidSettingsReachesTheBandAtItsNextSync(band);
    }

    /**
     * The band paired through the wizard shows the step icon chosen there; kid settings' step icon screen offers icons,
     * and the other one chosen there reaches the band at its next sync.
     */
    private static void stepIconChosenInKidSettingsReachesTheBandAtItsNextSync(Band band) throws Exception {
        // The wizard's first sync gave the band the kid's coins and the step icon chosen in the wizard.
        assertEquals(0, band.coins);
        String wizardIcon = band.graphics.get(0);
        assertTrue(band.graphicFiles.containsKey(wizardIcon));
        KidProfile2 ruby = KidCache.getInstance().getKid(LegacyDeviceDataDao.getDeviceByDeviceId(band.unitId).getKidId());

        // Kid settings' step icon row: the other icon, Back, a step goal, Done.
        MelmeRelActivity settings = openSettings(ruby.getKid());
        settings.findViewById(R.id.kid_settings_steps_icon_layout).performClick();
        Intent iconIntent = shadowOf(settings).getNextStartedActivity();
        KidBandIconActivity icons = Robolectric.buildActivity(KidBandIconActivity.class, iconIntent).setup().visible().get();
        RecyclerView grid = icons.findViewById(R.id.band_settings_icons_view);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(grid.getChildCount() > 1);
        for (int cell = 0; wizardIcon.equals(((DeviceGraphic) icons.getMSelectedAvatar()).getId()); cell++) {
            grid.getChildAt(cell).performClick();
        }
        String chosen = ((DeviceGraphic) icons.getMSelectedAvatar()).getId();
        icons.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(icons).getResultCode());
        shadowOf(settings).receiveResult(iconIntent, Activity.RESULT_OK, shadowOf(icons).getResultIntent());
        ((EditText) settings.findViewById(R.id.kid_settings_steps_goal_input)).setText("8000");
        done(settings);

        // Back on the hub, which reads the family back; the kid syncs the band (its own sync request): the app sends
        // the icon's file and the band shows it.
        KidHubActivity.Companion.resetLastRefresh();
        Robolectric.buildActivity(KidHubActivity.class, KidHubActivity.createIntentWithAutoNav(
                RuntimeEnvironment.getApplication(), true)).setup();
        StandIn.await("the family read back with the new icon",
                () -> chosen.equals(KidCache.getInstance().getKid(ruby.getKidId()).getKid().getCurrentDeviceIcon()));
        band.fileStore.requestSync(band);
        StandIn.await("the chosen step icon on the band", () -> chosen.equals(band.graphics.get(0)));
        assertTrue(band.graphicFiles.containsKey(chosen));
    }

    @Test
    public void aWalkingStrideSavedForAKidsJr3BandReadsBackAndStaysAfterAnotherDone() throws Exception {
        Band.get().productNumber = 3747;
        PairDeviceTest.familyWithPairedKid("lou@example.com");
        Kid ruby = PairDeviceTest.ruby().getKid();

        // A first Done saves what the pairing left; then kid settings' stride row, its screen, Back, Done: walking on,
        // 20 steps over 30 feet, and nothing else; then twice reopened, the screen shows that stride, and Done with
        // nothing changed.
        for (int visit = -1; visit < 3; visit++) {
            MelmeRelActivity settings = openSettings(ruby);
            if (visit < 0) {
                done(settings);
                continue;
            }
            settings.findViewById(R.id.kid_settings_stride_length_layout).performClick();
            Intent strideIntent = shadowOf(settings).getNextStartedActivity();
            StrideLengthActivity strides = Robolectric.buildActivity(StrideLengthActivity.class, strideIntent).setup().get();
            if (visit == 0) {
                // Each stride's fields are titled with what they take.
                int[] fields = {R.id.walking_total_steps, R.id.walking_measured_distance, R.id.running_total_steps,
                        R.id.running_measured_distance};
                int[] titles = {R.string.steps, R.string.distance, R.string.steps, R.string.distance};
                for (int i = 0; i < fields.length; i++) {
                    assertEquals(strides.getString(titles[i]),
                            ((StyledInlineTextFieldView) strides.findViewById(fields[i])).getTitle());
                }
                strides.findViewById(R.id.walking_switch).performClick();
                ((StyledInlineTextFieldView) strides.findViewById(R.id.walking_total_steps)).setEditTextValue("20");
                ((StyledInlineTextFieldView) strides.findViewById(R.id.walking_measured_distance)).setEditTextValue("30");
            } else {
                assertTrue(((CompoundButton) strides.findViewById(R.id.walking_switch)).isChecked());
                assertEquals("1.5ft", ((TextView) strides.findViewById(R.id.walking_stride_length_value)).getText().toString());
            }
            strides.onBackPressed();
            shadowOf(settings).receiveResult(strideIntent, shadowOf(strides).getResultCode(), shadowOf(strides).getResultIntent());
            done(settings);
        }
    }

    @Test
    public void doneForAKidWithTheOlderBandSavesClosesAndTheSyncItAsksForTakesTheNewGoalToTheBand() throws Exception {
        Band band = Band.get();
        band.productNumber = 2606;
        PairDeviceTest.familyWithPairedKid("rae@example.com");

        MelmeRelActivity settings = openSettings(PairDeviceTest.ruby().getKid());
        ((EditText) settings.findViewById(R.id.kid_settings_steps_goal_input)).setText("9000");
        done(settings);

        // The band asks for its own sync after the one Done asks for, which takes its settings file from the backend.
        StandIn.await("the new goal on the band", () -> band.settingsFile != null && new Decode().read(
                new ByteArrayInputStream(band.settingsFile)).stream().anyMatch(m -> m.num == 15
                && Long.valueOf(9000).equals(m.getFieldLongValue(7, 0, 0))));
    }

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
