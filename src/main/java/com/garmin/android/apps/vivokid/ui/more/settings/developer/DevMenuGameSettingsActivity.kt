/*
 * Shows a developer screen where one cached kid is picked, that kid's current adventure can be
 * changed, and move and minute counts are entered for the handlers wired here, each of which
 * receives this activity. The kid list comes from KidCache, and the starting kid is chosen from
 * saved state, then the intent's "kidId", then the stored "devMenuSavedKidId", falling back to the
 * first kid. Picker results come back through onActivityResult, keyed by request code, and update
 * kidIndex, the stored id, the cache and the labels. A DevMenuGameViewModel holds the add-moves
 * result, which onResume observes to switch the loading view and show toasts.
 */
package com.garmin.android.apps.vivokid.ui.more.settings.developer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledEditText
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import com.garmin.android.apps.vivokid.ui.util.SelectableListAdapter
import com.garmin.android.apps.vivokid.util.enums.AdventureType
import com.google.common.primitives.UnsignedInteger

import app.util.CommonUtils
import app.util2.FutureResult
import app.util2.ProfileImages
import app.util2.ViewUtils

import app.cache.db.KidCache
import app.managers.VivokidSettingManager

import core.kid.KidProfile2 as CymeVio

import app.ui.more.settings.developer.handlers.GameLaunchClickListener
import app.ui.more.settings.developer.handlers.OpenAdvancedSettingsClickListener
import app.ui.more.settings.developer.handlers.HelpClickListener
import app.ui.more.settings.developer.handlers.SelectKidClickListener
import app.ui.more.settings.developer.handlers.SelectAdventureClickListener
import app.ui.more.settings.developer.handlers.MovesTextWatcher
import app.ui.more.settings.developer.handlers.MovesEditorActionListener
import app.ui.more.settings.developer.handlers.MovesFocusChangeListener
import app.ui.more.settings.developer.handlers.MinutesTextWatcher
import app.ui.more.settings.developer.handlers.MinutesEditorActionListener
import app.ui.more.settings.developer.handlers.MinutesFocusChangeListener

class DevMenuGameSettingsActivity : AbstractBottomBarActivity() {

    /**
     * Assigned in onCreate before any other use and reloaded from the cache after an adventure
     * change, so kidIndex always indexes the latest list.
     */
    lateinit var kids: List<CymeVio>
    /**
     * Position in kids of the kid being edited; it survives recreation through the "kidIndex"
     * entry written in onSaveInstanceState.
     */
    @JvmField var kidIndex = 0

    // Request codes for the kid and adventure pickers
    @JvmField val kidRequestCode = nextId()
    @JvmField val adventureRequestCode = nextId()

    /**
     * Initial text for the moves and minutes fields, written in onCreate.
     */
    @JvmField var defaultMoves = 7
    @JvmField var defaultMinutes = 60

