/*
 * Joins a device proxy and sync progress callbacks in one type.
 */
package app.device.gdi;

import com.garmin.android.apps.vivokid.services.device.GdiProxy;

import app.device.gdi.callback.SyncCallback;

public interface SyncDeviceProxy extends GdiProxy, SyncCallback {

}
