package com.google.android.material.appbar

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.lang.ref.WeakReference

/**
 * Return true if this [AppBarLayout] can be collapsed at this point in time.
 *
 * @param parent The [CoordinatorLayout] parenting this [AppBarLayout].
 * @param nestedScrollView The nested scroll view to respect during scroll calculations.
 */
fun AppBarLayout.canCollapse(parent: CoordinatorLayout, nestedScrollView: View): Boolean =
  canScroll(parent, nestedScrollView) && pendingAction and /* PENDING_ACTION_COLLAPSED= */ 2 == 0

/**
 * Return true if this [AppBarLayout] can be scrolled at this point in time.
 *
 * @param parent The [CoordinatorLayout] parenting this [AppBarLayout].
 * @param nestedScrollView The nested scroll view to respect during scroll calculations.
 */
fun AppBarLayout.canScroll(parent: CoordinatorLayout, nestedScrollView: View): Boolean =
  totalScrollRange != 0 && parent.height - nestedScrollView.height <= height

/**
 * Coerce the [AppBarLayout] into an expanded state if it cannot be scrolled and no expansion is
 * already pending.
 *
 * @param parent The [CoordinatorLayout] parenting this [AppBarLayout].
 * @param nestedScrollView The nested scroll view to respect during scroll calculations.
 */
fun AppBarLayout.coerceExpansionState(parent: CoordinatorLayout, nestedScrollView: View) {
  // Expands with animation only when the bar cannot scroll and no expand is already queued, so
  // repeated calls don't restart it.
  if (!canScroll(parent, nestedScrollView) &&
      pendingAction and /* PENDING_ACTION_EXPANDED= */ 1 == 0) {
    setExpanded(true, true)
  }
}

/**
 * Installs a drag callback on this [AppBarLayout]'s behavior that only allows dragging while the
 * [AppBarLayout] can scroll. A new behavior is created and attached if none is set.
 *
 * @param parent The [CoordinatorLayout] parenting this [AppBarLayout].
 * @param nestedScrollView The nested content view to respect during scroll
 *    calculations.
 */
fun AppBarLayout.configureScrollBehavior(parent: CoordinatorLayout, nestedScrollView: View) {
  // If the params aren't CoordinatorLayout params, a new behavior is still created and the
  // callback set on it, but it is attached to nothing.
  val params = layoutParams as? CoordinatorLayout.LayoutParams
  val behavior =
    params?.behavior as? AppBarLayout.Behavior
      ?: AppBarLayout.Behavior().also { params?.setBehavior(it) }
  // Held weakly so the callback, kept by the behavior, doesn't keep the parent or content view
  // reachable; once either is gone, dragging is refused.
  val parentRef = WeakReference<CoordinatorLayout>(parent)
  val scrollViewRef = WeakReference<View>(nestedScrollView)
  behavior.setDragCallback(
    object : AppBarLayout.Behavior.DragCallback() {
      override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        val parent = parentRef.get() ?: return false
        val content = scrollViewRef.get() ?: return false
        return this@configureScrollBehavior.canScroll(parent, content)
      }
    }
  )
}
