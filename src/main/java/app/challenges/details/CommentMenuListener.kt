/*
 * Handles taps on a comment's popup menu by matching the item id against three menu ids from
 * ChallengeDetailsFragment. The likes entry opens CommentLikeActivity for the comment, delete goes
 * through the fragment's commentViewModel, and copy puts the comment body on the system clipboard.
 */
package app.challenges.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationComment
import com.garmin.android.apps.vivokid.ui.challenges.details.ChallengeDetailsFragment
import com.garmin.android.apps.vivokid.ui.challenges.details.comments.CommentLikeActivity

class CommentMenuListener(val fragment: ChallengeDetailsFragment,
                          val activity: FragmentActivity,
                          val comment: ChallengeConversationComment) : PopupMenu.OnMenuItemClickListener {
    /**
     * A null item gives a null id that matches no branch; every path, unknown ids included,
     * returns true, so the popup treats each click as handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val itemId = item?.itemId
        when (itemId) {
            ChallengeDetailsFragment.LIKES_MENU_ID -> {
                val commentLikeIntent = CommentLikeActivity.createViewIntent(activity, comment)
                fragment.startActivity(commentLikeIntent)
            }
            ChallengeDetailsFragment.DELETE_MENU_ID -> {
                val conversationId = comment.conversationId
                val commentId = comment.commentId
                // Both ids must be present to call deleteComment; if either is null, the
                // fragment's onCommentPosted runs instead.
                if (conversationId != null && commentId != null) {
                    fragment.commentViewModel.deleteComment(conversationId, commentId, comment)
                } else {
                    fragment.onCommentPosted()
                }
            }
            ChallengeDetailsFragment.COPY_MENU_ID -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip's label comes from the comment string resource; only the body text is
                // copied.
                val clip = ClipData.newPlainText(fragment.getString(R.string.comment), comment.body)
                clipboard.setPrimaryClip(clip)
            }
        }
        return true
    }
}
