/*
 * Shows one activity route on a Google map as a light-blue polyline, a start pin, numbered
 * circular lap markers and a stop pin, with the map style chosen from MapDisplayType. Route data
 * and display type may be set before or after the map is ready: each setter stores the value and
 * redraws, and onMapReady replays both, since drawRoute and applyMapType do nothing while
 * googleMap is null. onViewCreated requests the map and waits for the view to have a nonzero size
 * before the camera is fitted to the route bounds. Once the camera moves for any reason other than
 * a developer animation, automatic fitting stops.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat

import app.util.CommonUtils
import app.util2.BitmapUtil
import app.util2.FontUtil

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.util.enums.DefaultFontType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.brimetix.map.PolylineMapDisplayData

class GooglePolylineMapFragment
    : SupportMapFragment(), PolylineMapFragment, OnMapReadyCallback, CoroutineScope {
    // Coroutines launched in this scope run on the main thread and are all cancelled together when
    // coroutineJob is cancelled in onStop.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob

    private var coroutineJob: Job = Job()
    private var googleMap: GoogleMap? = null
    // Set by the camera listener when the camera moves for a reason other than a developer
    // animation; after that, fitCameraToBounds leaves the camera where it is.
    private var cameraMoved = false
    // Goes from None to Loading when the map is requested, then to Finished at the first pre-draw
    // with a nonzero view size; fitCameraToBounds only acts when it is Finished.
    private var loadingState: PolylineMapFragment.LoadingState =
        PolylineMapFragment.LoadingState.None

    //----------------------------------------------------------------------------------------
    // PolylineMapFragment implementation
    //----------------------------------------------------------------------------------------

    private var polylineData: PolylineMapDisplayData? = null

    // The equality check skips a redraw when equal data is set again; otherwise the whole map is
    // cleared and redrawn, which is a no-op until the map is ready.
    override fun setPolylineData(data: PolylineMapDisplayData?) {
            if (polylineData != data) {
                polylineData = data
                drawRoute()
            }
        }

    private var mapType: MapDisplayType =
        MapDisplayType.Standard

    // A change is applied at once if the map exists, otherwise onMapReady applies the stored
    // value.
    override fun setDisplayType(value: MapDisplayType) {
            if (mapType != value) {
                mapType = value
                applyMapType()
            }
        }

    //----------------------------------------------------------------------------------------
    // OnMapReadyCallback implementation
    //----------------------------------------------------------------------------------------

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        // Moves made through moveCamera or animateCamera report REASON_DEVELOPER_ANIMATION, so the
        // fragment's own fitting never sets the flag, while gestures and other moves do.
        googleMap.setOnCameraMoveStartedListener(object : GoogleMap.OnCameraMoveStartedListener {
            override fun onCameraMoveStarted(reason: Int) {
                if (reason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
                    cameraMoved = true
                }
            }
        })
        // Replays route data and map type that may have been set before the map existed.
        drawRoute()
        applyMapType()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map is requested only when none is held yet, so a recreated view keeps an existing
        // googleMap.
        if (this.googleMap == null) {
            this.loadingState = PolylineMapFragment.LoadingState.Loading
            getMapAsync(this)
        }

        // newLatLngBounds with padding needs a laid-out map, so fitting waits for the first
        // pre-draw where the view has both width and height. The listener then removes itself so
        // this runs once, and returning true lets every frame draw.
        view.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (view.width > 0 && view.height > 0) {
                        view.viewTreeObserver.removeOnPreDrawListener(this)
                        loadingState = PolylineMapFragment.LoadingState.Finished
                        fitCameraToBounds()
                    }
                    return true
                }
            }
        )
    }

    override fun onStop() {
        super.onStop()
        coroutineJob.cancel()
    }

    //----------------------------------------------------------------------------------------
    // Helper functions to draw on Google Map
    //----------------------------------------------------------------------------------------

    private fun drawRoute() {
        val googleMap = googleMap
        val context = context
        // The map is needed to draw on, and the context is needed for colors and bitmaps; without
        // either the call does nothing, and the route is drawn later from onMapReady.
        if (googleMap == null || context == null) {
            return
        }

        // Clear previous
        googleMap.clear()

        // Draw
        polylineData?.polyline?.let {
            // Draw path
            val polyline = PolylineOptions()
            polyline.color(
                ContextCompat.getColor(context, R.color.blue_light_2))
            polyline.width(resources.getDimension(R.dimen.activityPolylineStroke))
            (it.polyline?.mapNotNull { CommonUtils.toLatLng(it) } ?: emptyList()).forEach {
                polyline.add(it)
            }
            googleMap.addPolyline(polyline)

            // Draw markers
            var markerZIndex = 0f

            // Z-index rises in drawing order so later markers sit on top: with a start pin and
            // three laps, start is 0, laps are 1 to 3 and stop is 4. The counter only advances
            // when the start marker is actually added.
            val startLatLng = it.startPoint?.let { CommonUtils.toLatLng(it) }
            // Start and stop pins use the default anchor (0.5, 1) so the pin's bottom tip sits on
            // the point; a pin is skipped if its drawable or its coordinate is missing.
            BitmapUtil.loadDrawableAsBitmap(context, R.drawable.ic_pin_start)?.let { startMarkerIcon ->
                startLatLng?.let {
                    addMarker(it, BitmapDescriptorFactory.fromBitmap(startMarkerIcon), markerZIndex++)
                }
            }
            // Draw lap markers
            polylineData?.laps?.forEach { lap ->
                val endPointLatLng = LatLng(lap.endLatitude, lap.endLongitude)
                val pictureMarkerIcon =
                    BitmapDescriptorFactory.fromBitmap(createNumberedIcon(context, lap.index))
                // Lap badges are anchored at their centre so the circle sits over the lap's end
                // point.
                addMarker(endPointLatLng, pictureMarkerIcon, markerZIndex++, 0.5f, 0.5f)
            }

            val endLatLng = it.endPoint?.let { CommonUtils.toLatLng(it) }
            BitmapUtil.loadDrawableAsBitmap(context, R.drawable.ic_pin_stop)?.let { endMarkerIcon ->
                endLatLng?.let {
                    addMarker(it, BitmapDescriptorFactory.fromBitmap(endMarkerIcon), markerZIndex)
                }
            }

            // Refits to the new data; the call returns early until layout is done or if the camera
            // was already moved.
            fitCameraToBounds()
        }
    }

    private fun addMarker(
        position: LatLng,
        markerIcon: BitmapDescriptor,
        zIndex: Float,
        anchorU: Float = 0.5f,
        anchorV: Float = 1f
    ) {
        val googleMap = this.googleMap ?: return
        val markerOptions = MarkerOptions()
            .position(position)
            .icon(markerIcon)
            .zIndex(zIndex)
            .anchor(anchorU, anchorV)
        googleMap.addMarker(markerOptions)
    }

    // Padding is 10% of the view's shorter side, e.g. a 1080x720 view gives 72 px, and it is used
    // as the edge padding in fitCameraToBounds.
    fun getMarkerSize(view: View): Int {
        return (Math.min(
            view.width, view.height) * 0.1f
        ).roundToInt()
    }

    // Fits only when layout is finished, no non-developer camera move has happened, the map is
    // ready and the view exists. Both drawRoute and the pre-draw listener call it, so whichever of
    // them runs last performs the fit.
    fun fitCameraToBounds() {
        if (loadingState != PolylineMapFragment.LoadingState.Finished ||
            cameraMoved || googleMap == null || view == null) {
            return
        }

        // Calculate polyline bounds
        var bounds: LatLngBounds? = null
        // Bounds come from the polyline's stored min/max latitude and longitude, not from its
        // points; if any of the four is null, the camera is not moved.
        polylineData?.polyline?.let { geoPolyline ->
            if (geoPolyline.maxLat != null &&
                geoPolyline.minLat != null &&
                geoPolyline.maxLon != null &&
                geoPolyline.minLon != null) {
                val southWestLatLng = LatLng(geoPolyline.minLat, geoPolyline.minLon)
                val northEastLatLng = LatLng(geoPolyline.maxLat, geoPolyline.maxLon)
                bounds = LatLngBounds(southWestLatLng, northEastLatLng)
            }
        }

        // Update camera
        bounds?.let {
            val padding = view?.let { getMarkerSize(it) } ?: 0
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(it, padding)
            googleMap?.moveCamera(cameraUpdate)
        }
    }

    private fun applyMapType() {
        val googleMap = this.googleMap
        if (googleMap == null) {
            return
        }

        val googleMapType =
            when (mapType) {
            MapDisplayType.Standard -> GoogleMap.MAP_TYPE_NORMAL
            MapDisplayType.Hybrid -> GoogleMap.MAP_TYPE_HYBRID
            MapDisplayType.Satellite -> GoogleMap.MAP_TYPE_SATELLITE
        }

        // The type is assigned only when it differs from the current one.
        if (googleMap.mapType != googleMapType) {
            googleMap.mapType = googleMapType
        }
    }

    // Builds a lap badge: a white circle with a light-blue 2 dp border and the lap number in
    // semibold text, centred in a 32 dp square bitmap.
    fun createNumberedIcon(context: Context, index: Int): Bitmap {
        // Colors
        val textColor =
            ContextCompat.getColor(
                context,
                R.color.black_text_color
            )
        val backgroundColor =
            ContextCompat.getColor(
                context,
                R.color.white_primary_static
            )
        val borderColor =
            ContextCompat.getColor(
                context,
                R.color.blue_light_2
            )

        // Text
        val resources = context.resources
        val textSize = resources.getDimension(R.dimen.body2TextSize)
        val typeface = FontUtil.loadDefaultFont(
            DefaultFontType.SEMIBOLD, context)

        // Circle
        val pictureMarkerSize =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                32f,
                resources.displayMetrics
            ).roundToInt()
        val borderSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            resources.displayMetrics
        ).roundToInt()

        // Create circle and number, as a canvas
        val text = index.toString()
        val result = Bitmap.createBitmap(
            pictureMarkerSize, pictureMarkerSize,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        canvas.run {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val radius = pictureMarkerSize / 2f

            // Fill details
            paint.style = Paint.Style.FILL
            paint.color = backgroundColor
            drawCircle(radius, radius, radius, paint)

            // Border details
            paint.style = Paint.Style.STROKE
            paint.color = borderColor
            paint.strokeWidth = borderSize.toFloat()
            // The stroke is centred on the circle's path, so the radius is pulled in by half the
            // border width to keep it inside the bitmap. At density 3, 32 dp is 96 px and 2 dp is
            // 6 px, so a radius of 45 strokes from 42 to 48 px.
            drawCircle(radius, radius, radius - (borderSize / 2f), paint)

            // Text details
            paint.style = Paint.Style.FILL
            paint.color = textColor
            paint.strokeWidth = 0f // reset strokeWidth
            paint.typeface = typeface
            paint.textSize = textSize
            paint.textAlign = Paint.Align.LEFT

            val clipBounds = Rect()
            getClipBounds(clipBounds)
            val cHeight = clipBounds.height()
            val cWidth = clipBounds.width()

            // textBounds is the same Rect as clipBounds; cWidth and cHeight were read before
            // getTextBounds overwrites it.
            val textBounds = clipBounds
            paint.getTextBounds(
                text, 0, text.length,
                textBounds
            )
            // First calculate the width/height of the text (using the textBounds.height()/width()) to determine where the top-left should start.
            // Then since the text will have white-space around it, we need to account for that in how we move the actual drawing position.
            // We account for this by using the textBounds.left/bottom to pull the text to the left and up
            val xTextPos = cWidth / 2f - textBounds.width() / 2f - textBounds.left
            // Example in a 96 px canvas: text bounds with left 2 and width 20 give x = 48 - 10 - 2
            // = 36; bounds with top -24 and bottom 0 give baseline y = 12 + 48 - 0 = 60, so the
            // glyphs span 36 to 60 vertically, centred at 48.
            val yTextPos =
                textBounds.height() / 2f + cHeight / 2f - textBounds.bottom
            drawText(text, xTextPos, yTextPos, paint)
        }

        return result
    }
}
