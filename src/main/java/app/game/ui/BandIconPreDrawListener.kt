/*
 * Sizes an avatar view to a square inset from another view's height, then paints a white oval
 * background and loads the kid's avatar into it. The source listener hands off to a one-shot
 * listener on the target so that painting uses the new size.
 */
package app.game.ui

import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.util2.AvatarImageUtil
import app.util2.ColorUtil
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.game.PlayerProfileActivity

class BandIconPreDrawListener(private val activity: PlayerProfileActivity, private val sourceView: ImageView, private val targetView: ImageView) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val sourceViewHeight = sourceView.height
        // Before layout the height is 0. Returning true lets drawing continue and keeps this
        // listener for the next pass.
        if (sourceViewHeight == 0) return true

        // Insets by 7dp on each side. For example, a height of 100px at density 2 gives 100 - 28 =
        // 72px, and heights of 28px or less clamp to 0.
        val side = Math.max(sourceViewHeight - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 7f * 2f, activity.resources.displayMetrics).toInt(), 0)
        if (side == 0) return true

        // Remove the parent listener
        sourceView.viewTreeObserver.removeOnPreDrawListener(this)

        targetView.layoutParams.width = side
        targetView.layoutParams.height = side

        // Draw the background and avatar once the resized view is about to be drawn
        val loopingListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // It is removed first so the background and avatar load run only once.
                targetView.viewTreeObserver.removeOnPreDrawListener(this)

                targetView.background = ColorUtil.createOvalShape(side, side,
                    ContextCompat.getColor(activity, R.color.white_primary_static)
                )

                val paintSettings = AvatarImageUtil.ImagePaintSettings(side, 0)
                AvatarImageUtil.loadUserAvatar(activity, targetView, activity.mKid.kid, paintSettings)
                return true
            }
        }

        targetView.viewTreeObserver.addOnPreDrawListener(loopingListener)
        targetView.requestLayout()
        return true
    }
}
