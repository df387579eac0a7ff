package com.garmin.android.apps.vivokid.network.callback;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.network.request.GcApi;
import com.google.common.util.concurrent.FutureCallback;

import app.util.CommonUtils;

import app.util2.AuthUtil;

/**
 * Class to forward network call results to the native layer.
 */
public class NativeDataManagerCallback<T> implements FutureCallback<T> {
    /**
     * Each callback delivers at most one result to native. After that the handle is deleted and
     * zeroed, and later results are ignored.
     */
    public long mNativeHandle; // native handle, 0 once released

    public NativeDataManagerCallback(long aNativeHandle) {
        mNativeHandle = aNativeHandle;
    }

    @Override
    public void onFailure(@NonNull Throwable t) {
        // When an activity exists and AuthUtil handles the failure, native is not notified and the
        // handle is not deleted here.
        Activity activity = VivokidApp.Companion.getCurrentActivity();
        if (activity != null && AuthUtil.handleAuthFailure(activity, t)) {
            return;
        }
        onDataLoadFailed(GcApi.translateException(t));
    }

    @Override
    public void onSuccess(T result) {
        // A null result is forwarded as null and a String as it is. Anything else is serialized to
        // JSON with a Moshi adapter for its runtime class.
        if (result == null) {
            onDataLoaded(null);

        } else if (result instanceof String) {
            onDataLoaded((String) result);

        } else {
            onDataLoaded(CommonUtils.buildMoshi().<Object>adapter((java.lang.reflect.Type) result.getClass()).toJson(result));
        }
    }

    private void onDataLoaded(String jsonData) {
        // Notifies native first, then deletes the handle, so native still holds valid data during
        // the callback.
        if (mNativeHandle != 0) {
            onDataLoaded(mNativeHandle, jsonData);
            deleteHandle(mNativeHandle);
            mNativeHandle = 0;
        }
    }

    private void onDataLoadFailed(String error) {
        // Follows the same notify, delete, zero order as onDataLoaded.
        if (mNativeHandle != 0) {
            onDataLoadFailed(mNativeHandle, error);
            deleteHandle(mNativeHandle);
            mNativeHandle = 0;
        }
    }

    /**
     * Native method to notify native of data loaded.
     *
     * @param nativeHandle - native handle to forward data to
     * @param jsonData     - json representation of the data
     */
    private native void onDataLoaded(long nativeHandle, Object jsonData);

    /**
     * Native method to notify native of data load failure.
     *
     * @param nativeHandle - native handle to forward failure to
     * @param error        - error string to forward to native
     */
    private native void onDataLoadFailed(long nativeHandle, String error);

    /**
     * Native method to delete the native handle.
     *
     * @param nativeHandle - native handle to delete data for
     */
    private native void deleteHandle(long nativeHandle);
}
