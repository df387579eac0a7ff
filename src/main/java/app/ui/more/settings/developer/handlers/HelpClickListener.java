package app.ui.more.settings.developer.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity;
import com.garmin.android.apps.vivokid.ui.controls.DescriptionBlock;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuGameSettingsActivity;

import g.f.a.b.d.n.f_2;

import java.util.ArrayList;

public final class HelpClickListener implements View.OnClickListener {
    public HelpClickListener(DevMenuGameSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The array size must equal the number of blocks filled; an unset slot would stay null and
        // be passed on in the list.
        DescriptionBlock[] blocks = new DescriptionBlock[8];
        // The seven moves named here match the 7 that MovesTextWatcher falls back to; change both
        // together.
        blocks[0] = new DescriptionBlock(
                "By pressing the “Add Moves” button, seven moves will be added to your selected kid’s account. This is enough moves to complete a mission. If you want to add more, tap the displayed number of moves and update the number, then tap “Add Moves”.",
                "Adding Moves", null, null, null, 28, null);
        // This block passes null for the title and ends in 30, where every other block has a title
        // and 28.
        blocks[1] = new DescriptionBlock(
                "The number of lives and gems you get in the mini-games is determined by the number of active minutes you set for that day.",
                null, null, null, null, 30, null);
        blocks[2] = new DescriptionBlock(
                "This page contains several advanced options that our developers use to test the vívofit jr app.",
                "Advanced Settings", null, null, null, 28, null);
        blocks[3] = new DescriptionBlock(
                "When turned on, Debug Mode speeds up any movement along the map and shows the path along the adventure map.",
                "Debug Mode", null, null, null, 28, null);
        blocks[4] = new DescriptionBlock("This skips the story cards and mini-games.",
                "Skip Mini-Games", null, null, null, 28, null);
        blocks[5] = new DescriptionBlock(
                "Gems will automatically be collected and will not be shown on the adventure map.",
                "Autocollect Gems", null, null, null, 28, null);
        blocks[6] = new DescriptionBlock("This clears all local game assets from the phone. Upon opening the game again, the app will re-download all game related assets from the server.",
                "Clear Map Cache", null, null, null, 28, null);
        blocks[7] = new DescriptionBlock("This allows you to reset all one-time messages. This includes the Gems Onboarding and Adventure Onboarding.",
                "Reset Game State", null, null, null, 28, null);
        ArrayList list = f_2.a(blocks);
        DevMenuGameSettingsActivity activity = this.activity;
        // The companion is passed first and the last argument is 4, the same default-arguments
        // call form as the Add Gems dialog.
        activity.startActivity(DescriptionActivity.Companion.createIntent(DescriptionActivity.Companion, activity, "Help", null, list, 4));
    }

    public final DevMenuGameSettingsActivity activity;
}
