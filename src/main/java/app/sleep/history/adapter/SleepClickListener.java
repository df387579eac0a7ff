package app.sleep.history.adapter;

import android.view.View;

import app.util.CommonUtils;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.DailySleepFragment;

/**
 * Opens the details screen through the passcode or fingerprint check rather than directly.
 */
public final class SleepClickListener implements View.OnClickListener {
  public final ClickOwner owner;

  public SleepClickListener(ClickOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    DailySleepFragment fragment = owner.fragment;
    CommonUtils.showFragmentPasscodeOrFingerprint(fragment, DailySleepFragment.requireDetailsParent(fragment).getDetails(), null);
  }
}
