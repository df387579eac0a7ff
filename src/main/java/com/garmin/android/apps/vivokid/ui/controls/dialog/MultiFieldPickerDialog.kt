/*
 * A dialog fragment lets the user pick one index in each of several side-by-side columns shown in
 * a horizontal RecyclerView, then reports the picks to its host. The request code, optional title,
 * columns and optional per-column min and max index lists travel in the fragment arguments;
 * onViewCreated reads them, preferring saved state, checks their sizes and wires up the adapter
 * and buttons. Confirm copies each column's selectedIndex into a Bundle through saveSelection and
 * hands it with the request code to the SelectionListener host before dismissing. applySelection
 * and notifyChangedColumns push new selections or bounds into the columns and refresh only the
 * views that depend on them.
 */
package com.garmin.android.apps.vivokid.ui.controls.dialog

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import kotlin.math.roundToInt

open class MultiFieldPickerDialog : AppCompatDialogFragment() {

    /**
     * Looked up lazily on the first confirm click: the parent fragment is checked before the
     * activity.
     */
    interface SelectionListener {
        fun onSelectionConfirmed(requestCode: Int, selectedIndexes: Bundle)
    }

    companion object Factory {
        fun show(
            fm: FragmentManager,
            tag: String,
            requestCode: Int,
            title: String?,
            columns: ArrayList<MultiFieldPickerAdapter.MultiFieldPickerColumn>,
            minIndexes: ArrayList<Int>? = null,
            maxIndexes: ArrayList<Int>? = null
        ) {
            val dialog = MultiFieldPickerDialog()
            dialog.arguments = createArguments(requestCode, title, columns, minIndexes, maxIndexes)

            dialog.show(fm, tag)
        }

        /**
         * A null title, minIndexes or maxIndexes is stored as a null entry and read back as null
         * in onViewCreated; a null title hides the title view.
         */
        fun createArguments(
            requestCode: Int,
            title: String?,
            columns: ArrayList<MultiFieldPickerAdapter.MultiFieldPickerColumn>,
            minIndexes: ArrayList<Int>? = null,
            maxIndexes: ArrayList<Int>? = null
        ): Bundle {
            val args = Bundle()
            args.putInt(REQUEST_CODE_KEY, requestCode)
            args.putString(TITLE_KEY, title)
            args.putParcelableArrayList(COLUMNS_KEY, columns)
            args.putIntegerArrayList(MIN_INDEXES_KEY, minIndexes)
            args.putIntegerArrayList(MAX_INDEXES_KEY, maxIndexes)

            return args
        }

        private const val REQUEST_CODE_KEY = "MultiFieldPickerDialog_requestCodeKey"
        private const val COLUMNS_KEY = "MultiFieldPickerDialog_columnsKey"
        private const val TITLE_KEY = "MultiFieldPickerDialog_titleKey"
        private const val MAX_INDEXES_KEY = "MultiFieldPickerDialog_maxIndexesKey"
        private const val MIN_INDEXES_KEY = "MultiFieldPickerDialog_minIndexesKey"
        private const val SELECTION_RESULTS_KEY = "MultiFieldPickerDialog_selectionResultsKey"
    }

    /**
     * Bundle.getInt returns 0 when the key is absent, so only a missing arguments Bundle fails
     * here.
     */
    private val mRequestCode: Int by lazy {
        checkNotNull(arguments) { "MultiFieldPickerDialog must have request code" }.getInt(REQUEST_CODE_KEY)
    }

    /**
     * Resolved on first use, so a host that implements neither interface fails only when Confirm
     * is pressed, not when the dialog opens.
     */
    private val mListener: SelectionListener by lazy {
        (parentFragment as? SelectionListener
            ?: activity as? SelectionListener
            ?: throw IllegalStateException("MultiFieldPickerDialog host must implement MultiFieldPickerDialogListener"))
    }

    /**
     * Assigned only in onViewCreated, so onSaveInstanceState, applySelection and the confirm click
     * need the view to have been created first.
     */
    lateinit var columns: ArrayList<MultiFieldPickerAdapter.MultiFieldPickerColumn>
        private set
    private lateinit var mAdapter: MultiFieldPickerAdapter

