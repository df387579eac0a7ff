/*
 * Lets the user pick one color from a fixed palette shown in a three-column grid, and returns the
 * choice to the caller as a result extra. A caller builds the launch intent with newIntent. The
 * activity then seeds the adapter's selection from saved state, then from the intent, and
 * otherwise from the first palette entry. Back navigation and any toolbar item both map the
 * adapter's current position back to a CymeVioColor and return it under the same key. Palette
 * colors are compared without their alpha byte, and findByColor maps a stored RGB value back to an
 * entry, also accepting a set of older values.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.cymevio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity

class SelectColorActivity : AbstractBannerActivity() {
    companion object {
        private const val SELECTION_KEY = "selectionKey"

        /**
         * The enum is passed as a Serializable extra. A null color leaves the extra null, so
         * onCreate falls back to the first palette entry.
         */
        fun newIntent(context: Context, currentColor: CymeVioColor?): Intent {
            val intent = Intent(context, SelectColorActivity::class.java)
            intent.putExtra(SELECTION_KEY, currentColor)
            return intent
        }
    }

    /**
     * Declaration order matters: the ordinal is the grid position used by the adapter,
     * onBackPressed and onSaveInstanceState, and findByColor returns the first entry that matches.
     */
    enum class CymeVioColor(@ColorRes val colorRes: Int) {
        Violet(R.color.violet_light_3),
        Red(R.color.red_light_3),
        Orange(R.color.orange_dark_1),
        Green(R.color.green_dark_3),
        Teal(R.color.teal_dark_1),
        LightBlue(R.color.blue_light_2),
        DarkBlue(R.color.blue_dark_2),
        DarkPurple(R.color.purple_dark_3),
        Gray(R.color.ui_dark_accent_2);

        fun getColor(context: Context): Int {
            return ContextCompat.getColor(context, colorRes)
        }

        fun getRgbColor(context: Context): Int {
            // Clears the alpha byte so palette colors match stored 24-bit RGB values; for example,
            // 0xFF112233 becomes 0x112233.
            return getColor(context) and 0x00FFFFFF
        }

        companion object {
            fun findByColor(context: Context, rgbColor: Int): CymeVioColor? {
                // Current palette colors are checked first, and whether one matches depends on the
                // resources resolved through the given context.
                values().firstOrNull { it.getRgbColor(context) == rgbColor }?.let {
                    return it
                }
                // try the old colors if a new one was not found
                return when (rgbColor) {
                    // This is the fallback for values not in the current palette. Two of these
                    // values both map to Orange, and any other value yields null.
                    6342128 -> LightBlue
                    7229088 -> DarkPurple
                    8308889 -> Teal
                    10921381 -> Gray
                    12966483 -> Green
                    15098276 -> Violet
                    15747665 -> Red
                    16023127 -> Orange
                    16494656 -> Orange
                    else -> null
                }
            }
        }
    }

    private lateinit var mAdapter: CircleSelectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_color)
        initStandardToolbar(getString(R.string.profile_background_color_sentence_case), R.drawable.ic_back_android)

        // try to get the current selection from the saved state, the intent, or default to the first color
        var currentColor = savedInstanceState?.getSerializable(SELECTION_KEY) as? CymeVioColor
            ?: intent.getSerializableExtra(SELECTION_KEY) as? CymeVioColor
            ?: CymeVioColor.values().first()
        // This is the color's index in values(), which is also its position in the colors list
        // built below and in the grid.
        val selectedIndex = CymeVioColor.values().indexOf(currentColor)
        val colors = CymeVioColor.values().map { it.getRgbColor(this) }

        mAdapter = CircleSelectAdapter(colors, selectedIndex, this, CircleSelectAdapter.CircleType.COLOR)

        val recyclerView = findViewById<RecyclerView>(R.id.select_color_list)
        // The grid has three columns. Scrolling to the selected index keeps the selection visible
        // when it lies beyond the first screen.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = mAdapter
        recyclerView.scrollToPosition(selectedIndex)
    }

    override fun onBackPressed() {
        val result = Intent()
        // selectedPosition is used as an index into values(), so it must stay within the palette size.
        val color = CymeVioColor.values().get(mAdapter.selectedPosition)
        result.putExtra(SELECTION_KEY, color)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Every menu item, including the toolbar back icon, is handled as back navigation, so each one
     * returns the current selection.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the enum rather than the index, so onCreate restores it through the same key
        // before it consults the intent.
        val color = CymeVioColor.values().get(mAdapter.selectedPosition)
        outState.putSerializable(SELECTION_KEY, color)
        super.onSaveInstanceState(outState)
    }
}
