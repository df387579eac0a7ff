/*
 * A developer settings screen for one kid profile: it reads the kid from saved state or the
 * launching intent, shows the kid's current adventure name and wires click handlers for mission
 * select, adding gems, game test mode, map cache clearing and game reset. In onResume it observes
 * two view model results, showing a loading state while a result is null. It then turns the
 * mission result into a numbered list and marks the current mission. The mission picker's result
 * arrives in onActivityResult and reloads missions, while gem amounts arrive as text through
 * onResult.
 */
package com.garmin.android.apps.vivokid.ui.more.settings.developer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.ui.dialog.DialogStringListener
import app.ui.more.settings.developer.handlers.AddGemsClickListener
import app.ui.more.settings.developer.handlers.ClearMapCacheClickListener
import app.ui.more.settings.developer.handlers.GameTestModeToggleListener
import app.ui.more.settings.developer.handlers.MissionSelectClickListener
import app.ui.more.settings.developer.handlers.ResetGameStateClickListener
import app.util.CommonUtils
import app.util2.FutureResult
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.game.GameService
import com.garmin.android.apps.vivokid.game.GameUtil
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import com.garmin.android.apps.vivokid.ui.util.SelectableListAdapter
import com.garmin.android.apps.vivokid.util.enums.AdventureType
import core.kid.KidProfile2
import app.util.reObserve

class DevMenuAdvancedSettingsActivity : AbstractBottomBarActivity(), DialogStringListener {

    lateinit var kid: KidProfile2

    lateinit var adventureName: String
    private lateinit var viewModel: AdvancedSettingsViewModel

    /**
     * Holds only missions with both id and name, in sorted order, and is replaced on every mission
     * result.
     */
    var missionItems: List<SelectableListAdapter.SelectableListItem> = listOf()

    /**
     * Index into missionItems of the kid's current mission, or 0 when it is not found or the list
     * is empty.
     */
    var selectedMissionIndex = 0

