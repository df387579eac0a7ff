/*
 * A popup that lets the user pick one of three map display types from option views in its content
 * view. Tapping an option sets the type and dismisses the popup. setDisplayType passes the old and
 * new types to the listener before storing the new one, then refreshes which option looks
 * selected. The type starts as Standard and the listener is null until setListener is called.
 * Factory.create inflates the picker layout and sizes it: a fixed width on tablets and full width
 * otherwise.
 */
package app.brimetix.map

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.ids.ViewIds
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.map.MapDisplayType
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.map.MapTypeOptionView

class MapTypePopup(
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean
): PopupWindow(contentView, width, height, focusable) {

    private var listener: PolylineMapObserver? = null
    private var displayType = MapDisplayType.Standard
    init {
        // The background draws nothing, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Marks the Standard option as selected to match the initial displayType.
        updateSelection()

        contentView.findViewById<MapTypeOptionView>(ViewIds.standard_layout).setOnClickListener {
            setDisplayType(MapDisplayType.Standard)
            dismiss()
        }

        contentView.findViewById<MapTypeOptionView>(ViewIds.satellite_layout).setOnClickListener {
            setDisplayType(MapDisplayType.Satellite)
            dismiss()
        }

        contentView.findViewById<MapTypeOptionView>(ViewIds.hybrid_layout).setOnClickListener {
            setDisplayType(MapDisplayType.Hybrid)
            dismiss()
        }
    }

    private fun updateSelection() {
        contentView.findViewById<MapTypeOptionView>(ViewIds.standard_layout).apply {
            isSelected = displayType == MapDisplayType.Standard
        }

        contentView.findViewById<MapTypeOptionView>(ViewIds.satellite_layout).apply {
            isSelected = displayType == MapDisplayType.Satellite
        }

        contentView.findViewById<MapTypeOptionView>(ViewIds.hybrid_layout).apply {
            isSelected = displayType == MapDisplayType.Hybrid
        }
    }

    fun setDisplayType(value: MapDisplayType) {
        // Choosing the current type returns early, so the listener is not told about a non-change.
        if (displayType == value) return
        // The listener runs before displayType is reassigned, so its first argument is the old
        // type. With no listener the type still changes.
        listener?.applyDisplayType(displayType, value)
        displayType = value
        updateSelection()
    }

    fun setListener(listener: PolylineMapObserver) {
        this.listener = listener
    }

    companion object Factory {
        fun create(resources: Resources, layoutInflater: LayoutInflater): MapTypePopup {
            val width = if(resources.getBoolean(R.bool.is_tablet)) {
                // Converts 375 dp to pixels using the display density; at density 2.0 this gives
                // 750 px.
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    375f,
                    resources.displayMetrics
                ).toInt()
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }

            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The layout is inflated with no parent, so the popup's size comes from the width and
            // height passed below rather than from the layout's root.
            val view = layoutInflater.inflate(R.layout.view_map_type_picker,null)

            return MapTypePopup(view, width,height,true)
        }
    }
}
