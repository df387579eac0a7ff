/*
 * Keeps the polyline data, display type and loading listener for the map screen and forwards them
 * to a concrete map fragment that it hosts as a child. Each setter stores its value and pushes it
 * only when it changes, and a push finds nothing while the child is absent. onViewCreated adds the
 * child once and then pushes the stored values, so setters may be called before or after the view
 * exists.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.map.PolylineMapFragment.LoadingState
import app.brimetix.map.PolylineMapDisplayData
import app.brimetix.map.PolylineMapLoadListener

class PolylineMapContainerFragment : Fragment() {
    private var polylineData : PolylineMapDisplayData? = null
    private var loadingListener : PolylineMapLoadListener? = null
    private var loadingState = LoadingState.None
    private var displayType = MapDisplayType.Standard

    fun setPolylineData(polylineData: PolylineMapDisplayData?) {
        if (this.polylineData == polylineData) {
            return
        }
        this.polylineData = polylineData
        updatePolylineData()
    }

    fun updateDisplayType() {
        (childFragmentManager.findFragmentById(R.id.polyline_map_container_concrete_map) as? PolylineMapFragment)?.let {
            it.setDisplayType(displayType)
        }
    }

    fun updatePolylineData() {
        (childFragmentManager.findFragmentById(R.id.polyline_map_container_concrete_map) as? PolylineMapFragment)?.let {
            it.setPolylineData(polylineData)
        }
    }

    fun setDisplayType(value: MapDisplayType) {
        if (this.displayType == value) return

        this.displayType = value
        this.updateDisplayType()
    }

    /**
     * A new listener is told the current state at once, onStart for Loading and onFinish for
     * Finished, so it does not miss an earlier change; None sends nothing.
     */
    fun setLoadingListener(listener: PolylineMapLoadListener?) {
        if (loadingListener == listener) return

        loadingListener = listener

        when(loadingState) {
            LoadingState.Loading -> listener?.onStart()
            LoadingState.Finished -> listener?.onFinish()
            else -> {}
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_polyline_map_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skipped when a child already fills the slot, as after recreation, so a second map is not
        // stacked on the first.
        if (childFragmentManager.findFragmentById(R.id.polyline_map_container_concrete_map) == null) {
            val fragment = GooglePolylineMapFragment().apply {
                retainInstance = true
            }
            // commitNow makes the child findable at once, so the two update calls below reach it
            // instead of finding nothing.
            childFragmentManager.beginTransaction()
                    .add(R.id.polyline_map_container_concrete_map, fragment)
                    .commitNow()
            updatePolylineData()
            updateDisplayType()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
