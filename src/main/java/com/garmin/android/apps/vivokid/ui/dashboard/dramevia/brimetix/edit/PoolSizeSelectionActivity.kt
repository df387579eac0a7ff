/*
 * Lets the user pick a pool length from a fixed preset list or enter a custom length, then returns
 * the choice to the caller. PoolSizeAdapter renders the options and calls back through
 * onSizeSelected, getCustomPoolSize and onCustomLengthClicked. The custom value is edited in a
 * three-column MultiFieldPickerDialog whose result arrives in onSelectionConfirmed. State lives in
 * selectedPoolSize, which is null while the custom row is chosen, and in customPoolSize; both
 * survive recreation through onSaveInstanceState. Going back returns RESULT_OK only when the
 * selection differs from the launch value, which always holds while the custom row is chosen.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import app.brimetix.edit.PoolSizeAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.PoolSize
import com.garmin.android.apps.vivokid.network.dto.activity.PoolUnitType
import com.garmin.android.apps.vivokid.ui.controls.dialog.MultiFieldPickerAdapter.MultiFieldPickerColumn
import com.garmin.android.apps.vivokid.ui.controls.dialog.MultiFieldPickerDialog
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import app.util.CommonUtils
import kotlinx.android.synthetic.main.activity_selectable_list.*
import java.text.NumberFormat

class PoolSizeSelectionActivity : AbstractBannerActivity(), PoolSizeAdapter.PoolSizeListener, MultiFieldPickerDialog.SelectionListener {

    /**
     * Used for the incoming extra, the returned result extra and the saved selection; createIntent
     * writes the same string literally.
     */
    private val POOL_SIZE_KEY = "poolSizeKey"
    private val CUSTOM_POOL_SIZE_KEY = "customPoolSizeKey"

    /**
     * Tags the picker dialog so onSelectionConfirmed acts only on results from the dialog opened
     * here.
     */
    private val requestCode = nextId()

    private val adapter: PoolSizeAdapter by lazy {
        PoolSizeAdapter(this, this)
    }

    /**
     * Throws if the extra is missing or is not a PoolSize.
     */
    private val initialPoolSize: PoolSize by lazy {
        intent.getParcelableExtra<Parcelable>(POOL_SIZE_KEY) as? PoolSize ?: throw IllegalStateException("Must have a PoolSize")
    }

    /**
     * Only a field default; onCreate overwrites it before the adapter is given options.
     */
    private var selectedPoolSize: PoolSize? = poolSizes.firstOrNull()
    /**
     * Assigned in onCreate before the adapter is attached, so adapter callbacks can read it;
     * reading it earlier throws.
     */
    private lateinit var customPoolSize: PoolSize

    /**
     * Indices below poolSizes.size are presets and any higher index is the custom row. Choosing a
     * preset resets customPoolSize to defaultPoolSize, discarding a custom length that was
     * entered.
     */
    override fun onSizeSelected(index: Int) {
        val prevSelected = selectedPoolSize

        if (index < poolSizes.size) {
            // Preset pool size selected
            customPoolSize = defaultPoolSize
            selectedPoolSize = poolSizes[index]
        } else {
            // Custom pool size selected
            selectedPoolSize = null
        }

        // setOptions runs only when the old or new selection is the custom row (null); switching
        // between two presets does not call it here.
        if(prevSelected == null || selectedPoolSize == null) {
            adapter.setOptions(poolSizes, selectedPoolSize)
        }
    }

    override fun getCustomPoolSize(): PoolSize {
        return customPoolSize
    }

    override fun onSelectionConfirmed(code: Int, result: Bundle) {
        if (code == requestCode) {
            val selections = result.getIntegerArrayList("MultiFieldPickerDialog_selectionResultsKey")
                ?: throw IllegalStateException("Index selections missing.")

            // The first column starts at 10 and the second holds tenths, so picks [15, 5, u] give
            // 15 + 10 + 0.5 = 25.5. The last index maps back through PoolUnitType.values(), the
            // same order used to build the units column.
            val length: Double = selections[0] + 10 + (selections[1].toDouble() / 10)
            customPoolSize = PoolSize(length, PoolUnitType.values()[selections.last()])

            // Refresh the custom pool size row
            adapter.notifyItemChanged(adapter.customItemPosition)
        }
    }

    override fun onBackPressed() {
        // Compared with equals against the launch value; when they match, the normal back path
        // runs and no result is set.
        if (selectedPoolSize != initialPoolSize) {
                val results = Intent()
                // A null selection means the custom row, so the custom size is returned.
                results.putExtra(POOL_SIZE_KEY, selectedPoolSize ?: getCustomPoolSize())
                setResult(Activity.RESULT_OK, results)
                finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selectable_list)

        // On a fresh start the selection is the preset equal to the launch value, or null (the
        // custom row) when no preset matches.
        selectedPoolSize = if (savedInstanceState != null) savedInstanceState.getParcelable<PoolSize>(POOL_SIZE_KEY) else poolSizes.firstOrNull { it == initialPoolSize }
        // Without saved state, the custom size starts from the launch value when that is not a
        // preset, and otherwise from defaultPoolSize.
        customPoolSize = savedInstanceState?.getParcelable(CUSTOM_POOL_SIZE_KEY)
            ?: if (selectedPoolSize == null) initialPoolSize else defaultPoolSize

        selectable_list_recycler_view.adapter = adapter
        selectable_list_recycler_view.layoutManager = adapter.createLayoutManager()

        initStandardToolbar(getString(R.string.pool_length), R.drawable.ic_back_android)

        selectable_list_header_text.visibility = View.GONE
        selectable_list_loading_pinwheel.view?.visibility = View.GONE

        adapter.setOptions(poolSizes, selectedPoolSize)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow goes through the same result logic as the back key.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(POOL_SIZE_KEY, selectedPoolSize)
        outState.putParcelable(CUSTOM_POOL_SIZE_KEY, getCustomPoolSize())
        super.onSaveInstanceState(outState)
    }

    override fun onCustomLengthClicked() {
        // Splits the length into picker positions: a rounded length of 25.5 gives whole 25 and
        // tenths 255 - 250 = 5.
        val length = CommonUtils.roundTo(getCustomPoolSize().length, 1)
        val wholeNumber = length.toInt()
        val tenths = (length * 10 - wholeNumber * 10).toInt()

        val minLength = 10
        val maxLength = 150
        val wholeValues = (minLength..maxLength).map { NumberFormat.getIntegerInstance().format(it) }
        // Clamped to the 10..150 range, then offset by minLength, so 5 opens at position 0 and 25
        // at position 15.
        val wholeInitialPosition = wholeNumber.coerceIn(minLength..maxLength) - minLength
        val wholeNumbersColumn = MultiFieldPickerColumn(wholeValues, wholeInitialPosition)

        // No integer digits and exactly one fraction digit, so 3 is labelled ".3" where the
        // decimal separator is a period.
        val tenthValues = (0..9).map {
            NumberFormat.getInstance().run {
                maximumIntegerDigits = 0
                minimumFractionDigits = 1
                format(
                    if (it == 0) {
                        0.0
                    } else {
                        it.toDouble() / 10
                    }
                )
            }
        }
        val tenthsColumn = MultiFieldPickerColumn(tenthValues, tenths)

        // Labels follow enum order so the chosen index can be mapped back in onSelectionConfirmed.
        val units = PoolUnitType.values().map {
            it.getName(this)
        }
        val unitsInitialPosition = PoolUnitType.values().indexOf(getCustomPoolSize().unit)
        val unitsColumn = MultiFieldPickerColumn(units, unitsInitialPosition)

        MultiFieldPickerDialog.show(
            supportFragmentManager,
            PoolSizeSelectionActivity::class.java.simpleName,
            requestCode,
            getString(R.string.pool_length),
            arrayListOf(
                wholeNumbersColumn,
                tenthsColumn,
                unitsColumn
            ),
            null,
            null
        )
    }

    /**
     * The presets fill the adapter's first rows in this order, which onSelectionConfirmed and
     * onSizeSelected rely on when comparing indices with poolSizes.size.
     */
    companion object {
        // Lengths in Meters and Yards
        private val poolSizes = listOf(
            PoolSize(25.toDouble(), PoolUnitType.Yards),
            PoolSize(25.toDouble(), PoolUnitType.Meters),
            PoolSize(33.33, PoolUnitType.Yards),
            PoolSize(33.33, PoolUnitType.Meters),
            PoolSize(50.toDouble(), PoolUnitType.Meters))

        /**
         * Starting custom size, 15 meters, used when a preset is chosen or when the activity
         * starts on a preset.
         */
        private val defaultPoolSize = PoolSize(15.toDouble(), PoolUnitType.Meters)

        fun createIntent(context: Context, poolSize: PoolSize): Intent {
            val intent = Intent(context, PoolSizeSelectionActivity::class.java)
            // This literal must equal POOL_SIZE_KEY, which the activity reads as initialPoolSize.
            intent.putExtra("poolSizeKey", poolSize)
            return intent
        }
    }
}
