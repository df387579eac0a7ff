/*
 * Finishes a reward-coin refresh for ChoresActivity. On success it reloads chores, refreshes
 * device settings, shows the completed-chores snackbar again, hides the loading view and stops
 * both spinners. On failure, not-family-member and auth errors are handed off; other errors stop
 * the spinners and, only when reload is set, reload cached chores and hide the loading view.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.chores;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;

import app.util2.AuthUtil;

public class RefreshCallback extends AbstractUICallback<Object> {

    private final ChoresActivity activity;
    private final boolean reload;

    public RefreshCallback(ChoresActivity activity, Activity context, boolean reload) {
        super(context);
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void doOnFailure(Throwable t) {
        if (t instanceof NotFamilyMemberException) {
            activity.handleNotFamilyMember();
            return;
        }
        if (AuthUtil.handleAuthFailure(activity, t)) {
            return;
        }
        this.activity.refreshView.setRefreshing(false);
        this.activity.noChoresRefreshView.setRefreshing(false);
        if (reload) {
            this.activity.reloadChores();
            this.activity.refreshDeviceSettings(true);
            this.activity.loadDeviceSettings(false);
        }
    }

    @Override
    public void doOnSuccess(@Nullable Object result) {
        this.activity.reloadChores();
        this.activity.refreshDeviceSettings(false);
        ChoresActivity.refreshCompletedChoresSnackbar(activity);
        activity.loadDeviceSettings(false);
        activity.refreshView.setRefreshing(false);
        activity.noChoresRefreshView.setRefreshing(false);
    }
}