    lateinit var viewModel: DevMenuGameViewModel

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, DevMenuGameSettingsActivity::class.java)
        }

        fun createIntentForKid(context: Context, kidId: UnsignedInteger): Intent {
            val intent = Intent(context, DevMenuGameSettingsActivity::class.java)
            intent.putExtra("kidId", kidId)
            return intent
        }
    }

    /**
     * The pinwheel fragment and the base layout always get opposite visibilities, so only one of
     * them shows; setCoinsUpdated receives the inverse flag.
     */
    fun showLoading(loading: Boolean) {
        setCoinsUpdated(!loading)
        val loadingFragmentView =
            supportFragmentManager.findFragmentById(R.id.loading_pinwheel_fragment)?.view
        loadingFragmentView?.visibility = when (loading) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        val viewById: LinearLayout = findViewById(R.id.base_layout)
        viewById.visibility = when (loading) {
            true -> View.GONE
            else -> View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == kidRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A missing extra falls back to 0 and selects the first kid.
                val selectedKidIndex =
                    data.getIntExtra("SelectableListActivity_selectedIndexKey", 0)
                kidIndex = selectedKidIndex
                val selectedKid = kids[kidIndex]
                // Storing the id lets a later launch with no intent extra reopen on this same kid.
                VivokidSettingManager.putIntOrRemove(
                    "devMenuSavedKidId",
                    selectedKid.getKidId().toInt()
                )
                findViewById<StyledTextView>(R.id.kid_name).text = selectedKid.getName()

                // An unknown or absent part number gives null and the label falls back to "Unknown
                // Adventure".
                val selectedAdventure = AdventureType.findByPartNumber(selectedKid.currentWorld)
                findViewById<StyledTextView>(
                    R.id.adventure_name
                ).text = selectedAdventure?.displayName ?: "Unknown Adventure"
            }
        } else if (requestCode == adventureRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val selectedAdventureIndex =
                    data.getIntExtra("SelectableListActivity_selectedIndexKey", 0)

                // getOrNull turns an out-of-range index into null, which clears the kid's world and
                // shows "Unknown Adventure".
                val adventureType = AdventureType.values().getOrNull(selectedAdventureIndex)
                // Only currentWorld changes on the copy, and the copy is written back to the
                // cache.
                val updatedKid = kids[kidIndex]
                    .kid
                    .copy(
                        currentWorld = adventureType?.partNumber
                    )
                KidCache.getInstance().updateKid(updatedKid)
                // The list is reloaded after updateKid so later reads of kids[kidIndex] see the
                // new world.
                kids = KidCache.getInstance().getAllKids()
                findViewById<StyledTextView>(R.id.adventure_name).text =
                    adventureType?.displayName ?: "Unknown Adventure"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dev_menu_game_settings)

        initStandardToolbar("Game Settings", R.drawable.ic_back_android)
        setSelectedTab(BottomBarView.Tab.MORE)

        // as? yields null when the extra is absent or is not an UnsignedInteger, so the stored id
        // is used instead.
        val intentKidId: Int? = (intent?.getSerializableExtra("kidId")
                as? UnsignedInteger)?.toInt()
        val buttonClickedKidId: Int? =
            VivokidSettingManager.getIntOrNull("devMenuSavedKidId")
        var selectedKidId = intentKidId ?: buttonClickedKidId

        kids = KidCache.getInstance().getAllKids()

        // With no kids there is nothing to index, so the screen ends with RESULT_FIRST_USER before
        // any view is wired.
        if (kids.isEmpty()) {
            setResult(Activity.RESULT_FIRST_USER)
            finish()
            return
        }

        // Saved state wins over the id lookup. For example, with kid ids [5, 9] and selectedKidId
        // 9 the index is 1; with id 12 or no id at all, nothing matches and it becomes 0.
        kidIndex = savedInstanceState?.getInt("kidIndex")
            ?: kids.withIndex().firstOrNull {
                selectedKidId != null && it.value.getKidId().toInt() == selectedKidId
            }?.index ?: 0

        viewModel = ViewModelProviders.of(this).get(DevMenuGameViewModel::class.java)

        // Shows the form at once; the observer set up in onResume switches it again once results
        // arrive.
        showLoading(false)

        ViewUtils.clearFocusCompat(
            findViewById<StyledEditText>(R.id.num_moves_entered),
            findViewById<View>(R.id.dummyView)
        )

        val selectedKid = kids[kidIndex]

        findViewById<StyledTextView>(R.id.kid_name).text = selectedKid.getName()
        // Items keep the order of kids, so an index returned by the picker maps straight back into
        // kids.
        val selectKidItems = kids.map { kid ->
            SelectableListAdapter.SelectableItem(kid.getKidId().toInt(), kid.getName())
        }
        findViewById<LinearLayout>(R.id.kid_name_item)
            .setOnClickListener(
                SelectKidClickListener(
                    this,
                    ArrayList(selectKidItems)
                )
            )

        val selectedAdventure = AdventureType.findByPartNumber(selectedKid.currentWorld)
        findViewById<StyledTextView>(
            R.id.adventure_name
        ).text = selectedAdventure?.displayName ?: "Unknown Adventure"

        findViewById<LinearLayout>(R.id.adventure_name_item)
            .setOnClickListener(
                SelectAdventureClickListener(
                    this
                )
            )


        // The text is set before the watcher is attached, so filling in the default does not reach
        // MovesTextWatcher; the minutes field follows the same order.
        findViewById<StyledEditText>(R.id.num_moves_entered).setText(defaultMoves.toString())

        findViewById<StyledEditText>(R.id.num_moves_entered)
            .addTextChangedListener(MovesTextWatcher(this))
        findViewById<StyledEditText>(R.id.num_moves_entered).setOnEditorActionListener(
            MovesEditorActionListener(this)
        )
        findViewById<StyledEditText>(R.id.num_moves_entered).onFocusChangeListener =
            MovesFocusChangeListener(this)

        findViewById<StyledEditText>(R.id.num_minutes_entered).setText(
            defaultMinutes.toString()
        )
        findViewById<StyledEditText>(R.id.num_minutes_entered)
            .addTextChangedListener(MinutesTextWatcher(this))
        findViewById<StyledEditText>(R.id.num_minutes_entered).setOnEditorActionListener(
            MinutesEditorActionListener(this)
        )
        findViewById<StyledEditText>(R.id.num_minutes_entered).onFocusChangeListener =
            MinutesFocusChangeListener(this)

        findViewById<StyledTextView>(R.id.add_moves_button)
            .setOnClickListener(GameLaunchClickListener(this))

        findViewById<StyledTextView>(R.id.advanced_settings_item).setOnClickListener(
            OpenAdvancedSettingsClickListener(
                this
            )
        )
        findViewById<StyledTextView>(R.id.help_item).setOnClickListener(HelpClickListener(this))
    }

    /**
     * Re-observing on each resume keeps a single observer on the view model's result for this
     * activity.
     */
    override fun onResume() {
        super.onResume()

        CommonUtils.reObserve(
            viewModel.getResult(),
            this,
            Observer<FutureResult<Unit>> { result ->
                showLoading(result == null)

                if (result?.error != null) {
                    // The error is cleared in place so the same value, seen again on a later
                    // resume, does not repeat the toast.
                    viewModel.clearResult()
                    showErrorToast("Moves could not be added.")
                    return@Observer
                }

                if (result?.result != null) {
                    // Resetting to an empty result means the next emission hides the loader
                    // without showing "Moves added." again.
                    viewModel.postEmptyResult()
                    showToast("Moves added.")
                    ProfileImages.setKidsWereUpdated(true)
                    return@Observer
                }
            }
        )
    }

    /**
     * The index is written before super so it is part of the saved bundle that onCreate reads
     * back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("kidIndex", kidIndex)
        super.onSaveInstanceState(outState)
    }

}
