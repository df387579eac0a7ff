package com.garmin.android.apps.vivokid.ui.util

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.garmin.android.apps.vivokid.R

/**
 * Base activity class for app functionality that requires a toolbar.
 */
abstract class AbstractToolbarActivity : AbstractFragmentHostActivity() {

    protected lateinit var toolbar: Toolbar

    protected lateinit var toolbarHeadline: TextView

    /**
     * The shell layout replaces any layout passed in. `toolbar` and `toolbarHeadline` are assigned
     * only here, so calling a toolbar method before `setContentView` throws
     * `UninitializedPropertyAccessException`.
     */
    override fun setContentView(layoutResID: Int) {

        super.setContentView(R.layout.activity_abstract_toolbar)

        val pageContent = findViewById<View>(R.id.abstract_toolbar_page_content) as ViewGroup
        // With a null parent, the root's layout_* attributes from the page layout are not applied.
        // `addView` then gives it default layout params.
        val view = LayoutInflater.from(this).inflate(layoutResID, null, false)

        // Clearing first means a second `setContentView` call replaces the page content instead of
        // stacking it.
        pageContent.removeAllViews()
        pageContent.addView(view)

        toolbar = findViewById(R.id.standard_toolbar)
        toolbarHeadline = findViewById(R.id.toolbar_headline)
    }


    /**
     * Assigns the toolbar's overflow icon drawable.
     *
     * @param icon The drawable resource.
     */
    protected fun setToolbarOverflowIcon(@DrawableRes icon: Int) {
        toolbar.overflowIcon = ContextCompat.getDrawable(this, icon)
    }

    /**
     * Initialise the toolbar to be a large 'setup page' style.
     *
     * @param headline The toolbar's primary text. Must not be `null`.
     * @param upIcon The icon to use as the toolbar's navigation up, or `null` to use no icon.
     */
    fun initSetupToolbar(headline: String, @DrawableRes upIcon: Int?) {

        // With an up icon the headline starts after the icon; without one it is centred in the
        // bar.
        val gravity = if (upIcon != null) {
            Gravity.START
        } else {
            Gravity.CENTER_HORIZONTAL
        }

        applyToolbarStyle(
                headline,
                upIcon,
                R.style.HeaderBarSetupTextStyle,
                R.color.white_primary_static,
                resources.getDimension(R.dimen.standardPartialMargin).toInt(),
                resources.getDimension(R.dimen.standardCondensedContentMargin).toInt(),
                gravity
        )
    }

    /**
     * Initialise the toolbar to be a colored bar.
     *
     * @param header The toolbar's primary text. Must not be `null`.
     * @param upIcon The icon to use as the toolbar's navigation up, or `null` to use no icon.
     * @param color The toolbar's background color.
     */
    fun initStandardToolbar(header: String, @DrawableRes upIcon: Int?, @ColorRes color: Int = R.color.blue_dark_2) {

        applyToolbarStyle(
                header,
                upIcon,
                R.style.HeaderBarStandardTextStyle,
                color,
                resources.getDimension(R.dimen.standardToolbarPadding).toInt(),
                resources.getDimension(R.dimen.standardToolbarPadding).toInt(),
                Gravity.START
        )
    }

    /**
     * Initialize the toolbar header bar with the standard style.
     *
     * @param headline The toolbar's primary text. Must not be `null`.
     * @param upIcon The icon to use as the toolbar's navigation up, or `null` to use no icon.
     */
    fun initHeaderToolbar(headline: String, @DrawableRes upIcon: Int?) {
        initStandardToolbar(headline, upIcon)
    }

    /**
     * Applies various toolbar UX aspects for common usage.
     *
     * @param headline The toolbar's primary text.
     * @param upIcon The icon to use as the toolbar's navigation up.
     * @param textAppearance The primary text's appearance.
     * @param toolbarBg The toolbar's background color.
     * @param topPadding The toolbar's top padding.
     * @param bottomPadding The toolbar's bottom padding.
     * @param textGravity The primary text's gravity.
     */
    private fun applyToolbarStyle(
            headline: String,
            @DrawableRes upIcon: Int?,
            @StyleRes textAppearance: Int,
            @ColorRes toolbarBg: Int,
            topPadding: Int,
            bottomPadding: Int,
            textGravity: Int) {

        toolbar.setBackgroundColor(ContextCompat.getColor(this, toolbarBg))
        // Horizontal padding is always reset to zero; only the top and bottom padding vary by
        // style.
        toolbar.setPadding(0, topPadding, 0, bottomPadding)
        toolbarHeadline.text = headline
        TextViewCompat.setTextAppearance(toolbarHeadline, textAppearance)
        toolbarHeadline.gravity = textGravity
        toolbar.visibility = View.VISIBLE

        // `supportActionBar` is only backed by this toolbar after this call, so the flags below
        // must come after it.
        setSupportActionBar(toolbar)

        supportActionBar?.let {
            with(it) {
                // The built-in title is hidden because `toolbarHeadline` shows the text instead.
                setDisplayShowTitleEnabled(false)
                if (upIcon == null) {
                    setHomeButtonEnabled(false)
                    setDisplayHomeAsUpEnabled(false)
                    setDisplayShowHomeEnabled(false)
                } else {
                    // Only the up arrow is switched on here; home button flags set by an earlier
                    // null-icon call are not restored.
                    setHomeAsUpIndicator(upIcon)
                    setDisplayHomeAsUpEnabled(true)
                }
            }
        }
    }

    /**
     * Replaces the toolbar's primary text.
     */
    protected fun updateToolbarHeadline(headline: String) {
        toolbarHeadline.text = headline
    }

    /**
     * Shows or hides the toolbar.
     */
    protected fun setToolbarVisible(isVisible: Boolean) {
        // GONE also frees the toolbar's layout space, unlike INVISIBLE.
        toolbar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object ToolbarActivityCompanion
}
