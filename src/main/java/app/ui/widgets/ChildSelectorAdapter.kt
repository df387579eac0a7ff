/*
 * Lists kid profiles as tappable name rows, and a tap hands the chosen profile back to the
 * selector activity through returnSelectedKid.
 */
package app.ui.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ids.ViewIds
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.ChildSelectorActivity
import core.kid.KidProfile2 as KidProfile
import kotlinx.android.extensions.LayoutContainer

class ChildSelectorAdapter(
    selectorActivity: ChildSelectorActivity,
    kids: List<KidProfile>
) : CollectionListAdapter<List<KidProfile>>(selectorActivity, kids) {
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return ChildViewHolder(
            inflater.inflate(
                R.layout.view_child_selector_list_item,
                parent,
                false
            )
        )
    }

    /**
     * Button for selecting a child
     * Contains the child's name
     */
    inner class ChildViewHolder(override val containerView: View)
        : BaseViewHolder(containerView), LayoutContainer {
        init {
            itemView.setOnClickListener {
                // The position is read at click time, so a null item list or an out-of-range
                // position such as NO_POSITION (-1) during a layout change yields null and the tap
                // is ignored.
                val kid = getItems()?.getOrNull(adapterPosition)
                // The selection is reported only when the adapter's context is a
                // ChildSelectorActivity.
                if (kid != null) {
                    (getContext() as? ChildSelectorActivity)?.returnSelectedKid(kid)
                }
            }
        }

        override fun bindItem(position: Int) {
            val view = containerView.findViewById<StyledTextView>(
                ViewIds.child_selector_list_item_text)
            // A null item list leaves the text null.
            view.text = getItems()?.get(position)?.name
        }
    }
}
