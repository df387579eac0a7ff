/*
 * Stores two audio toggles in VivokidSettingManager; the music toggle takes the trail-map sounds
 * value until it has a value of its own.
 */
package app.util2

import app.managers.VivokidSettingManager

object AudioSettings {
    private const val trailMapSounds = "keyTrailMapSounds"
    private const val music = "keyMusic"

    fun isMusicEnabled(): Boolean {
        // Example: with nothing stored this gives true; with trail-map sounds set to false and
        // music unset it gives false.
        return VivokidSettingManager.getBooleanOrNull(music) ?: isTrailMapSoundsEnabled()
    }

    fun setMusicEnabled(enabled: Boolean) {
        VivokidSettingManager.putBooleanOrRemove(music, enabled)
    }

    fun isTrailMapSoundsEnabled(): Boolean {
        return VivokidSettingManager.getBooleanOrNull(trailMapSounds) ?: true
    }

    fun setTrailMapSoundsEnabled(enabled: Boolean) {
        VivokidSettingManager.putBooleanOrRemove(trailMapSounds, enabled)
    }
}
