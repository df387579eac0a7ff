/*
 * Base activity that hosts bottom snackbars and a queue of banners for its subclasses.
 * setContentView wraps every subclass layout in a shared base layout, and that layout's
 * coordinator becomes the snackbar container. Each show method builds a snackbar there with a
 * fixed color and passes it to trackSnackbar. While the activity is resumed, three receivers run:
 * a lost connection shows a red banner, a local snackbar broadcast builds a styled snackbar, and a
 * banner-queue broadcast pulls the next queued banner. The bannerVisible flag, kept by the
 * tracking callback, stops showPendingBanner from pulling a banner while a tracked one is on
 * screen. A dismissal that no other snackbar caused moves the queue on.
 */
package com.garmin.android.apps.vivokid.ui.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.util.Logging;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.managers.BannerQueue;
import app.ui.pairing.wizard.PairingStateHolder;
import app.util.CommonUtils;
import app.util2.FutureUtil;
import com.squareup.moshi.Json;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractBannerActivity extends AbstractToolbarActivity {

    static {
        // Turns on AppCompat support for vector drawables referenced from resources. The static
        // block does this once for the process, when the class first loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The Json names are the strings Moshi reads and writes for each style. The enum also travels
     * as a Serializable extra in snackbar broadcasts and in queued banner bundles.
     */
    public enum SnackbarStyle {
        @Json(name = "Success") SUCCESS,
        @Json(name = "Failure") FAILURE,
        @Json(name = "GenericMessage") GENERIC_MESSAGE,
        @Json(name = "Indefinite") INDEFINITE;
    }
    /**
     * These plain flags make registerReceivers and unregisterReceivers register and unregister
     * each of these two receivers at most once per resume and pause.
     */
    public boolean internetReceiverRegistered;
    public boolean snackbarReceiverRegistered;
    /**
     * True from a tracked snackbar's onShown until its onDismissed. showPendingBanner waits while
     * it is set.
     */
    public boolean bannerVisible;
    /**
     * Set by setContentView and null before that. Every show method, and the snackbar receiver,
     * does nothing while it is null.
     */
    public CoordinatorLayout snackbarContainer;

    public final BroadcastReceiver internetReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only a lost connection reacts, showing a red banner through showErrorBanner.
                    // Regaining it shows nothing.
                    if (intent != null
                            && intent.getAction() != null
                            && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                            && !FutureUtil.isNetworkConnected(AbstractBannerActivity.this)) {
                        showErrorBanner(getString(R.string.txt_no_internet_connection));
                    }
                }
            };

    public final BroadcastReceiver snackbarReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(
                Context context,
                Intent intent
        ) {
            if (
                    Objects.nonNull(intent) &&
                            Objects.nonNull(intent.getAction()) &&
                            Objects.nonNull(snackbarContainer) &&
                            "SNACKBAR_ACTION_BROADCAST".equals(intent.getAction())
            ) {
                // Literal text takes precedence. Without it, the id extra must name a string
                // resource, because the -1 default resolves to no resource and getString then
                // throws.
                final String text = intent.getStringExtra("EXTRA_SNACKBAR_TEXT") == null
                        ? getString(intent.getIntExtra("EXTRA_SNACKBAR_TEXT_ID", -1))
                        : intent.getStringExtra("EXTRA_SNACKBAR_TEXT");

                final AbstractBannerActivity.SnackbarStyle messageStyle =
                        (AbstractBannerActivity.SnackbarStyle)
                                intent.getSerializableExtra("EXTRA_SNACKBAR_STYLE");

                final String buttonText =
                        intent.getStringExtra(
                                "EXTRA_SNACKBAR_ACTION_TEXT") == null
                                ? ((intent.getIntExtra(
                                "EXTRA_SNACKBAR_ACTION_TEXT_ID", -1) != -1)
                                ? getString(
                                intent.getIntExtra(
                                        "EXTRA_SNACKBAR_ACTION_TEXT_ID", -1))
                                : null)
                                : intent.getStringExtra("EXTRA_SNACKBAR_ACTION_TEXT");

                Snackbar snackbar;
                // Senders must set EXTRA_SNACKBAR_STYLE. Without it messageStyle is null, and a
                // switch on a null enum throws NullPointerException.
                switch(messageStyle) {
                    case SUCCESS:
                        snackbar = CommonUtils.showSnackbar(
                                AbstractBannerActivity.this,
                                snackbarContainer,
                                text,
                                R.color.blue_dark_2);
                        break;
                    case FAILURE:
                        snackbar = CommonUtils.showSnackbar(
                                AbstractBannerActivity.this,
                                snackbarContainer,
                                text,
                                R.color.old_red);
                        break;
                    case INDEFINITE:
                        // Built with LENGTH_LONG and the yellow color, then reworked below into a
                        // message that stays until the user taps it.
                        snackbar = CommonUtils.makeSnackbar(
                                AbstractBannerActivity.this,
                                snackbarContainer,
                                text,
                                BaseTransientBottomBar.LENGTH_LONG,
                                R.color.yellow_primary_static,
                                false,
                                14);
                        // Removing the line limit lets a long message show in full instead of
                        // being cut off.
                        final TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                        textView.setMaxLines(Integer.MAX_VALUE);
                        snackbar.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE);
                        snackbar.getView().setOnClickListener(v -> snackbar.dismiss());
                        break;
                    case GENERIC_MESSAGE:
                    default:
                        // Any other style, GENERIC_MESSAGE included, shows with an icon for 5000
                        // ms.
                        snackbar = CommonUtils.showSnackbarWithIcon(
                                AbstractBannerActivity.this,
                                snackbarContainer,
                                text,
                                5000,
                                R.color.old_dark_blue,
                                true);
                        break;
                }
                trackSnackbar(snackbar);
                // While a pairing state is held, the snackbar is built and tracked but never
                // shown. The message is not queued anywhere, so it is lost.
                if (!PairingStateHolder.getInstance().hasPairingState()) {
                    snackbar.show();
                }
            }
        }
    };

    public BroadcastReceiver bannerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The key only has to be non-null. Which banner shows comes from the head of the
            // queue, not from this key.
            if (intent != null && intent.getAction() != null && intent.getAction().equals(BannerQueue.broadcastAction)) {
                // a banner was queued, process it
                String key = intent.getStringExtra("bannerIdKey");
                if (key != null) {
                    checkNotMainThread(key);
                }
            }
        }
    };

    /**
     * Unlike the other two flags, this one is atomic: compareAndSet makes each register and
     * unregister step happen only on a real state change.
     */
    public AtomicBoolean bannerReceiverRegistered = new AtomicBoolean();

    /**
     * Overridden setContentView - adds a root layout wrapper for snackbars.
     *
     * @param layoutResID A resource id of the activity layout.
     */
    @Override
    public void setContentView(int layoutResID) {
        // The base layout replaces whatever the subclass asked for. The requested layout is
        // inflated into a placeholder instead, so findViewById still finds the subclass's views.
        super.setContentView(R.layout.activity_base);

        // container for snackbar notifications
        snackbarContainer = findViewById(R.id.base_container_layout);

        // inflate and place the sub activity layout into the placeholder
        FrameLayout placeholderContainer = findViewById(R.id.base_placeholder_layout);
        CoordinatorLayout mainPlaceholderContainer = findViewById(R.id.main_base_placeholder_layout);
        // It is inflated without a parent, so the root's layout size attributes are ignored. The
        // FrameLayout's default params then make the view fill the frame.
        View view = LayoutInflater.from(this).inflate(layoutResID, null, false);

        placeholderContainer.addView(view);
        // This second placeholder stays hidden, so only the frame holding the sub layout is
        // visible.
        mainPlaceholderContainer.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registration in onResume, so broadcasts that arrive while paused are
        // not handled here. Queued banners stay in the queue until the next resume.
        unregisterReceivers();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceivers();

        // show any banner that was queued while the receivers were not registered
        showPendingBanner();
    }

    public void registerReceivers() {
        if (!internetReceiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // The connectivity receiver uses the activity's own registerReceiver because
            // CONNECTIVITY_ACTION is a system broadcast. The other two receivers listen on the
            // process-local LocalBroadcastManager of the application context.
            registerReceiver(internetReceiver, intentFilter);
            internetReceiverRegistered = true;
            Logging.d(this, getLocalClassName() + " -- registered receiver for internet banner.");
        }

        if (!snackbarReceiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("SNACKBAR_ACTION_BROADCAST");
            LocalBroadcastManager.getInstance(VivokidApp.getAppContext())
                    .registerReceiver(snackbarReceiver, intentFilter);
            snackbarReceiverRegistered = true;
            Logging.d(this, getLocalClassName() + " -- registered receiver for snackbar.");
        }

        // Register banner receiver. Only if not already registered.
        if (bannerReceiverRegistered.compareAndSet(false, true)) {
            // filter for queued banner broadcasts
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BannerQueue.broadcastAction);
            LocalBroadcastManager.getInstance(VivokidApp.getAppContext())
                    .registerReceiver(bannerReceiver, intentFilter);
            Logging.d(this, getLocalClassName() + " -- registered receiver for banners.");
        }
    }

    public void unregisterReceivers() {
        // unregister banner receiver.
        if (bannerReceiverRegistered.compareAndSet(true, false)) {
            LocalBroadcastManager.getInstance(VivokidApp.getAppContext())
                    .unregisterReceiver(bannerReceiver);
            Logging.d(this, getLocalClassName() + " -- unregistered receiver for banners.");
        }

        if (internetReceiverRegistered) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, and
            // the flag guards against that.
            unregisterReceiver(internetReceiver);
            internetReceiverRegistered = false;
            Logging.d(this, getLocalClassName() + " -- unregistered internet banner receiver.");
        }

        if (snackbarReceiverRegistered) {
            LocalBroadcastManager.getInstance(VivokidApp.getAppContext())
                    .unregisterReceiver(snackbarReceiver);
            snackbarReceiverRegistered = false;
            Logging.d(this, getLocalClassName() + " -- unregistered snackbar receiver.");
        }
    }

    /**
     * Blue banner with an icon. Callers in this class pass either LENGTH_LONG or 5000 as the
     * duration.
     */
    public void showInfoBannerFor(String message, int duration) {
        if (snackbarContainer != null) {
            Snackbar snackbar = CommonUtils.showSnackbarWithIcon(this, snackbarContainer, message, duration, R.color.blue_dark_2, false);
            trackSnackbar(snackbar);
            snackbar.show();
        }
    }

    /**
     * Yellow snackbar with no explicit duration, unlike showInfoBannerFor.
     */
    public void showSnackbar(String message) {
        if (snackbarContainer != null) {
            Snackbar snackbar = CommonUtils.showSnackbar(this, snackbarContainer, message, R.color.yellow_primary_static);
            trackSnackbar(snackbar);
            snackbar.show();
        }
    }

    /**
     * id is ignored and the head of the queue is removed with poll. If poll returns null, nothing
     * shows.
     */
    public void requireNonEmpty(String id) {
        // show the next queued banner, if any
        Bundle bannerInfo = BannerQueue.getInstance().poll();
        if (bannerInfo != null) {
            showBannerFromBundle(bannerInfo);
        }
    }

    /**
     * id is ignored: a queued-banner broadcast only runs the same pending check that onResume
     * runs.
     */
    public void checkNotMainThread(String id) {
        showPendingBanner();
    }

    /**
     * Red banner for LENGTH_LONG. Both showErrorMessage and the connectivity receiver end up here.
     */
    public void showErrorBanner(String message) {
        indexOfDotOrDollar(message, BaseTransientBottomBar.LENGTH_LONG);
    }

    /**
     * Shows the message as a red error banner.
     */
    public void showErrorMessage(String message) {
        showErrorBanner(message);
    }

    public void showInfoBanner(String message) {
        showInfoBannerFor(message, BaseTransientBottomBar.LENGTH_LONG);
    }

    /**
     * Shows an error banner for the given duration.
     */
    public void indexOfDotOrDollar(String message, int duration) {
        if (snackbarContainer != null) {
            // Same helper as the blue info banner, with the red background as the only difference.
            Snackbar snackbar = CommonUtils.showSnackbarWithIcon(this, snackbarContainer, message, duration, R.color.banner_background_red, false);
            trackSnackbar(snackbar);
            snackbar.show();
        }
    }

    /**
     * Blue snackbar with a single action button whose label is drawn in white.
     */
    public void showActionBanner(String message, String actionBtnTxt, View.OnClickListener listener) {
        if (snackbarContainer != null) {
            Snackbar snackbar = CommonUtils.showSnackbar(this, snackbarContainer, message, R.color.blue_dark_2);
            snackbar.setAction(actionBtnTxt, listener);
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.old_white));
            trackSnackbar(snackbar);
            snackbar.show();
        }
    }

    /**
     * Each show path in this class passes its snackbar here, so bannerVisible follows the
     * snackbar's time on screen.
     */
    public final void trackSnackbar(Snackbar snackbar) {
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback() {
            @Override
            public void onShown(Object sender) {
                bannerVisible = true;
            }

            @Override
            public void onDismissed(Object transientBottomBar, int event) {
                // Cleared before the check below, because showPendingBanner only pulls the next
                // banner while this flag is false.
                bannerVisible = false;

                // Unless another snackbar replaced this one, go ahead and show
                // the next banner on the queue.
                if (event != BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE) {
                    showPendingBanner();
                }
            }
        });
    }

    /**
     * If a banner is not showing, this will show the next banner in the queue if any.
     */
    public final void showPendingBanner() {
        // If a banner is displaying on this screen, do not pull the next in the queue until it's
        // finished. If not, we should check if there is a banner queued to display.
        if (snackbarContainer != null && !bannerVisible) {
            // peekNext only looks. The banner is removed later, by poll in requireNonEmpty, so it
            // stays queued while there is no container or another banner is up.
            String key = BannerQueue.getInstance().peekNext();
            if (key != null) {
                requireNonEmpty(key);
            }
        }
    }

    /**
     * Only SUCCESS (blue) and FAILURE (red) are accepted, each shown for 5000. GENERIC_MESSAGE,
     * INDEFINITE or a missing style throw IllegalArgumentException after the bundle has already
     * been polled from the queue.
     */
    public final void showBannerFromBundle(Bundle bannerInfo) {
        String message = bannerInfo.getString("bannerMessageKey");
        SnackbarStyle style = (SnackbarStyle) bannerInfo.getSerializable("bannerStyleKey");

        if (style == SnackbarStyle.SUCCESS) {
            showInfoBannerFor(message, 5000);
        } else if (style == SnackbarStyle.FAILURE) {
            indexOfDotOrDollar(message, 5000);
        } else {
            throw new IllegalArgumentException("Banner must have a valid snackbar style.");
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's home button finishes this activity and reports the event as handled. Every
        // other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
