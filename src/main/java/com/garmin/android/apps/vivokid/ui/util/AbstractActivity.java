package com.garmin.android.apps.vivokid.ui.util;

import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity;
import com.garmin.android.apps.vivokid.util.Logging;

import app.managers.SessionTracker;
import app.managers.VivokidSettingManager;
import app.ui.dialog.DialogResultListener;
import app.ui.widgets.ActivityOrientation;

import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

public class AbstractActivity extends AppCompatActivity implements DialogResultListener {

    public static final String tag = AbstractActivity.class.getSimpleName();
    /**
     * Set on the first call only, and a second call returns at once. If the activity is not
     * resumed at that first call, this instance never shows the dialog.
     */
    public AtomicBoolean familyNotFoundShown = new AtomicBoolean();
    public boolean resumed;
    public int idCounter = 1000;

    /**
     * Per-instance counter: the first call returns 1001, so codes are unique only within one
     * activity.
     */
    public int nextId() {
        idCounter++;
        return idCounter;
    }

    /**
     * Field initializers run in declaration order. finishRequestCode is 1001, welcomeRequestCode
     * is 1002, and subclass initializers continue from 1003.
     */
    public final int finishRequestCode = nextId();
    public final int welcomeRequestCode = nextId();

    /**
     * A request code unique within this activity, from the same counter as nextId.
     */
    public int nextRequestCode() {
        return nextId();
    }

    public int generateRequestCode() {
        return nextId();
    }

    /**
     * Each read draws a new code for a dialog request.
     */
    public int getDialogRequestId() {
        return nextId();
    }

    /**
     * A view id that no other view in the app uses.
     */
    public int generateViewId() {
        return View.generateViewId();
    }

    /**
     * A server answer that the user is no longer in the family: the family-not-found dialog, whose
     * result signs out.
     */
    public void handleNotFamilyMember() {
        showFamilyNotFound();
    }

    /**
     * While false (during loading or saving), the options menu items are disabled.
     */
    public boolean actionsEnabled = true;

    public void setActionsEnabled(boolean enabled) {
        actionsEnabled = enabled;
        invalidateOptionsMenu();
    }

    public void setInteractionEnabled(boolean enabled) {
        setActionsEnabled(enabled);
    }

    public void setToolbarActionsEnabled(boolean enabled) {
        setActionsEnabled(enabled);
    }

    public void setContentReady(boolean ready) {
        setActionsEnabled(ready);
    }

    public void setCoinsUpdated(boolean enabled) {
        setActionsEnabled(enabled);
    }

    public boolean getCoinsUpdated() {
        return actionsEnabled;
    }

    public boolean isCoinsUpdated() {
        return actionsEnabled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(actionsEnabled);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public void showFamilyNotFound() {
        final boolean changed = familyNotFoundShown.compareAndSet(false, true);
        if (!changed) {
            return;
        }

        if (resumed) {
            // Show Family not found dialog if activity is in foreground
            ConfirmationDialogFragment.showRequestMessage(
                    getSupportFragmentManager(),
                    tag,
                    welcomeRequestCode,
                    getString(R.string.family_not_found),
                    getString(R.string.family_not_found_body),
                    getString(R.string.lbl_ok));
        }
    }

    // The resumed flag set in onResume and cleared in onPause is true between the two.


    public boolean isActivityAlive() {
        return !(isFinishing() || isDestroyed());
    }

    @Override
    @CallSuper
    public void onResult(int requestCode, int resultCode, Bundle data) {
        // A result for the family-not-found dialog signs out and restarts at the welcome screen
        // with a cleared task. Subclasses must call super to keep these codes handled.
        if (requestCode == welcomeRequestCode) {
            VivokidSettingManager.performSignOut(tag);
            startActivity(UserWelcomeActivity.getClearTaskIntent(this));
            finish();
        } else if (requestCode == finishRequestCode) {
            finish();
        } else {
            onDialogResult(requestCode, resultCode, data);
        }
    }

    /**
     * Dialog results this class does not handle itself; subclasses override it for their codes.
     */
    public void onDialogResult(int requestCode, int resultCode, @Nullable Bundle data) {
    }

    // minimum time in milliseconds between an UP and the next accepted DOWN
    private static final long DebounceInterval = 100L;
    public long lastTouchMillis;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Example: with an UP at 5000 ms, a DOWN at 5050 is dropped (50 < 100) and a DOWN at 5100
        // passes. lastTouchMillis starts at 0, so the first DOWN passes.
        final long now = DateTime.now().getMillis();
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // always allow UP and remember when it happened
            lastTouchMillis = now;
            return super.dispatchTouchEvent(ev);
        } else if (
                (ev.getAction() != MotionEvent.ACTION_DOWN || (now - lastTouchMillis < DebounceInterval)) &&
                        ev.getAction() != MotionEvent.ACTION_MOVE) {
            // drop a DOWN that follows an UP too quickly and any event other than DOWN or MOVE
            return false;
        }

        return super.dispatchTouchEvent(ev);
    }

    private static final String pageViewKey = "pageViewKey";
    public boolean pageViewTracked;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOrientation.applyTabletOrientation(this);
        if (savedInstanceState != null) {
            // Restoring the flag keeps a recreated activity from recording a second page view.
            pageViewTracked = savedInstanceState.getBoolean(pageViewKey);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        // always check for pending page view
        if (!pageViewTracked && shouldTrackPageView()) {
            // The flag is set before recording, so SessionTracker counts the page once per
            // activity, even across recreation.
            pageViewTracked = true;
            SessionTracker.getInstance().recordPageView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(pageViewKey, pageViewTracked);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, unlike the SessionTracker count in onResume.
        Logging.pageView(this);
    }

    public boolean shouldTrackPageView() {
        // Subclasses return false to skip the SessionTracker count; Logging.pageView still runs.
        return true;
    }
}
