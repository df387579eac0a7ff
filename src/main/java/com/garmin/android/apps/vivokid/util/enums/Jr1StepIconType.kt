/*
 * Lists six step icon choices, each with a numeric id and two drawables, and serves those
 * drawables through DeviceIconProvider.
 */
package com.garmin.android.apps.vivokid.util.enums

import app.device.graphic.DeviceResourceMapper as DeviceIconProvider
import com.garmin.android.apps.vivokid.R

/**
 * Ids are unique but not in declaration order, so ordinal cannot stand in for id; CARTOON_DINO
 * holds id 0.
 */
enum class Jr1StepIconType(val id: Int,
                           val previewResId: Int,
                           val deviceScreenPreviewResId: Int) : DeviceIconProvider {
    REAL_DINO(4, R.drawable.ic_band_graphic_dino, R.drawable.ic_band_graphic_dino_10k),
    BUTTERFLY(3, R.drawable.ic_band_graphic_butterfly, R.drawable.ic_band_graphic_butterfly_10k),
    CARTOON_DINO(0, R.drawable.ic_band_graphic_fun_dino, R.drawable.ic_band_graphic_fun_dino_10k),
    REAL_OWL(2, R.drawable.ic_band_graphic_owl, R.drawable.ic_band_graphic_owl_10k),
    REAL_SHARK(5, R.drawable.ic_band_graphic_shark, R.drawable.ic_band_graphic_shark_10k),
    REAL_ELEPHANT(1, R.drawable.ic_band_graphic_elephant, R.drawable.ic_band_graphic_elephant_10k);

    /**
     * deviceType is ignored and no supportsGraphics check is made, so both getters answer for any
     * device type.
     */
    override fun getIconResId(deviceType: GarminDeviceType) = deviceScreenPreviewResId

    override fun getLabelResId(deviceType: GarminDeviceType) = previewResId

    companion object {
        val defaultAvatar: Jr1StepIconType = CARTOON_DINO
        /**
         * Holds all six constants in declaration order, so it starts with REAL_DINO, not the
         * default.
         */
        val originalAvatars = Jr1StepIconType.values().asList()
    }
}
