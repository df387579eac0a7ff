/*
 * Shows a GPS track on a full-screen map, with optional lap markers, a map-type picker and a close
 * button. Callers build the launch intent with createIntent, and onCreate reads the polyline and
 * laps back from it. onCreate turns the laps into endpoint markers and hands everything to the
 * container fragment in the map slot, whose loading callbacks dim the content. The chosen display
 * type lives in displayType, reaches the container only when it changes, and is saved across
 * recreation.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityLaps
import com.garmin.android.apps.vivokid.network.dto.activity.GeoPolyline
import app.brimetix.map.PolylineMapDisplayData
import app.brimetix.map.PolylineMapLapEndpoint
import app.brimetix.map.PolylineMapLoadListener
import app.brimetix.map.PolylineMapObserver
import app.brimetix.map.MapTypePopup

class PolylineMapActivity : AppCompatActivity() {

    /**
     * Starts as Standard, the same default the container fragment uses, so skipping the push for
     * an unchanged Standard type keeps both in step.
     */
    private var displayType = MapDisplayType.Standard

    companion object {
        /**
         * Both objects go in as Parcelable extras under the keys onCreate reads; laps may be null,
         * which gives a map without lap markers.
         */
        fun createIntent(context: Context, polyline: GeoPolyline, laps: ActivityLaps?) : Intent {
            val intent = Intent(context, PolylineMapActivity::class.java)
            intent.putExtra("polylineKey", polyline)
            intent.putExtra("lapsKey", laps)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_polyline_map)

        // A missing polyline key throws IllegalArgumentException; a key that holds null fails the
        // next line with IllegalStateException.
        require(intent.hasExtra("polylineKey")) { "polyline must be supplied" }
        val polyline = checkNotNull(intent.getParcelableExtra<GeoPolyline>("polylineKey")) { "Polyline missing." }
        val laps = intent.getParcelableExtra<ActivityLaps>("lapsKey")

        showLoading(false)

        val mapContainerFragment = supportFragmentManager.findFragmentById(R.id.map) as PolylineMapContainerFragment
        // Null laps give a null list, and laps with a null inner list give an empty one. With laps
        // at indexes 0, 1 and 2, lap 0 ends at lap 1's start and lap 1 ends at lap 2's start,
        // while the last lap gets no endpoint; a lap without an index, or whose successor lacks a
        // start coordinate, is skipped.
        val lapEndpoints: MutableList<PolylineMapLapEndpoint>? = if (laps != null) {
            val endpoints = mutableListOf<PolylineMapLapEndpoint>()
            val traversable = laps.laps.orEmpty()
            for((index, lap) in traversable.withIndex()) {
                // A lap ends where the following lap starts
                val nextLap = traversable.getOrNull(index + 1)
                if (nextLap != null && lap.index != null && nextLap.startLatitude != null && nextLap.startLongitude != null) {
                    endpoints += PolylineMapLapEndpoint(lap.index!!, nextLap.startLatitude!!, nextLap.startLongitude!!)
                }
            }
            endpoints
        } else {
            null
        }
        mapContainerFragment.setPolylineData(PolylineMapDisplayData(polyline, lapEndpoints))

        mapContainerFragment.setLoadingListener(object : PolylineMapLoadListener {
            override fun onStart() {
                showLoading(true)
            }

            override fun onFinish() {
                showLoading(false)
            }
        })

        // A missing key, or a value of another type, falls back to Standard.
        val restoredDisplayType = savedInstanceState?.getSerializable("mapDisplayTypeKey") as? MapDisplayType ?: MapDisplayType.Standard
        setDisplayType(restoredDisplayType)

        findViewById<ImageView>(R.id.close_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        findViewById<ImageView>(R.id.map_type_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val popup = MapTypePopup.Factory.create(resources, layoutInflater)
                popup.setListener(object : PolylineMapObserver {
                    // Only the new type is used; picking the current type again is a no-op in
                    // setDisplayType.
                    override fun applyDisplayType(oldType: MapDisplayType, newType: MapDisplayType) {
                        setDisplayType(newType)
                    }
                })
                popup.setDisplayType(displayType)
                popup.showAsDropDown(findViewById<ImageView>(R.id.map_type_button), 0, 0, Gravity.TOP or Gravity.END)
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one the restore in onCreate reads.
        outState.putSerializable("mapDisplayTypeKey", displayType)

        super.onSaveInstanceState(outState)
    }

    fun setDisplayType(displayType: MapDisplayType) {
        if (this.displayType == displayType) return

        this.displayType = displayType
        val mapContainerFragment = supportFragmentManager.findFragmentById(R.id.map) as PolylineMapContainerFragment
        mapContainerFragment.setDisplayType(this.displayType)
    }

    fun showLoading(show: Boolean) {
        val contentContainer = findViewById<ConstraintLayout>(R.id.content_parent)
        // Alpha 0 hides the content while it keeps its place in the layout. The loading fragment's
        // view is toggled the opposite way, and that step is skipped if the fragment or its view
        // does not exist yet.
        contentContainer.alpha = if (show) 0f else 1f

        // The loading indicator is a fragment; toggle its root view
        supportFragmentManager.findFragmentById(R.id.loading_view)?.view?.let {
            it.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
