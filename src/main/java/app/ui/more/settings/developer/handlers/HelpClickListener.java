/*
 * Builds the game developer menu's help page on each click and opens it in DescriptionActivity
 * under the title "Help". The page has eight text blocks, each a body with a title, covering
 * adding moves, how active minutes set lives and gems, advanced settings, debug mode, skipping
 * mini-games, autocollecting gems, clearing the map cache and resetting game state. Nothing is
 * kept between clicks; the array, the list and the intent are made fresh each time.
 */
package app.ui.more.settings.developer.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity;
import com.garmin.android.apps.vivokid.ui.controls.DescriptionBlock;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuGameSettingsActivity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class HelpClickListener implements View.OnClickListener {
    public HelpClickListener(DevMenuGameSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The array size has to match the slots filled below. A slot left unassigned would stay
        // null and be passed on as a null block.
        DescriptionBlock[] blocks = new DescriptionBlock[8];
        // The seven moves named here match the value MovesTextWatcher falls back to when the moves
        // field holds no number.
        blocks[0] = new DescriptionBlock(
                "By pressing the “Add Moves” button, seven moves will be added to your selected kid’s account. This is enough moves to complete a mission. If you want to add more, tap the displayed number of moves and update the number, then tap “Add Moves”.",
                "Adding Moves");
        // This block passes null for the title, where every other block has a title.
        blocks[1] = new DescriptionBlock(
                "The number of lives and gems you get in the mini-games is determined by the number of active minutes you set for that day.",
                null);
        blocks[2] = new DescriptionBlock(
                "This page contains several advanced options that our developers use to test the vívofit jr app.",
                "Advanced Settings");
        blocks[3] = new DescriptionBlock(
                "When turned on, Debug Mode speeds up any movement along the map and shows the path along the adventure map.",
                "Debug Mode");
        blocks[4] = new DescriptionBlock("This skips the story cards and mini-games.",
                "Skip Mini-Games");
        blocks[5] = new DescriptionBlock(
                "Gems will automatically be collected and will not be shown on the adventure map.",
                "Autocollect Gems");
        blocks[6] = new DescriptionBlock("This clears all local game assets from the phone. Upon opening the game again, the app will re-download all game related assets from the server.",
                "Clear Map Cache");
        blocks[7] = new DescriptionBlock("This allows you to reset all one-time messages. This includes the Gems Onboarding and Adventure Onboarding.",
                "Reset Game State");
        // arrayListOf keeps array order, so the blocks are handed over as index 0 through 7.
        ArrayList<DescriptionBlock> list = CollectionsKt.arrayListOf(blocks);
        // Opened without header blocks.
        activity.startActivity(DescriptionActivity.Companion.createIntent(activity, "Help", list));
    }

    /**
     * The screen used both as the intent's context and to start the help activity.
     */
    public final DevMenuGameSettingsActivity activity;
}