    /**
     * These ids tell the mission picker's result apart from the gems dialog's result in the two
     * result callbacks.
     */
    val missionRequestId = nextId()
    val gemsRequestId = nextId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dev_menu_advanced_settings)
        initStandardToolbar("Advanced Settings", R.drawable.ic_back_android)
        setSelectedTab(BottomBarView.Tab.MORE)

        // A saved instance takes priority over the intent extra; if neither holds a KidProfile2,
        // the plain cast on the intent path fails.
        kid = savedInstanceState?.getSerializable(CURRENT_KID_KEY) as? KidProfile2
                ?: intent?.getSerializableExtra(CURRENT_KID_KEY) as KidProfile2

        GameService.from(this)
        viewModel = ViewModelProviders.of(this)[AdvancedSettingsViewModel::class.java]

        // A part number with no matching AdventureType shows "Unknown World".
        adventureName = AdventureType.findByPartNumber(kid.currentWorld)?.displayName ?: "Unknown World"

        findViewById<StyledTextView>(R.id.adventure_name_header).text = adventureName


        findViewById<LinearLayout>(R.id.advanced_settings_mission_name_item).setOnClickListener(MissionSelectClickListener(this))
        findViewById<StyledTextView>(R.id.advanced_settings_add_gems_item).setOnClickListener(AddGemsClickListener(this))
        // The switch is set before its listener is attached, so this initial state does not reach
        // GameTestModeToggleListener.
        findViewById<SwitchCompat>(R.id.advanced_settings_debug_mode_switch_button).isChecked = GameUtil.gameTestModeEnabled
        findViewById<SwitchCompat>(R.id.advanced_settings_debug_mode_switch_button).setOnCheckedChangeListener(GameTestModeToggleListener.INSTANCE)
        findViewById<StyledTextView>(R.id.advanced_settings_map_cache_item).setOnClickListener(ClearMapCacheClickListener(this))
        findViewById<StyledTextView>(R.id.advanced_settings_reset_game_item).setOnClickListener(ResetGameStateClickListener(this))
    }

    override fun onResume() {
        super.onResume()

        // A null value means the load is still running, so the screen stays in its loading state.
        viewModel.getMissionInfo().reObserve(this, Observer<FutureResult<AdvancedSettingsViewModel.MissionInfo>> {
            setLoading(this, it == null)

            val params = it?.result

            // The error is cleared after it is shown, so later observations do not repeat the
            // message.
            if (it?.error != null) {
                showErrorMessage("Missions could not be loaded")
                viewModel.clearMissionError()
            } else if (params != null) {
                // Numbering counts invalid missions too: sorted missions A(id 5), one without a
                // name and C(id 9) give "1 - A (5)" and "3 - C (9)".
                var count = 1
                var invalid = false

                val missions = params.missionListResponse.missionList
                val extraList = missions?.sortedWith(MissionBaseInfo.NullSafeOrderComparator())?.mapNotNull {
                    if (it.id == null || it.name == null) {
                        // Invalid missions still take up a number in the list
                        count++
                        invalid = true
                        null
                    } else SelectableListAdapter.SelectableItem(it.id!!, "${count++} - ${it.name} (${it.id})")
                }
                        ?: listOf<SelectableListAdapter.SelectableItem>()

                if (invalid) showErrorMessage("Invalid mission id or name")

                missionItems = extraList

                val missionId = params.playerResponse?.currentMissionState?.currentMission
                // Used when the current mission is null or matches no listed id, so the label
                // reads "Unknown" at index 0.
                val defaultItem = Pair(0, SelectableListAdapter.SelectableItem(0, "Unknown"))
                val currentIdAndIndex = extraList.mapIndexed() { index, selectableItem -> Pair(index, selectableItem) }
                        .find { it.second.id == missionId }
                        ?: defaultItem

                selectedMissionIndex = currentIdAndIndex.first
                findViewById<StyledTextView>(R.id.advanced_settings_mission_name_text).text = currentIdAndIndex.second.name
            }
        })

        // Loads only when no result is held yet, so an ordinary resume does not fetch again.
        if(viewModel.getMissionInfo().value == null) {
            viewModel.loadMissions(kid.currentWorld, kid)
        }

        // A successful result is reset after its message, so it is not shown again, and the
        // kid-updated flag is raised.
        viewModel.getGemsResult().reObserve(this, Observer<FutureResult<Unit>> {
            setLoading(this, it == null)
            if(it?.error != null) {
                viewModel.clearGemsError()
                showErrorMessage("Gems could not be added.")
            } else if(it?.result != null) {
                viewModel.resetGemsResult()
                showSuccessMessage("Gems added.")
                CommonUtils.setKidsWereUpdated(true)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker that returns OK with data reloads the missions, so the shown current mission
        // matches the new choice.
        if(requestCode == missionRequestId && resultCode == Activity.RESULT_OK && data != null) {
            val currentWorld = kid.currentWorld
            viewModel.loadMissions(currentWorld, kid)
        }
    }

    override fun onResult(requestCode: Int, code: Int, result: String?) {
        if (requestCode == gemsRequestId && code == Activity.RESULT_OK) {
            val gems = result?.toIntOrNull()
            // Only whole numbers from 1 to 575 inclusive pass: "0", "576" and "abc" (toIntOrNull
            // gives null) all open the error dialog.
            if (gems != null && gems in 1..575) {
                viewModel.addGems2(kid, gems)
            } else {
                ConfirmationDialogFragment.showSomethingWentWrong(supportFragmentManager, this, "Please enter a gem value between 1-575")
            }
        }
    }

    companion object {

        private const val CURRENT_KID_KEY = "currentKidKey"

        /**
         * Loading shows the pinwheel fragment's view and hides the settings layout, and the
         * reverse when done; setCoinsUpdated gets the opposite of loading.
         */
        fun setLoading(activity: DevMenuAdvancedSettingsActivity, loading: Boolean) {
            activity.setCoinsUpdated(!loading)
            activity.supportFragmentManager.findFragmentById(R.id.advanced_settings_loading_pinwheel)?.view?.visibility =
                    if (loading) View.VISIBLE else View.GONE
            activity.findViewById<LinearLayout>(R.id.advanced_settings_layout).visibility =
                    if (loading) View.GONE else View.VISIBLE
        }


        fun getViewModel(activity: DevMenuAdvancedSettingsActivity) = activity.viewModel

        /**
         * Stores the kid under the same key that onCreate reads back.
         */
        fun createIntent(context: Context, kid: KidProfile2): Intent {
            return Intent(context, DevMenuAdvancedSettingsActivity::class.java).apply {
                putExtra(CURRENT_KID_KEY, kid)
            }
        }
    }
}
