/*
 * Persists the id of the last kid who commented, under one settings key.
 */
package app.util2

import app.managers.VivokidSettingManager

object CommentUtil {
    fun setLastCommenter(kidId: Long) {
        VivokidSettingManager.putLongOrRemove(
            keyCommentUtilLastCommenter,
            kidId
        )
    }

    fun getLastCommenter(): Long? {
        // A stored 0 reads back as null, the same as having no stored value.
        return VivokidSettingManager.getLongOrNull(keyCommentUtilLastCommenter)
            ?.let { if (it == 0L) null else it }
    }

    fun clearLastCommenter() {
        VivokidSettingManager.removeKey(keyCommentUtilLastCommenter)
    }

    private const val keyCommentUtilLastCommenter = "CommentUtil_lastCommenter"
}
