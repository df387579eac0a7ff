/*
 * Shows every TeamAvatar in a grid and returns the chosen one to the caller. createIntent passes
 * the current avatar, which onCreate turns into its enum index to preselect it, unless a saved
 * selection from recreation exists. Back or any toolbar item sends the selected enum entry back
 * with RESULT_OK, or finishes without a result when nothing is selected. The same key holds the
 * saved Int position and the returned avatar extra.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.melmerel.cymevio.CircleSelectAdapter
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity

/**
 * Simple activity for selecting an avatar for team challenge
 */
class SelectTeamAvatarActivity : AbstractBannerActivity() {

    companion object {
        private const val TEAM_AVATAR_KEY = "teamAvatarKey"
        private const val ADAPTER_SELECTION_EXTRA = "adapterSelectionExtra"

        /**
         * A null avatar leaves the grid with nothing preselected.
         */
        fun createIntent(context: Context, avatar: TeamAvatar?): Intent {
            return Intent(context, SelectTeamAvatarActivity::class.java)
                    .putExtra(TEAM_AVATAR_KEY, avatar)
        }
    }

    private lateinit var mAdapter: CircleSelectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_team_avatar)
        val title = getString(R.string.avatars)
        initStandardToolbar(title, R.drawable.ic_back_android)
        val avatar = intent.getSerializableExtra(TEAM_AVATAR_KEY) as? TeamAvatar

        // The saved position wins over the intent's avatar, so a rotation keeps the user's pick;
        // for example Skull maps to index 3, and a null avatar maps to NO_POSITION.
        val adapterPosition = savedInstanceState?.getInt(ADAPTER_SELECTION_EXTRA) ?: if (avatar != null) {
            TeamAvatar.values().indexOf(avatar)
        } else {
            RecyclerView.NO_POSITION
        }

        findViewById<RecyclerView>(R.id.select_team_avatar_list).apply {
            layoutManager = GridLayoutManager(this@SelectTeamAvatarActivity,
                    resources.getInteger(R.integer.size_bucket) + 2)
            // Drawables are listed in enum declaration order, so an adapter position equals the
            // avatar's index in values().
            mAdapter = CircleSelectAdapter(TeamAvatar.values().map { it.drawableRes },
                    adapterPosition, this@SelectTeamAvatarActivity, CircleSelectAdapter.CircleType.AVATAR)
            adapter = mAdapter
        }
    }

    override fun onBackPressed() {
        val selectedIntent = Intent()
        val selectedItem = mAdapter.selectedPosition
        // With no selection the result is never set, so the caller gets the default
        // RESULT_CANCELED.
        if (selectedItem != RecyclerView.NO_POSITION) {
            val entries = TeamAvatar.values()
            // This relies on the grid order matching values(), so the position maps straight back
            // to the avatar.
            selectedIntent.putExtra(ADAPTER_SELECTION_EXTRA, entries[selectedItem])
            setResult(RESULT_OK, selectedIntent)
        }
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the back arrow, returns the selection the same way as the
        // back button.
        onBackPressed()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This write comes before the framework's own save and is what onCreate reads back after
        // recreation.
        val selectionPosition: Int = mAdapter.selectedPosition
        outState.putInt(ADAPTER_SELECTION_EXTRA, selectionPosition)
        super.onSaveInstanceState(outState)
    }

    /**
     * Declaration order sets the grid order and the indices used for saving and returning, so
     * reordering entries changes which avatar a stored position means.
     */
    enum class TeamAvatar(@DrawableRes val drawableRes: Int) {
        Sword(R.drawable.sword_avatar),
        ShieldAndSword(R.drawable.shield_and_sword_avatar),
        GlowSword(R.drawable.glowsword_avatar),
        Skull(R.drawable.skull_avatar),
        Unicorn(R.drawable.unicorn_avatar),
        Dragon(R.drawable.dragon_avatar),
        Stars(R.drawable.stars_avatar),
        Bling(R.drawable.bling_avatar),
        Alien(R.drawable.alien_avatar),
        Planet(R.drawable.planet_avatar),
        Spaceship(R.drawable.spaceship_avatar),
        Ufo(R.drawable.ufo_avatar),
        RedFlag(R.drawable.red_flag_avatar),
        OrangeFlag(R.drawable.orange_flag_avatar),
        YellowFlag(R.drawable.yellow_flag_avatar),
        GreenFlag(R.drawable.green_flag_avatar),
        TealFlag(R.drawable.teal_flag_avatar),
        BlueFlag(R.drawable.blue_flag_avatar),
        PurpleFlag(R.drawable.purple_flag_avatar),
        PinkFlag(R.drawable.pink_flag_avatar),
        RedShield(R.drawable.shield_red_avatar),
        OrangeShield(R.drawable.shield_orange_avatar),
        YellowShield(R.drawable.shield_yellow_avatar),
        GreenShield(R.drawable.shield_green_avatar),
        TealShield(R.drawable.shield_teal_avatar),
        BlueShield(R.drawable.shield_blue_avatar),
        PurpleShield(R.drawable.shield_purple_avatar),
        PinkShield(R.drawable.shield_pink_avatar),
        RedStarShield(R.drawable.star_and_shield_red_avatar),
        OrangeStarShield(R.drawable.star_and_shield_orange_avatar),
        YellowStarShield(R.drawable.star_and_shield_yellow_avatar),
        GreenStarShield(R.drawable.star_and_shield_green_avatar),
        TealStarShield(R.drawable.star_and_shield_teal_avatar),
        BlueStarShield(R.drawable.star_and_shield_blue_avatar),
        PurpleStarShield(R.drawable.star_and_shield_purple_avatar),
        PinkStarShield(R.drawable.star_and_shield_pink_avatar),
        RedStarburst(R.drawable.starburst_red_avatar),
        OrangeStarburst(R.drawable.starburst_orange_avatar),
        BlueStarburst(R.drawable.starburst_blue_avatar),
        YellowStarburst(R.drawable.starburst_yellow_avatar),
        GreenStarburst(R.drawable.starburst_green_avatar),
        TealStarburst(R.drawable.starburst_teal_avatar),
        PurpleStarburst(R.drawable.starburst_purple_avatar),
        PinkStarburst(R.drawable.starburst_pink_avatar);


        companion object {
            /**
             * Returns count distinct avatars in random order from the 44 entries. A count of zero
             * gives an empty list, and a count above 44 or below zero makes subList throw
             * IndexOutOfBoundsException.
             */
            fun takeAvatars(count: Int): List<TeamAvatar> {
                return TeamAvatar.values().toList().shuffled().subList(0, count)
            }
        }
    }

}
