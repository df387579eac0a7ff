/*
 * Shows the kids in a list and returns the one the user picks as the activity result, along with
 * the selection type the caller passed in. Callers build the launch intent with createIntent,
 * which stores the title, description and selection type as extras that onCreate and the validity
 * check read back. A pick only finishes the activity if isKidValid accepts it. For Unlock, that
 * check blocks on a database lookup of the kid's device and shows a dialog instead of finishing
 * when none exists.
 */
package com.garmin.android.apps.vivokid.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.garmin.android.apps.vivokid.R
import app.cache.db.KidCache
import com.garmin.android.apps.vivokid.data.AppDatabase
import app.ui.widgets.ChildSelectorAdapter
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import core.kid.KidProfile2
import kotlinx.coroutines.runBlocking

/**
 * Lets the user pick one of the kids and returns the selected [KidProfile2] as the activity result.
 */
class ChildSelectorActivity : AbstractBannerActivity() {

    private var adapter: ChildSelectorAdapter? = null

    enum class SelectionType {
        Pair,
        Unlock
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_child_selector)

        // The title extra is required: an intent not built by createIntent crashes here with
        // IllegalStateException.
        val titleText = intent.getStringExtra(TITLE_TEXT_KEY) ?: throw IllegalStateException("Title missing.")
        initStandardToolbar(titleText, R.drawable.ic_cancel)

        val descriptionText = findViewById<StyledTextView>(R.id.description_text)
        descriptionText.text = intent.getStringExtra(DESCRIPTION_TEXT_KEY)

        // Prep the adapter.
        val kids = KidCache.getInstance()
                .getAllKids()
                ?.sortedWith(KidNameComparator(String.CASE_INSENSITIVE_ORDER))
                ?: emptyList()
        // Kids are sorted by name ignoring case, so "anna" comes before "Ben". A null result from
        // the cache gives an empty list.
        adapter = ChildSelectorAdapter(this, kids)

        with(findViewById<RecyclerView>(R.id.list)) {
            // The qualified reference is needed because inside with, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@ChildSelectorActivity.adapter
            layoutManager = this@ChildSelectorActivity.adapter?.createLayoutManager()
        }
    }

    fun returnSelectedKid(kid: KidProfile2) {

        if (isKidValid(kid)) {
            val resultIntent = Intent()
            resultIntent.putExtra(SERIALIZABLE_BUNDLE_KEY, kid)
            // This cast assumes createIntent set the extra. A missing extra gives null, and the
            // cast to the non-null type throws.
            val selectionType = intent.getSerializableExtra(SELECTION_TYPE_KEY) as SelectionType
            // The selection type is echoed back so the caller can tell a Pair result from an
            // Unlock result.
            resultIntent.putExtra(SELECTION_TYPE_BUNDLE_KEY, selectionType)
            setResult(Activity.RESULT_OK, resultIntent)

            finish()
        }
    }

    fun isKidValid(kid: KidProfile2): Boolean {

        val selectionType = intent.getSerializableExtra(SELECTION_TYPE_KEY) as SelectionType
        // Pair selections are always valid. Unlock runs the device lookup with runBlocking,
        // holding the calling thread until the query returns.
        if (selectionType == SelectionType.Unlock) {
            // Get the device for that Child
            val device = runBlocking { AppDatabase.getInstance().deviceDao().findByKidId(kid.getKidId()) }
            // With no device, the user gets an explanatory dialog and the activity stays open for
            // another pick.
            if (device == null) {
                // Show a Dialog to let them know why they can't select that kid
                ConfirmationDialogFragment.showMessageWithPositive(
                    supportFragmentManager,
                    getString(R.string.pair_first),
                    getString(R.string.must_pair_a_vvfj, kid.getName()),
                    getString(R.string.lbl_ok)
                )

                // Kid is not Valid to Select
                return false
            }
        }

        // Kid is valid
        return true
    }

    override fun onBackPressed() {
        // Backing out reports RESULT_CANCELED with no data.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object ChildSelectorCompanion {
        /**
         * Orders kids by the string comparator applied to their names.
         */
        private class KidNameComparator constructor(private val comparator: Comparator<String>) : Comparator<KidProfile2> {
            override fun compare(o1: KidProfile2, o2: KidProfile2) = comparator.compare(o1.getName(), o2.getName())
        }

        private const val TITLE_TEXT_KEY = "titleTextKey"
        private const val DESCRIPTION_TEXT_KEY = "descriptionTextKey"
        private const val SELECTION_TYPE_KEY = "selectionTypeKey"

        const val SERIALIZABLE_BUNDLE_KEY = "selectionBundleKey"
        const val SELECTION_TYPE_BUNDLE_KEY = "selectionTypeBundleKey"

        fun createIntent(
                context: Context,
                titleText: String, descriptionText: String,
                selectionType: SelectionType): Intent {
            val intent = Intent(context, ChildSelectorActivity::class.java)
            intent.putExtra(TITLE_TEXT_KEY, titleText)
            intent.putExtra(DESCRIPTION_TEXT_KEY, descriptionText)
            // The enum is stored as a Serializable extra and read back with getSerializableExtra.
            intent.putExtra(SELECTION_TYPE_KEY, selectionType)

            return intent
        }
    }
}