    /**
     * When non-null, each list holds one entry per column, in the same order as columns.
     */
    var minIndexes: ArrayList<Int>? = null
        private set
    var maxIndexes: ArrayList<Int>? = null
        private set

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestFeature must run before the dialog's content is set; the layout draws its own
            // title and background, so the platform title bar and background are removed.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_multi_field_picker, container, false)
    }

    /**
     * The columns, which carry each selected index, are written here together with the current
     * min and max indexes, so on restore they are preferred over the arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelableArrayList(COLUMNS_KEY, columns)
        outState.putIntegerArrayList(MIN_INDEXES_KEY, minIndexes)
        outState.putIntegerArrayList(MAX_INDEXES_KEY, maxIndexes)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = checkNotNull(context) { "MultiFieldPickerDialog must have a context" }

        val title = arguments?.getString(TITLE_KEY)
        val titleView = requireView().findViewById<StyledTextView>(R.id.multi_field_picker_title)
        titleView.text = title
        titleView.visibility = if (title == null) View.GONE else View.VISIBLE

        // Saved state wins because it holds the columns with the user's current selectedIndex
        // values and any bounds changed by applySelection, while the arguments keep the values
        // from creation.
        columns = savedInstanceState?.getParcelableArrayList(COLUMNS_KEY) ?:
                arguments?.getParcelableArrayList(COLUMNS_KEY) ?: throw IllegalStateException("MultiFieldPickerDialog must have MultiFieldPickerColumns")
        minIndexes = savedInstanceState?.getIntegerArrayList(MIN_INDEXES_KEY) ?: arguments?.getIntegerArrayList(MIN_INDEXES_KEY)
        maxIndexes = savedInstanceState?.getIntegerArrayList(MAX_INDEXES_KEY) ?: arguments?.getIntegerArrayList(MAX_INDEXES_KEY)

        // For example, three columns with a two-entry minIndexes list throws here; a null list
        // skips the check.
        if (minIndexes != null && columns.size != minIndexes?.size) {
            throw IllegalStateException("columns and minIndexes must have the same size")
        }

        if (maxIndexes != null && columns.size != maxIndexes?.size) {
            throw IllegalStateException("columns and maxIndexes must have the same size")
        }

        mAdapter = MultiFieldPickerAdapter(context, this, columns)
        requireView().findViewById<RecyclerView>(R.id.multi_field_picker_list).also { list ->
            list.adapter = mAdapter
            list.layoutManager = mAdapter.createLayoutManager()
            // The dimension comes back in pixels as a Float and is rounded to the nearest whole
            // pixel for the offsets.
            val margin = resources.getDimension(R.dimen.standardCondensedContentMargin).roundToInt()
            // Puts the margin right of every column and left of the first one
            list.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)

                    // With a margin of 8 and three columns, the first gets 8 on both sides and the
                    // others 8 on the right only, so each gap is one margin wide.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = margin
                    }

                    outRect.right = margin
                }
            })
        }

        requireView().findViewById<StyledButton>(R.id.multi_field_picker_confirm_button).also { button ->
            button.setOnClickListener {
                val selectedIndexes = Bundle()
                saveSelection(selectedIndexes)

                mListener.onSelectionConfirmed(mRequestCode, selectedIndexes)

                dismiss()
            }
        }

        requireView().findViewById<StyledButton>(R.id.multi_field_picker_cancel_button).also { button ->
            button.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Position i of the stored list is column i's selectedIndex; the method is open so a subclass
     * can write a different result into the same Bundle.
     */
    open fun saveSelection(result: Bundle) {
        val selections = ArrayList<Int>()
        for (column in columns) {
            selections.add(column.selectedIndex)
        }
        result.putIntegerArrayList(SELECTION_RESULTS_KEY, selections)
    }

    /**
     * indexSelection may be shorter than columns, leaving later columns unchanged; a longer list
     * goes past the end of columns.
     */
    fun applySelection(indexSelection: List<Int>, minIndexes: ArrayList<Int>?, maxIndexes: ArrayList<Int>?) {
        indexSelection.forEachIndexed { columnIndex, columnSelectedIndex ->
            columns[columnIndex].selectedIndex = columnSelectedIndex.coerceAtMost(columns[columnIndex].items.size - 1)
        }

        // The new bounds replace the old ones without the size checks done in onViewCreated.
        this.minIndexes = minIndexes
        this.maxIndexes = maxIndexes

        // Every column is redrawn because any selection or bound may have changed.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Refreshes the columns after the changed one when the selection up to it
     * starts or stops matching the min or max indexes.
     */
    open fun notifyChangedColumns(
        changedColumnIndex: Int,
        oldIndexes: List<Int>,
        newIndexes: List<Int>
    ) {
        val maxIndexes = this.maxIndexes
        val minIndexes = this.minIndexes
        if (maxIndexes == null && minIndexes == null) {
            return
        }

        // This is the count of columns up to and including the changed one; only that prefix is
        // compared against the bounds.
        val comparisonEnd = changedColumnIndex + 1

        // When the last column changed there is nothing after it to refresh.
        if (comparisonEnd >= columns.size) {
            return
        }

        // A null bound list makes its old and new match flags both false, so that bound can never
        // trigger a refresh.
        val isOldMaxIndexMatch = (0 until comparisonEnd).all {
            maxIndexes != null && oldIndexes[it] == maxIndexes[it]
        }

        val isNewMaxIndexMatch = (0 until comparisonEnd).all {
            maxIndexes != null && newIndexes[it] == maxIndexes[it]
        }

        val isOldMinIndexMatch = (0 until comparisonEnd).all {
            minIndexes != null && oldIndexes[it] == minIndexes[it]
        }

        val isNewMinIndexMatch = (0 until comparisonEnd).all {
            minIndexes != null && newIndexes[it] == minIndexes[it]
        }

        // With maxIndexes [2, 5, 9] and column 0 moving from 1 to 2, the old match is false and
        // the new one true, so columns 1 and 2 are refreshed as start 1, count 2.
        if (isOldMaxIndexMatch != isNewMaxIndexMatch || isOldMinIndexMatch != isNewMinIndexMatch) {
            mAdapter.notifyItemRangeChanged(comparisonEnd, columns.size - comparisonEnd)
        }
    }
}
