/*
 * Lists a family's guardian connections, followed either by every kid connection or by one summary
 * row that counts them, for a Context that also handles taps on guardian rows. Callers set
 * guardianConnections, kidConnections and showKidConnections. getItemCount derives the row count
 * from those three fields, and bindItem maps each position back onto them in the same order,
 * guardians first, so the two methods must change together.
 */
package app.family.connection.handlers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.widgets.BaseRecyclerAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.connections.family.GuardianConnection
import com.garmin.android.apps.vivokid.network.response.connections.family.KidConnection
import com.garmin.android.apps.vivokid.ui.more.family.connections.ConnectionAvatar
import com.garmin.android.apps.vivokid.ui.more.family.connections.ImageMultiPurposeListItemView
import kotlinx.android.extensions.LayoutContainer

class FamilyConnectionsAdapter<T>(private val listener: T) : BaseRecyclerAdapter(listener)
        where T : Context, T : FamilyConnectionsAdapter.ConnectionClickListener {

    interface ConnectionClickListener {
        fun onConnectionClick(connection: GuardianConnection)
    }

    var guardianConnections : List<GuardianConnection> = listOf()
    var kidConnections : List<KidConnection> = listOf()
    var showKidConnections : Boolean = false

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) : BaseViewHolder {
        return ConnectionViewHolder(ImageMultiPurposeListItemView(getContext()))
    }

    override fun getItemCount(): Int {
        val guardianCount = guardianConnections.size
        return if (showKidConnections) {
            guardianCount + kidConnections.size
        } else {
            // With 3 guardians and 2 kids the count is 5 when expanded and 4 when collapsed; with
            // no kids, no summary row is added.
            if (kidConnections.size > 0) guardianCount + 1 else guardianCount
        }
    }

    inner class ConnectionViewHolder(override val containerView : View) : BaseRecyclerAdapter.BaseViewHolder(containerView), LayoutContainer {

        /**
         * Null when the container is not an ImageMultiPurposeListItemView, which makes every use
         * below a no-op; createViewHolder here always supplies one.
         */
        private val listItemView = containerView as? ImageMultiPurposeListItemView

        init {
            listItemView?.setContentClickListener {
                // RecyclerView reports a negative position when the holder currently has no
                // adapter position, and such taps are ignored.
                if (adapterPosition < 0) return@setContentClickListener
                // Only guardian rows forward clicks; kid rows and the summary row fail this check
                // and do nothing.
                if (adapterPosition < guardianConnections.size) listener.onConnectionClick(
                    guardianConnections[adapterPosition]
                )
            }
        }

        override fun bindItem(position : Int) {
            // Clickability is reset on every bind and turned back on only for guardian rows, so a
            // view reused from a guardian row never stays clickable as a kid or summary row.
            listItemView?.setContentClickable(false)

            when {
                // position maps to a guardian connection
                position < guardianConnections.size -> {
                    listItemView?.setContentClickable(true)
                    val connection = guardianConnections[position]
                    val avatar = ConnectionAvatar(connection)
                    listItemView?.bindTitleAndAvatar(connection.name ?: "", avatar)
                }

                // position maps to a kid connection
                showKidConnections -> {
                    // Kid indices start after the guardians: with 3 guardians, position 4 reads
                    // kidConnections[1].
                    val connection = kidConnections[position- guardianConnections.size]
                    val avatar = ConnectionAvatar(connection)
                    listItemView?.bindTitleAndAvatar(connection.name ?: "", avatar)
                }

                // need to show a generic "family members" entry
                else -> {
                    // This branch is reached only when collapsed with at least one kid, so the
                    // count is at least 1; exactly 1 picks the singular title.
                    val title = if (kidConnections.size > 1) {
                        getContext().getString(R.string.family_members)
                    } else {
                        getContext().getString(R.string.family_member)
                    }
                    // For 2 kids the subtitle reads "+2", shown in place of initials.
                    val subtitle = "+${kidConnections.size}"
                    listItemView?.bindTitleAndInitials(title, subtitle)
                }
            }
        }
    }
}
