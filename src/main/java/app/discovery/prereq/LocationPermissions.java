/*
 * A singleton that picks the location permission for the running Android version. It checks that
 * permission either through a PermissionContext or directly against an Android Context, and
 * requests it through a PermissionContext.
 */
package app.discovery.prereq;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class LocationPermissions {

    public static final LocationPermissions INSTANCE;

    public final boolean hasPermission(PermissionContext context) {
        return context.hasPermission(this.getPermission());
    }

    public final boolean isGranted(Context context) {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so any other result
        // counts as not granted.
        return ContextCompat.checkSelfPermission(context, this.getPermission()) == 0;
    }

    public final void requestPermission(PermissionContext context, Integer requestCode) {
        context.requestPermissions(requestCode, this.getPermission());
    }

    public final String getPermission() {
        // Android 10 (Q) and newer use fine location, and older versions use coarse location, so
        // check and request always name the same permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "android.permission.ACCESS_FINE_LOCATION" : "android.permission.ACCESS_COARSE_LOCATION";
    }

    static {
        LocationPermissions locationPermissions = new LocationPermissions();
        INSTANCE = locationPermissions;
    }
}
