/*
 * Shows a row of overlapping circular avatars with an optional label above it, and ends the row
 * with a "+N" avatar when not every avatar fits. The public setters decide the label text and
 * visibility, then hand a list of ConnectionAvatar to layoutAvatarStack. That method is posted so
 * it runs after layout, when the view's width is known. It works out how many avatars fit, adds
 * them to the image row child, and adds the overflow avatar. Every pass first clears that row, so
 * a later call replaces the earlier result.
 */
package com.garmin.android.apps.vivokid.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnectionInfo
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.more.family.connections.ConnectionAvatar
import java.util.Random
import kotlin.math.roundToInt

class CircleStackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_circle_stack, this)
        // Avatars overlap through negative end margins, so children must not be clipped to their
        // bounds or padding.
        clipChildren = false
        clipToPadding = false
        orientation = VERTICAL
    }

    /**
     * This is -10dp converted to pixels and rounded. As an end margin it is negative, so it pulls
     * the next avatar left over the previous one.
     */
    private val stackOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -10f, resources.displayMetrics).roundToInt()

    fun setIndividualConnections(mutualConnections: List<IndividualConnection>, otherConnections: List<IndividualConnection>) {
        // The LinkedHashSet keeps mutual connections first and drops any other connection equal to
        // a mutual one, so totalCount counts distinct connections.
        val allConnections = LinkedHashSet(mutualConnections)
        allConnections.addAll(otherConnections)
        updateMutualLabel(allConnections.map { ConnectionAvatar(it) }, allConnections.size, mutualConnections.size)
    }

    fun setFamilyConnections(mutualConnections: List<FamilyConnectionInfo>, otherConnections: List<FamilyConnectionInfo>) {
        val allConnections = LinkedHashSet(mutualConnections)
        allConnections.addAll(otherConnections)
        updateMutualLabel(allConnections.map { ConnectionAvatar(it) }, allConnections.size, mutualConnections.size)
    }

    fun updateMutualLabel(avatars: List<ConnectionAvatar>, totalCount: Int, mutualCount: Int) {
        findViewById<StyledTextView>(R.id.circle_stack_label).visibility = View.VISIBLE

        // The singular string is used only when the total is exactly 1; the format receives the
        // total first, then the mutual count.
        findViewById<StyledTextView>(R.id.circle_stack_label).text = String.format(context.getString(if (totalCount == 1) R.string.single_connection_mutual else R.string.number_of_connections_mutual),
                totalCount, mutualCount)

        layoutAvatarStack(avatars)
    }

    fun showConnectionsPlaceholder() {
        findViewById<StyledTextView>(R.id.circle_stack_label).visibility = View.VISIBLE
        findViewById<StyledTextView>(R.id.circle_stack_label).text = context.getString(R.string.connections)
        // A single placeholder avatar is laid out so the row is not empty.
        layoutAvatarStack(listOf(ConnectionAvatar("")))
    }

    fun setAvatars(avatars: List<ConnectionAvatar>, size: Int) {
        findViewById<StyledTextView>(R.id.circle_stack_label).visibility = View.GONE

        layoutAvatarStack(avatars, size = size)
    }

    private fun layoutAvatarStack(mutualAvatars: List<ConnectionAvatar>, otherAvatars: List<ConnectionAvatar> = listOf(), size: Int = AvatarImage.getDefaultSizePx(resources.displayMetrics)) {
        // Posting defers the work until after layout, so width holds the measured size instead of
        // 0.
        post {
            // Clear old views if re-laying out
            findViewById<LinearLayout>(R.id.circle_stack_image_layout).removeAllViews()

            // Determine horizontal space available to the avatar row
            val iconWithOffset = size + stackOffset
            val imageLayoutMargins = findViewById<LinearLayout>(R.id.circle_stack_image_layout).layoutParams as MarginLayoutParams

            // The row's own start and end margins are subtracted from the view's width to give the
            // usable pixels.
            val labelSpace = width - imageLayoutMargins.marginStart - imageLayoutMargins.marginEnd


            // Each avatar except the last takes size plus the negative offset. For example, size
            // 40 and offset -10 give 30, and 200px of space gives 200 / 30 = 6.
            var spaceForAvatarViews = labelSpace / iconWithOffset

            // Determine if maximum or maximum minus one avatars fit in available space
            // Last avatar view has no offset
            if (iconWithOffset * spaceForAvatarViews - stackOffset > labelSpace) {
                // The last avatar has no overlap and needs 10 more pixels. With 6 avatars that is
                // 30 * 6 + 10 = 190, which fits in 200, so no decrement happens.
                spaceForAvatarViews--
            }

            // Room for plus view
            spaceForAvatarViews--



            // Add avatars to the view
            val connectionCount = mutualAvatars.size + otherAvatars.size
            // Continuing the example, one slot is kept for the plus view, leaving 5. A count of 9
            // shows 5 avatars and "+4".
            var avatarsShown = if (connectionCount > spaceForAvatarViews) spaceForAvatarViews else connectionCount

            // If only one more avatar over (maximum + 1) then show all avatars
            if (connectionCount == spaceForAvatarViews + 1) {
                // If exactly one avatar would be hidden, it takes the plus view's slot instead. A
                // count of 6 shows all 6 with no plus view.
                avatarsShown = connectionCount
            }

            val random = Random()

            val mutuals = mutualAvatars.toMutableList()
            val others = otherAvatars.toMutableList()

            // Add avatar views to horizontal linear layout
            for (index in 0 until avatarsShown) {
                // Only the final connection drops its overlap. When a plus view follows, the last
                // shown avatar keeps the negative margin so the plus view overlaps it.
                val offset = if (index == connectionCount - 1) 0 else stackOffset

                // A coin flip chooses between the two lists. When others is empty, mutuals are
                // always taken in their given order.
                if (((random.nextBoolean() || others.isEmpty()) && mutuals.size > 0)) {
                    addAvatarView(mutuals.removeAt(0), size, offset)
                } else if (others.isNotEmpty()) {
                    addAvatarView(others.removeAt(0), size, offset)
                }
            }

            // Add plus avatar if needed
            if (connectionCount > avatarsShown) {
                val plus = AvatarImage(context)

                val textColor = ContextCompat.getColor(context, R.color.old_white)
                val backgroundColor = ContextCompat.getColor(context, R.color.old_medium_blue)
                val strokeColor = ContextCompat.getColor(context, R.color.old_white)

                // The plus avatar shows how many connections were left out, drawn at the same size
                // as the avatars.
                plus.showTextWithColors("+${connectionCount - avatarsShown}", strokeColor, backgroundColor, textColor, size)

                findViewById<LinearLayout>(R.id.circle_stack_image_layout).addView(plus)
            }
        }
    }

    private fun addAvatarView(avatar: ConnectionAvatar, size: Int, offset: Int) {
        val avatarView = AvatarImage(context)

        avatarView.loadConnectionAvatar(avatar, size)

        // Each avatar is a square of size pixels, and the offset goes in the end margin to create
        // the overlap.
        val params = LayoutParams(size, size)
        params.setMargins(0, 0, offset, 0)
        avatarView.layoutParams = params

        findViewById<LinearLayout>(R.id.circle_stack_image_layout).addView(avatarView)
    }
}
