package support.fragments

import android.view.View
import androidx.fragment.app.FragmentManager

/**
 * Finds the view of a fragment placed in a layout.
 */
object FragmentLookup {

    /**
     * The view of the fragment with the given id, else of the one with the given tag; null when
     * neither fragment is there or it has no view yet.
     */
    fun findView(fragmentManager: FragmentManager, id: Int, tag: String): View? =
        (fragmentManager.findFragmentById(id) ?: fragmentManager.findFragmentByTag(tag))?.view
}
