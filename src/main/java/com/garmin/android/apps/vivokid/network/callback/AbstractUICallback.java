package com.garmin.android.apps.vivokid.network.callback;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.CancellationException;

/**
 * Callback for network requests. Useful when UI changes need to happen on main UI thread.
 */
public abstract class AbstractUICallback<T> implements FutureCallback<T> {
    /**
     * The activity is kept so both results can be posted to its UI thread.
     */
    public final Activity mActivity;

    public AbstractUICallback(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * The result is handed to doOnSuccess on the activity's UI thread, not on the thread that
     * completed the future.
     */
    @Override
    public final void onSuccess(final T result) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doOnSuccess(result);
            }
        });
    }

    @Override
    public final void onFailure(@NonNull final Throwable t) {
        // Cancellations are dropped here, so neither doOnSuccess nor doOnFailure runs for a
        // cancelled future.
        if (!(t instanceof CancellationException)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doOnFailure(t);
                }
            });
        }
    }

    /**
     * Called when future complete successfully.
     * This method will be called in main UI thread.
     *
     * @param t instance of success result
     */
    public abstract void doOnSuccess(final T t);

    /**
     * Called when future fails.
     * This method will be called in main UI thread.
     *
     * @param t Failure of throwable
     */
    public abstract void doOnFailure(final Throwable t);
}
