/*
 * Shows a single-choice list of challenge types, with a check mark on the selected one and a
 * description worded for the given competition type. The selection lives only in the submitted
 * list: buildItems pairs every type with a flag, and each tap submits a freshly built list. The
 * diff then rebinds only the rows whose flag changed. After that, the listener is told the new
 * type.
 */
package app.challenges.create.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.ui.widgets.ItemListAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeTypeFragment.ChallengeType
import com.garmin.android.apps.vivokid.ui.challenges.create.CompetitionTypeFragment

/**
 * selectedType is used only to seed the first list. From then on, the current choice lives only in
 * the submitted items.
 */
class ChallengeTypeAdapter(
    context: Context,
    private val competitionType: CompetitionTypeFragment.CompetitionType,
    private val challengeTypes: List<ChallengeType>,
    selectedType: ChallengeType,
    val typeSelectedListener: (ChallengeType) -> Unit
) : ItemListAdapter<ChallengeTypeAdapter.ChallengeTypeItem>(
    context = context, callback = TypeDiffCallback()
) {

    /**
     * Because the flag is part of the item's equality, changing the selection makes the old and
     * new rows differ in contents, so only those two rows rebind.
     */
    data class ChallengeTypeItem(val type: ChallengeType, val isSelected: Boolean)

    init {
        submitList(buildItems(selectedType))
    }

    class TypeDiffCallback : DiffUtil.ItemCallback<ChallengeTypeItem>() {
        /**
         * Items match by reference, so every list built here must reuse the same ChallengeType
         * instances.
         */
        override fun areItemsTheSame(
            oldItem: ChallengeTypeItem,
            newItem: ChallengeTypeItem
        ): Boolean
                = oldItem.type === newItem.type

        override fun areContentsTheSame(
            oldItem: ChallengeTypeItem,
            newItem: ChallengeTypeItem
        ): Boolean
                = oldItem == newItem
    }

    /**
     * For types [A, B, C] with B selected, this gives [(A,false), (B,true), (C,false)]. If the
     * selected type is not one of these exact instances, no row is checked.
     */
    fun buildItems(selectedChallengeType: ChallengeType) :
            List<ChallengeTypeItem> =
        challengeTypes.map { ChallengeTypeItem(it, it === selectedChallengeType) }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int):
            ItemViewHolder {
        val view = inflater.inflate(R.layout.view_check_cell, parent, false)
        return TypeViewHolder(view)
    }

    inner class TypeViewHolder(view: View) : ItemViewHolder(view) {
        val nameText = view.findViewById<TextView>(R.id.cell_item_name_text)!!
        val descriptionText = view.findViewById<TextView>(R.id.cell_item_description)!!
        val selectedCheck = view.findViewById<View>(R.id.cell_selected_check)!!

        init {
            view.setOnClickListener {
                if (adapterPosition < 0) return@setOnClickListener
                val item = getItem(adapterPosition)

                // Prevent deselecting selected item
                if (!item.isSelected) {
                    // The new list is submitted before the listener runs. Tapping the row that is
                    // already checked does nothing, so the list always keeps exactly one
                    // selection.
                    submitList(buildItems(item.type))
                    typeSelectedListener(item.type)
                }
            }
        }

        override fun bindItem(position: Int) {
            val item = getItem(position)
            nameText.text = item.type.getDisplayName(context)
            descriptionText.text = item.type.getCompetitionText(context, competitionType)
            // When the type has no text for this competition type, the description is hidden so
            // the name stands alone in the cell.
            descriptionText.visibility =
                if (descriptionText.text.isNullOrBlank()) View.GONE else View.VISIBLE

            // INVISIBLE keeps the check mark's space in the layout.
            selectedCheck.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        }
    }
}
