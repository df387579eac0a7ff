/*
 * Base activity that puts subclass content above a bottom tab bar and a server-outage banner.
 * setContentView nests the requested layout inside the bottom-bar layout, which in turn sits
 * inside the banner base layout, and the bar starts hidden. setSelectedTab shows the bar and wires
 * each tab to open its top-level activity. A local server-status broadcast, registered from
 * onCreate to onDestroy, refreshes the outage text and banner. hideNavigation and showNavigation
 * switch the bar, the menu and the banner together. The activity also records when a loading view
 * appeared, so a background thread can wait out a minimum display time.
 */
package com.garmin.android.apps.vivokid.ui.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.network.dto.OutageDetails;
import com.garmin.android.apps.vivokid.network.manager.serverStatus.ServerStatusManager;
import com.garmin.android.apps.vivokid.ui.BottomBarView;
import com.garmin.android.apps.vivokid.ui.challenges.ChallengesHomeActivity;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.more.MoreActivity;

public abstract class AbstractBottomBarActivity extends AbstractBannerActivity {
    public BottomBarView bottomBar;
    public BroadcastReceiver serverStatusReceiver;
    public boolean bottomBarHidden;
    public View serverUnavailableBanner;
    public TextView serverUnavailableText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("serverStatusBroadcast");
        serverStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                // The broadcast's contents are not read: both the text and the visibility are
                // fetched again from ServerStatusManager.
                refreshServerStatus(AbstractBottomBarActivity.this);
                updateServerBanner(!ServerStatusManager.isServerDown());
            }
        };
        // This receiver lives from create to destroy, unlike the banner receivers that run from
        // resume to pause, so outage changes also reach a paused activity.
        LocalBroadcastManager.getInstance(VivokidApp.getAppContext())
                .registerReceiver(serverStatusReceiver,
                        intentFilter);
    }

    /** How long a loading view stays up at least, as androidx's ContentLoadingProgressBar's minimum show time. */
    public static final long MIN_LOADING_TIME_MS = 500L;
    /** When the loading view was shown (elapsedRealtime), 0 while none is shown. */
    public volatile long loadingStartedAt;

    /** Called when the loading view is shown. */
    public void onLoadingStarted() {
        loadingStartedAt = SystemClock.elapsedRealtime();
    }

    /** Called when the loading view is hidden. */
    public void onLoadingFinished() {
        loadingStartedAt = 0L;
    }

    /** Blocks the calling background thread until the loading view has shown MIN_LOADING_TIME_MS. */
    public void awaitMinimumLoadingTime() throws InterruptedException {
        // The field is read once into a local because onLoadingFinished can reset it to 0 on
        // another thread between the two uses.
        long started = loadingStartedAt;
        // Example: shown at 10,000 and checked at 10,200, remaining is 10,000 + 500 - 10,200 = 300
        // ms of sleep. Checked at 10,600 it is -100, so there is no wait.
        long remaining = started == 0L ? 0L : started + MIN_LOADING_TIME_MS - SystemClock.elapsedRealtime();
        if (remaining > 0L) {
            Thread.sleep(remaining);
        }
    }

    @Override
    public void onDestroy() {
        // The null check and the reset mean a repeated onDestroy unregisters at most once.
        if (serverStatusReceiver != null) {
            LocalBroadcastManager.getInstance(VivokidApp.getAppContext())
                    .unregisterReceiver(serverStatusReceiver);
            serverStatusReceiver = null;
        }

        super.onDestroy();
    }

    /**
     * bottomBarHidden is set first so that this and later updateServerBanner calls keep the outage
     * banner hidden. setCoinsUpdated(false) disables the options menu items.
     */
    public void hideNavigation() {
        bottomBarHidden = true;
        setFingerprintEnabled(true);
        setCoinsUpdated(false);
        updateServerBanner(true);
    }

    /**
     * Reverses hideNavigation: the bar shows, the menu items are enabled, and the outage text and
     * banner are read again from ServerStatusManager.
     */
    public void showNavigation() {
        bottomBarHidden = false;
        setFingerprintEnabled(false);
        setCoinsUpdated(true);
        updateServerStatusText();
        updateServerBanner(!ServerStatusManager.isServerDown());
    }

    /**
     * A setup screen (as in the log-in flow) hides the navigation; leaving setup mode shows it again.
     */
    public void setSetupMode(boolean setupMode) {
        if (setupMode) {
            hideNavigation();
        } else {
            showNavigation();
        }
    }

    /**
     * The parameter means hide: true sets GONE and false sets VISIBLE. bottomBar must already be
     * set by setContentView.
     */
    public void setFingerprintEnabled(boolean hide) {
        bottomBar.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The superclass call installs the banner base layout with activity_bottom_bar inside it.
        // The requested layout then goes into this layout's page content frame.
        super.setContentView(R.layout.activity_bottom_bar);
        final ViewGroup placeholderContainer =
                findViewById(R.id.bottom_bar_page_content);
        final View view =
                LayoutInflater.from(this).inflate(layoutResID, null, false);

        // Clearing the frame first stops a second setContentView from stacking page layouts on top
        // of each other.
        placeholderContainer.removeAllViews();
        placeholderContainer.addView(view);

        // bottom bar layout
        bottomBar = findViewById(R.id.bottom_bar_view);
        bottomBar.setVisibility(View.GONE);

        // server is down banner
        serverUnavailableBanner = findViewById(R.id.server_unavailable_banner);
        // A tap hides the banner by passing true as if the server were up; the next status update
        // can show it again.
        serverUnavailableBanner.setOnClickListener(v -> updateServerBanner(true));

        // update server status text for last check
        serverUnavailableText = findViewById(R.id.server_unavailable_text);
        updateServerStatusText();

        // check that server is up or down to set appropriate banner state
        updateServerBanner(!ServerStatusManager.isServerDown());
    }

    public void setSelectedTab(BottomBarView.Tab tab) {
        bottomBar.setTabSelected(tab);
        // Picking the tab of the current activity does nothing. The other tabs start their
        // activity without finishing this one, and ids outside the three cases are ignored.
        bottomBar.setOnTabChangedListener(c -> {
            switch (c.getId()) {
                case R.id.bottom_bar_tab_challenges:
                    if (this instanceof ChallengesHomeActivity) {
                        return;
                    }

                    startActivity(ChallengesHomeActivity.Companion.createIntent(this));
                    break;
                case R.id.bottom_bar_tab_kids:
                    if (this instanceof KidHubActivity) {
                        return;
                    }

                    startActivity(KidHubActivity.createIntentWithAutoNav(this));
                    break;
                case R.id.bottom_bar_tab_more:
                    if (this instanceof MoreActivity) {
                        return;
                    }

                    final Intent intent = new Intent(this, MoreActivity.class);
                    startActivity(intent);
                    break;
            }
        });
        bottomBar.setVisibility(View.VISIBLE);
    }

    public static void refreshServerStatus(final AbstractBottomBarActivity abstractBottomBarActivity) {
        abstractBottomBarActivity.updateServerStatusText();
    }

    public final void updateServerStatusText() {
        final OutageDetails outageDetails = ServerStatusManager.getOutageDetails();
        // An outage message from the server wins. Null details or an empty message fall back to
        // the generic server-down string.
        if (
                outageDetails != null &&
                !TextUtils.isEmpty(outageDetails.getMessage())
        ) {
            serverUnavailableText.setText(outageDetails.getMessage());
        } else {
            serverUnavailableText.setText(R.string.lbl_gc_status_server_down);
        }
    }

    /**
     * The banner is visible only when the server is down and navigation is shown. For example,
     * serverUp false with bottomBarHidden true still gives GONE.
     */
    public void updateServerBanner(Boolean serverUp) {
        if (serverUnavailableBanner != null) {
            // show banner when server is down only; hide otherwise
            serverUnavailableBanner.setVisibility(
                    serverUp || bottomBarHidden ? View.GONE : View.VISIBLE);
        }
    }

}
