/*
 * Passes a click to CommonUtils.showFragmentPasscodeOrFingerprint for the held DailySleepFragment.
 * The request code comes from the parent returned by requireDetailsParent, and null is passed as
 * the last argument.
 */
package app.sleep.history.adapter;

import android.view.View;

import app.util.CommonUtils;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.DailySleepFragment;

public final class SleepClickListener implements View.OnClickListener {
  public final DailySleepFragment fragment;

  public SleepClickListener(DailySleepFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    CommonUtils.showFragmentPasscodeOrFingerprint(fragment, DailySleepFragment.requireDetailsParent(fragment).getEditRequestCode(), null);
  }
}
