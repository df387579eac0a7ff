package com.garmin.android.apps.vivokid.ui.util

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.garmin.android.apps.vivokid.R

/**
 * Supports in common the base fragment and sub fragment types.
 */
abstract class PageFragment : Fragment() {

    /**
     * Inflate the page's layout, inserting the subclass view content, and return the result.
     *
     * @param inflater The layout inflater.
     * @param container The view's parent, or `null`.
     * @param savedInstanceState Stored state from a previous, now destroyed, instance; `null` if no valid state is available.
     *
     * @return The enclosing view.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The outer page is inflated unattached and returned. The subclass layout is attached
        // inside `fragment_page_content`.
        return inflater.inflate(R.layout.fragment_page, container, false).apply {
            inflater.inflate(getLayoutResId(), findViewById<FrameLayout>(R.id.fragment_page_content), true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs after `onCreateView`, so `view` is set and the toolbar can be found.
        setupToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sets up the common toolbar; throws if the page has none.
     */
    protected fun setupToolbar() {

        // Every page layout must contain `fragment_page_toolbar`; by default it is hidden until
        // `applyHeader` shows it.
        val toolbar = view?.findViewById<Toolbar>(R.id.fragment_page_toolbar)
                ?: throw IllegalStateException("Unable to find toolbar view.")

        hideToolbar(toolbar)
    }

    /**
     * Removes the toolbar by setting its visibility to [View.GONE].
     * Override to change this behavior.
     *
     * @param toolbar The toolbar.
     */
    protected open fun hideToolbar(toolbar: Toolbar) {

        toolbar.visibility = View.GONE
    }

    /**
     * Applies a toolbar header to the fragment.
     *
     * @param toolbar The toolbar to use; cannot be `null`.
     * @param title The header text.
     * @param upIcon The icon drawable to use as the toolbar's navigation up, or `null` to use no icon.
     */
    protected fun applyHeader(toolbar: Toolbar, title: String, @DrawableRes upIcon: Int?) {

        // Does nothing when the host is not an AppCompatActivity or the fragment is detached.
        val activity = (activity as? AppCompatActivity) ?: run {
            return
        }

        // `supportActionBar` refers to this toolbar only after this call.
        activity.setSupportActionBar(toolbar)
        toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_primary_static))

        // Without a headline view this returns early, after the toolbar is set but before it is
        // made visible.
        val headline = view?.findViewById<TextView>(R.id.fragment_page_headline) ?: return
        with(headline) {

            TextViewCompat.setTextAppearance(this, R.style.HeaderBarSetupTextStyle)
            text = title
            // Same rule as the activity's setup toolbar: centred without an icon, start-aligned
            // with one.
            gravity = if (upIcon == null) {
                Gravity.CENTER_HORIZONTAL
            } else {
                Gravity.START
            }
        }

        activity.supportActionBar?.let {
            with(it) {
                setDisplayShowTitleEnabled(false)
                if (upIcon == null) {
                    setHomeButtonEnabled(false)
                    setDisplayHomeAsUpEnabled(false)
                    setDisplayShowHomeEnabled(false)
                } else {
                    setHomeAsUpIndicator(upIcon)
                    setDisplayHomeAsUpEnabled(true)
                }
            }
        }

        toolbar.visibility = View.VISIBLE
    }

    /**
     * Gets a reference to the desired host class object.
     *
     * @return The host object or `null`.
     */
    protected fun<T> findHost(): T? {

        // A parent fragment takes priority over the activity.
        val host = parentFragment ?: activity

        // Type erasure means this cast is unchecked here. A wrong `T` fails with
        // ClassCastException where the caller uses the result.
        return host as T?
    }

    /**
     * Get a references to a page content view resource id enabling implementor
     * to inject their page content into the page.
     */
    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    companion object PageFragmentCompanion
}
