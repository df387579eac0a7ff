/*
 * Finishes a coin-data refresh for the rewards screen. On success it reloads rewards from the
 * local cache and stops both refresh spinners. On failure it routes family-membership and auth
 * errors to their handlers; any other error stops the spinners and reloads only when
 * reloadOnFailure was set.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.rewards;

import android.app.Activity;

import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;

import app.util2.AuthUtil;

public class CoinRefreshCallback extends AbstractUICallback<Object> {
    public final KidRewardsActivity activity;
    public final boolean reloadOnFailure;

    public CoinRefreshCallback(final KidRewardsActivity activity, final Activity context, final boolean reloadOnFailure) {
        super(context);
        this.activity = activity;
        this.reloadOnFailure = reloadOnFailure;
    }

    @Override
    public void doOnSuccess(final Object ignored) {
        activity.loadRewards();
        activity.rewardsRefreshView.setRefreshing(false);
        activity.noRewardsRefresh.setRefreshing(false);
    }

    @Override
    public void doOnFailure(final Throwable throwable) {
        if (throwable instanceof NotFamilyMemberException) {
            activity.handleNotFamilyMember();
        } else if (!AuthUtil.handleAuthFailure(activity, throwable)) {
            activity.rewardsRefreshView.setRefreshing(false);
            activity.noRewardsRefresh.setRefreshing(false);
            // A forced refresh from onStart has not loaded the list yet, so passing true still
            // fills it from the database when the network fails.
            if (reloadOnFailure) {
                activity.loadRewards();
            }
        }
    }
}
