/*
 * Shows a list of header and selectable rows passed in through intent extras, lets the user pick
 * one row, and returns the picked position to the caller as an activity result. Callers build the
 * intent with createIntent or fillIntent, using the same extra keys that the lazy properties and
 * onCreate read back. onCreate hands the list and starting index to SelectableListAdapter, which
 * then owns the live selection. The activity reads mAdapter.selectedIndex when it finishes or
 * saves state. In confirm mode the choice is returned only through the done menu item; otherwise,
 * leaving after changing the choice returns it.
 */
package com.garmin.android.apps.vivokid.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.garmin.android.apps.vivokid.R
import kotlinx.android.synthetic.main.activity_selectable_list.*

open class SelectableListActivity : AbstractBannerActivity() {

    // Read lazily from the intent on first use. A missing list throws, so callers must supply it
    // through fillIntent.
    private val items by lazy {
        intent.getParcelableArrayListExtra<SelectableListAdapter.SelectableListItem>("SelectableListActivity_listKey")
                ?: throw IllegalStateException("List missing.")
    }

    // The index the caller passed in, defaulting to 0. It is never updated, so it stays the
    // baseline that hasSelectionChanged compares against.
    private val selectedIndex by lazy {
        intent.getIntExtra("SelectableListActivity_selectedIndexKey", 0)
    }

    private val confirmSelection by lazy {
        intent.getBooleanExtra("SelectableListActivity_confirmSelectionKey", false)
    }

    // Assigned in onCreate. Any member that reads it before then throws, because the property is
    // lateinit.
    lateinit var mAdapter: SelectableListAdapter

    // The adapter's selectedIndex is a position in the full list, headers included, so the same
    // index is used on items. If it lands on a HeaderItem, the cast fails and this throws.
    val selectedItem get() = items[mAdapter.selectedIndex] as? SelectableListAdapter.SelectableItem ?: throw IllegalStateException("Selected item must be of type SelectableItem")

    // The result carries only the position, under the same key the caller used for the starting
    // index, so the caller maps it back to its own list.
    fun finishWithResult() {
        val resultIntent = Intent()
        resultIntent.putExtra("SelectableListActivity_selectedIndexKey", mAdapter.selectedIndex)
        setResult(Activity.RESULT_OK, resultIntent)

        finish()
    }

    // Swaps the pinwheel and the content so they are shown in turn, and passes the opposite flag
    // to setCoinsUpdated.
    fun showLoading(show: Boolean){
        setCoinsUpdated(!show)
        selectable_list_loading_pinwheel.view?.visibility = if (show) View.VISIBLE else View.GONE
        selectable_list_content.visibility = if (show) View.GONE else View.VISIBLE
    }

    val hasSelectionChanged get() = selectedIndex != mAdapter.selectedIndex
    val isConfirmSelection get() = confirmSelection

    // Outside confirm mode, a back press after the user changed the selection counts as acceptance
    // and returns it. With no change, or in confirm mode, the default back handling runs and no
    // result is set here.
    override fun onBackPressed() {
        if (hasSelectionChanged && !isConfirmSelection) {
            finishWithResult()
        }
        else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selectable_list)

        val headerText = intent?.getStringExtra("SelectableListActivity_headerTextKey")
        val toolBarText = intent?.getStringExtra("SelectableListActivity_titleKey") ?: throw IllegalStateException("SelectableListActivity must have toolBarText")
        // getInt returns 0 when the key is absent, so the intent's index is used only when there
        // is no saved state at all. After recreation, the saved position wins.
        val selectedIndex = savedInstanceState?.getInt("SelectableListActivity_selectedIndexKey") ?: this.selectedIndex
        mAdapter = SelectableListAdapter(this, items, selectedIndex)

        selectable_list_recycler_view.adapter = mAdapter
        selectable_list_recycler_view.layoutManager = mAdapter.createLayoutManager()

        val headerView = selectable_list_header_text
        if (headerText != null) {
            headerView.text = headerText
            headerView.visibility = View.VISIBLE
        }
        else {
            headerView.visibility = View.GONE
        }
        // Confirm mode shows a cancel icon because the home button goes through onBackPressed,
        // which in that mode discards the choice.
        if(isConfirmSelection){
            initStandardToolbar(toolBarText, R.drawable.ic_cancel)
        } else {
            initStandardToolbar(toolBarText, R.drawable.ic_back_android)
        }
        showLoading(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Only confirm mode gets the done item, which is the sole path to finishWithResult in that
        // mode.
        if(isConfirmSelection){
            menuInflater.inflate(R.menu.menu_confirm, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.menu_item_done -> {
                finishWithResult()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the live adapter selection so onCreate can restore it after recreation.
        outState.putInt("SelectableListActivity_selectedIndexKey", mAdapter.selectedIndex)
        super.onSaveInstanceState(outState)
    }

    companion object {
        fun createIntent(
                context: Context,
                listData: ArrayList<SelectableListAdapter.SelectableListItem>,
                selectedIndex: Int,
                headerText: String?,
                pageTitle: String,
                confirmSelection: Boolean): Intent {
            val intent = fillIntent(Intent(context, SelectableListActivity::class.java), listData, selectedIndex, headerText, pageTitle, confirmSelection)
            return intent
        }

        // Use this method to add parcelable data of class SelectableListItem to existing instances of intent
        fun fillIntent(intent: Intent,
                       listData: ArrayList<SelectableListAdapter.SelectableListItem>,
                       selectedIndex: Int,
                       headerText: String?,
                       pageTitle: String,
                       confirmSelection: Boolean): Intent {
            // These keys must match the strings read by the lazy properties and onCreate. A
            // missing title throws there, while a null headerText just hides the header view.
            intent.putParcelableArrayListExtra("SelectableListActivity_listKey", listData)
            intent.putExtra("SelectableListActivity_selectedIndexKey", selectedIndex)
            intent.putExtra("SelectableListActivity_headerTextKey", headerText)
            intent.putExtra("SelectableListActivity_titleKey", pageTitle)
            intent.putExtra("SelectableListActivity_confirmSelectionKey", confirmSelection)
            return intent
        }
    }
}
