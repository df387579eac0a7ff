/*
 * Loads an image from a URL into itself with Picasso, covering the view with a skeleton overlay
 * while the load runs. The lock and the skeletonShown flag tie the two steps together: setImage
 * shows or builds the overlay once, and a successful load hides it and clears the flag so the next
 * setImage shows it again. A failed load leaves the overlay up.
 */
package com.garmin.android.apps.vivokid.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.garmin.android.apps.vivokid.R
import common.skeleton.view.SkeletonOverlay
import com.squareup.picasso.Callback as ImageLoadCallback
import com.squareup.picasso.Picasso as ImageLoader
import app.util2.Logger2
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SkeletonImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ImageView(context, attrs, defStyleAttr) {

    /**
     * Built on first use and reused afterwards.
     */
    private var skeleton: SkeletonOverlay? = null
    private val lock = ReentrantLock()
    private var skeletonShown: Boolean = false

    fun setImage(url: String) {
        // A blank URL does nothing: no overlay, no load.
        if (url.isNotBlank()) {
            lock.withLock {
                if (!skeletonShown) {
                    // An existing overlay is shown again; only when none exists is one built from
                    // the skeleton_image layout with the white colour.
                    skeleton = skeleton?.apply {
                        show()
                    } ?: SkeletonOverlay.Builder(this).let { builder ->
                        builder.layoutRes = R.layout.skeleton_image
                        builder.setColorRes(R.color.old_white)
                        builder.build()
                    }
                    skeletonShown = true
                }
            }
                // Runs outside the lock; the success callback takes the lock again before touching
                // the overlay.
                ImageLoader.with(context)
                        .load(url)
                        .into(this, object : ImageLoadCallback {
                            override fun onSuccess() {
                                lock.withLock {
                                    if (skeletonShown) {
                                        skeleton?.hide()
                                        skeletonShown = false
                                    }
                                }
                            }

                            override fun onError() {
                                // Keep the skeleton showing if image wouldn't load
                                Logger2.warn("SkeletonImage", "Failed to load image, leaving skeleton view visible.")
                            }
                        })
        }
    }

}
