/*
 * View helpers for the soft keyboard, focus, larger tap areas and immersive mode. A view holds
 * only one touch delegate. ExpandedTouchDelegate therefore gathers several delegates so that one
 * parent can pass touches to many children.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.inputmethod.InputMethodManager

class ViewUtils {
    companion object {
        /**
         * A null view does nothing; hiding uses the view's window token.
         */
        fun hideKeyboard(view: View?) {
            view?.let {
                val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }

        fun showKeyboard(view: View?) {
            view?.let {
                val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.showSoftInput(it, 0)
            }
        }

        /**
         * Requests focus on the view and shows the keyboard after a short delay.
         */
        fun focusWithKeyboard(focusedView: View) {
            focusedView.requestFocus()
            // Handler() uses the calling thread's Looper, so this must be called from a thread
            // that has one, such as the main thread. The show request runs 300 ms after the focus
            // request.
            Handler().postDelayed({ showKeyboard(focusedView) }, 300)
        }

        /*
         * Specifies custom touch areas for child views, e.g. for small image views.
         * Pass the main view in which these child views are present as parentView.
         * The delegates are registered in parentView.post.
         */
        @JvmOverloads
        fun expandTouchArea(factor: Double = 0.5, parentView: View, vararg views: View) {
            // The combined delegate is attached at once, but each rectangle is measured in a
            // posted task, after layout, when getHitRect returns real bounds in the parent's
            // coordinates.
            val touchDelegate = ExpandedTouchDelegate(parentView)
            views.forEach { view ->
                parentView.post {
                    val rect = Rect()
                    view.getHitRect(rect)

                    // The factor is added on each side. For a 40x20 view at 0.5, 20 is added left
                    // and right and 10 top and bottom, giving an 80x40 area.
                    val heightToIncrease = (factor * rect.height()).toInt()
                    val widthToIncrease = (factor * rect.width()).toInt()

                    rect.top -= heightToIncrease
                    rect.bottom += heightToIncrease

                    rect.left -= widthToIncrease
                    rect.right += widthToIncrease

                    touchDelegate.addDelegate(TouchDelegate(rect, view))
                }
            }
            parentView.touchDelegate = touchDelegate
        }

        fun setImmersiveMode(activity: Activity) =
                activity.window.decorView.run {
                    // Sticky immersive mode hides the status and navigation bars and lays content
                    // out beneath them; a swipe shows the bars for a short time.
                    systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                }

        fun clearFocusCompat(view: View, parentView: View?) {
            // On Android P and later focus is cleared on the view itself. Earlier, focus moves to
            // parentView instead, and a null parent leaves focus where it is.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) view.clearFocus()
            else parentView?.requestFocus()
        }
    }

    /**
     * The base class gets an empty rectangle; it is not used because onTouchEvent is overridden.
     */
    class ExpandedTouchDelegate (view: View) : TouchDelegate(Rect(), view) {
        private val delegates = mutableListOf<TouchDelegate>()

        fun addDelegate(delegate: TouchDelegate) {
            delegates.add(delegate)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            var touched = false
            // The delegate call comes before the OR, so every delegate sees the event. The result
            // is true if any delegate took the event.
            delegates.forEach { delegate ->
                touched = delegate.onTouchEvent(event) || touched
            }
            return touched
        }
    }
}
