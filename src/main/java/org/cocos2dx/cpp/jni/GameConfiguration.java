/*
 * Keeps game settings in a native object, so nothing is stored on the Java side. Every public
 * getter and setter passes the handle from the base class to a private native method of the same
 * name, and a setter's value takes effect in native memory as soon as it is called. The handle
 * comes from initialize during construction and is released by dispose(); after that, calls pass a
 * handle of zero. Icon preview paths cross the boundary as JSON text, and two flags are set as
 * boolean but read back as int.
 */
package org.cocos2dx.cpp.jni;

import org.json.JSONObject;

public class GameConfiguration extends AbstractJniDisposableObject {

    @Override
    public native long initialize();

    @Override
    public native void dispose(long handle);

    private native String getKidName(long handle);
    private native void setKidName(long handle, String kidName);

    private native String getAvatarImagePath(long handle);
    private native void setAvatarImagePath(long handle, String imagePath);

    private native String getBackgroundColor(long handle);
    private native void setBackgroundColor(long handle, String backgroundColor);

    private native String getCurrentWorld(long handle);
    private native void setCurrentWorld(long handle, String world);

    private native boolean getHasMetGoal(long handle);
    private native void setHasMetGoal(long handle, boolean hasMetGoal);

    private native boolean getSoundsEnabled(long handle);
    private native void setSoundsEnabled(long handle, boolean soundsEnabled);

    private native boolean getMusicEnabled(long handle);
    private native void setMusicEnabled(long handle, boolean musicEnabled);

    private native int getProductNumber(long handle);
    private native void setProductNumber(long handle, int productNumber);

    private native int getConnectId(long handle);
    private native void setConnectId(long handle, int connectId);

    /**
     * The paths travel as a JSON string; the public methods convert to and from JSONObject.
     */
    private native String getIconPreviewImagePaths(long handle);
    private native void setIconPreviewImagePaths(long handle, String previewPaths);

    private native String getLocalizedDateFormat(long handle);
    private native void setLocalizedDateFormat(long handle, String dateFormat);


    /**
     * Write-only setting: the array is handed to native code as is.
     */
    private native void setLocalizedDaysOfWeek(long handle, String[] localizedDaysOfWeek);

    /**
     * The getter returns int while the setter takes boolean, so callers see the native integer
     * form.
     */
    private native int getSupportsLandscape(long handle);
    private native void setSupportsLandscape(long handle, boolean supportsLandscape);

    private native int getIsRtL(long handle);
    private native void setIsRtL(long handle, boolean isRtL);

    private native boolean getTestMode(long handle);
    private native void setTestMode(long handle, boolean isTestMode);

    /**
     * RAM size in megabytes, kept as long on both sides.
     */
    private native long getDeviceRamMb(long handle);
    private native void setDeviceRamMb(long handle, long ramMb);



    /**
     * Returns the native int form of the flag set through setIsRtL(boolean).
     */
    public int getIsRtL() {
        return getIsRtL(getNativeHandle());
    }

    public int getSupportsLandscape() {
        return getSupportsLandscape(getNativeHandle());
    }

    public int getProductNumber() {
        return getProductNumber(getNativeHandle());
    }

    /**
     * Parses a new JSONObject on every call, so changes to the returned object do not reach the
     * native side until it is passed back through setIconPreviewImagePaths.
     */
    public JSONObject getIconPreviewImagePaths() {
        String iconPreviewImagePaths = getIconPreviewImagePaths(getNativeHandle());
        try {
            // Any exception from parsing, including a null or non-object result, ends in the catch
            // below, so callers must handle a null return.
            return new JSONObject(iconPreviewImagePaths);
        } catch (Exception e) {
            // Missing or malformed JSON from native side
            return null;
        }
    }

    public String getLocalizedDateFormat() {
        return getLocalizedDateFormat(getNativeHandle());
    }

    public String getKidName() {
        return getKidName(getNativeHandle());
    }

    public String getAvatarImagePath() {
        return getAvatarImagePath(getNativeHandle());
    }

    public boolean getMusicEnabled() {
        return getMusicEnabled(getNativeHandle());
    }

    public boolean getTestMode() {
        return getTestMode(getNativeHandle());
    }

    public String getCurrentWorld() {
        return getCurrentWorld(getNativeHandle());
    }

    public int getConnectId() {
        return getConnectId(getNativeHandle());
    }

    public long getDeviceRamMb() {
        return getDeviceRamMb(getNativeHandle());
    }

    public String getBackgroundColor() {
        return getBackgroundColor(getNativeHandle());
    }

    public boolean getHasMetGoal() {
        return getHasMetGoal(getNativeHandle());
    }

    public boolean getSoundsEnabled() {
        return getSoundsEnabled(getNativeHandle());
    }


    /**
     * Stores a boolean; reading it back through getIsRtL yields an int.
     */
    public void setIsRtL(boolean isRtL) {
        setIsRtL(getNativeHandle(), isRtL);
    }

    /**
     * The array itself is passed to native code; its order and length are whatever the caller
     * supplies.
     */
    public void setLocalizedDaysOfWeek(String[] daysOfWeek) {
        setLocalizedDaysOfWeek(getNativeHandle(), daysOfWeek);
    }

    public void setLocalizedDateFormat(String dateFormat) {
        setLocalizedDateFormat(getNativeHandle(), dateFormat);
    }

    public void setIconPreviewImagePaths(final JSONObject iconPreviewImagePaths) {
        // Serializes with toString() before the native call; a null argument throws
        // NullPointerException on the Java side.
        setIconPreviewImagePaths(getNativeHandle(), iconPreviewImagePaths.toString());
    }

    /**
     * Stored as boolean but read back as int through getSupportsLandscape.
     */
    public void setSupportsLandscape(boolean supportsLandscape) {
        setSupportsLandscape(getNativeHandle(), supportsLandscape);
    }

    public void setProductNumber(int productNumber) {
        setProductNumber(getNativeHandle(), productNumber);
    }

    public void setKidName(String kidName) {
        setKidName(getNativeHandle(), kidName);
    }

    public void setAvatarImagePath(String avatarImagePath) {
        setAvatarImagePath(getNativeHandle(), avatarImagePath);
    }

    public void setMusicEnabled(boolean musicEnabled) {
        setMusicEnabled(getNativeHandle(), musicEnabled);
    }

    public void setTestMode(boolean testMode) {
        setTestMode(getNativeHandle(), testMode);
    }

    public void setCurrentWorld(String world) {
        setCurrentWorld(getNativeHandle(), world);
    }

    public void setConnectId(int connectId) {
        setConnectId(getNativeHandle(), connectId);
    }

    /**
     * Value is in megabytes, matching getDeviceRamMb.
     */
    public void setDeviceRamMb(long deviceRamMb) {
        setDeviceRamMb(getNativeHandle(), deviceRamMb);
    }

    public void setBackgroundColor(String backgroundColor) {
        setBackgroundColor(getNativeHandle(), backgroundColor);
    }

    public void setHasMetGoal(boolean hasMetGoal) {
        setHasMetGoal(getNativeHandle(), hasMetGoal);
    }

    public void setSoundsEnabled(boolean soundsEnabled) {
        setSoundsEnabled(getNativeHandle(), soundsEnabled);
    }

}
