/*
 * Developer screen that lists adventure worlds for one kid. Choosing Done with a changed selection
 * asks AdventureSelectionViewModel to set the world, then waits on its LiveData. The observer
 * registered in onResume shows loading while the value is null and shows an error dialog on
 * failure. On success it stores the new world on the kid, marks kids as updated, queues an asset
 * download and finishes with a result.
 */
package com.garmin.android.apps.vivokid.ui.more.settings.developer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import core.kid.KidProfile2 as CymeVio2
import app.util.CommonUtils
import app.util2.Logger2
import app.util2.ProfileImages
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.game.GameService
import com.garmin.android.apps.vivokid.game.PlayerManager
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.util.SelectableListActivity
import com.garmin.android.apps.vivokid.ui.util.SelectableListAdapter
import com.garmin.android.apps.vivokid.util.enums.AdventureType

/**
 * Developer menu for switching a kid's adventure world.
 */
class AdventureSelectionDevMenuActivity : SelectableListActivity() {

    private lateinit var mViewModel: AdventureSelectionViewModel
    private lateinit var mKid: Kid
    private lateinit var mGameService: GameService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity, so a pending world change survives a
        // configuration change.
        mViewModel = ViewModelProviders.of(this).get(AdventureSelectionViewModel::class.java)
        // Requires a CymeVio2 under "currentKidKey" (see newIntent). A missing extra throws a
        // NullPointerException and any other type throws a ClassCastException.
        mKid = ((intent.getSerializableExtra("currentKidKey")
                   ?: throw NullPointerException(
                       "null cannot be cast to non-null type com.garmin.proto.wrappers.ExtendedKid"
                   )) as CymeVio2).kid
        mGameService = GameService.from(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_done -> {
                if (hasSelectionChanged) {
                    // Selected item ids are used as AdventureType ordinal indexes. An id such as
                    // 99, which has no matching entry, falls back to the fixed fallback entry's
                    // part number.
                    val worldPartNumber = AdventureType.values().getOrNull(selectedItem.id)?.partNumber
                        ?: AdventureType.GarminSafari.partNumber
                    mViewModel.setWorld(CymeVio2(mKid), worldPartNumber, mGameService)
                } else {
                    // With no change there is nothing to save, so Done acts as back.
                    onBackPressed()
                }


                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is registered again on every resume. The FutureResult(null, null) start
        // value matches neither branch and only hides the loading view.
        CommonUtils.reObserve(mViewModel.getWorldResult(), this, Observer { result ->
            showLoading(result == null)
            when {
                result?.error != null -> {
                    // The error is cleared before the dialog is shown, so a value redelivered on a
                    // later resume does not show it again.
                    mViewModel.clearWorldError()
                    Logger2.warn(AdventureSelectionDevMenuActivity::class.java.simpleName, "Failed to change worlds")
                    ConfirmationDialogFragment.showSomethingWentWrong(
                            supportFragmentManager, this, "Failed to change worlds"
                    )
                }

                result?.result != null -> {
                    // The successful result is the part number that was sent; it becomes the kid's
                    // currentWorld before the asset download is queued for that kid.
                    mKid = mKid.copy(currentWorld = result.result)
                    ProfileImages.setKidsWereUpdated(true)
                    PlayerManager.getInstance().queueAssetDownload(
                        CymeVio2(mKid), false,
                        false, this
                    )

                    finishWithResult()
                }
                else -> {}
            }
        })
    }

    companion object {

        fun newIntent(
            context: Context,
            listData: ArrayList<SelectableListAdapter.SelectableListItem>,
            selectedItemId: Int,
            kid: CymeVio2,
            headerTitle: String,
            toolBarTitle: String
        ): Intent {

            val intent: Intent = SelectableListActivity
                .fillIntent(Intent(context,
                                     AdventureSelectionDevMenuActivity::class.java),
                              listData,
                              selectedItemId,
                              headerTitle,
                              toolBarTitle,
                              true)
            // onCreate reads this back with getSerializableExtra under the same key.
            intent.putExtra("currentKidKey", kid)
            return intent
        }
    }

}
