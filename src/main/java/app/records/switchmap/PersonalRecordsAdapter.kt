/*
 * Shows personal records as rows of a scrolling list. Each view holder fills its row with the
 * icon, title, value and date of the item at its position, and a tap on the row passes that item
 * to the listener given to the constructor. The diff callback treats two items as the same row
 * when their types match, and rebinds the row only when the items are not equal.
 */
package app.records.switchmap

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.ui.widgets.ItemListAdapter
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.dashboard.personalrecords.PersonalRecordsViewModel

class PersonalRecordsAdapter(context: Context, private val listener: RecordClickListener) :
    ItemListAdapter<PersonalRecordsViewModel.PersonalRecordListItem>(context, PersonalRecordDiffCallback()) {

    interface RecordClickListener {
        fun onRecordClick(record : PersonalRecordsViewModel.PersonalRecordListItem)
    }

    /**
     * Every view type gets the same row layout. Passing the parent with false gives the row its
     * layout params without attaching it, because the list attaches rows itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder =
        PersonalRecordViewHolder(inflater.inflate(R.layout.view_personal_record_row, parent, false))

    inner class PersonalRecordViewHolder(itemView: View) : ItemViewHolder(itemView) {
        private val rootLayout = itemView.findViewById<View>(R.id.personal_record_row_root_layout)
        private val statIcon = itemView.findViewById<ImageView>(R.id.personal_record_stat_icon)
        private val titleView = itemView.findViewById<StyledTextView>(R.id.personal_record_title)
        private val valueView = itemView.findViewById<StyledTextView>(R.id.personal_record_value)
        private val dateView = itemView.findViewById<StyledTextView>(R.id.personal_record_date)

        override fun bindItem(position: Int) {
            val item = getItem(position)

            with(item.type) {
                // The icon is set only when the record type supplies a drawable resource.
                getIconImage()?.let {
                    statIcon.setImageDrawable(ContextCompat.getDrawable(context, it))
                }
                // A missing title resource or an unformattable value shows "--".
                titleView.text = getTitleString()?.let { context.getString(it) } ?: "--"
                valueView.text = formattedPersonalRecordValue(context, item.value) ?: "--"
            }
            // The record's date-time is converted to epoch millis and formatted as abbreviated
            // month, day and four-digit year. It falls back to "--" when any step yields null.
            dateView.text = item.dateTime?.toDateTime()?.millis?.let{
                CommonUtils.formatDateTime(it, "MMM d, yyyy")
            } ?: "--"

            // Each bind replaces the click listener, so a recycled row reports the item it
            // currently shows.
            rootLayout.setOnClickListener {
                listener.onRecordClick(item)
            }
        }
    }

    class PersonalRecordDiffCallback : DiffUtil.ItemCallback<PersonalRecordsViewModel.PersonalRecordListItem>() {
        override fun areItemsTheSame(oldItem: PersonalRecordsViewModel.PersonalRecordListItem, newItem: PersonalRecordsViewModel.PersonalRecordListItem): Boolean {
            // Record type serves as the row identity.
            return oldItem.type == newItem.type
        }

        override fun areContentsTheSame(oldItem: PersonalRecordsViewModel.PersonalRecordListItem, newItem: PersonalRecordsViewModel.PersonalRecordListItem): Boolean {
            // Uses the item's equals, so any changed field triggers a rebind.
            return oldItem == newItem
        }
    }

}
