/*
 * Watches a LiveData of Resource results for one date on behalf of a DailySleepFragment. A change
 * is ignored while the fragment has no context. If the fragment's current sleep state is for
 * another date, every observer the fragment owns on that LiveData is removed. Otherwise, an error
 * not yet marked as displayed opens a retry dialog, and its clicks go to SleepDialogClickListener
 * with this observer and the response.
 */
package app.sleep.history.adapter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.dialog.ConfirmationDialog;
import app.util2.Resource;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.DailySleepFragment;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.SleepTabViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.LocalDate;

public final class SleepDataObserver<T> implements Observer {
  public final DailySleepFragment fragment;

  public final LocalDate date;

  public final MutableLiveData data;

  public SleepDataObserver(DailySleepFragment fragment, LocalDate date, MutableLiveData data) {
    this.fragment = fragment;
    this.date = date;
    this.data = data;
  }

  @Override
  public void onChanged(Object value) {
    Resource response = (Resource) value;
    Context context = this.fragment.getContext();
    if (context != null) {
      // If getSleepState returns null, the date compared is null, so the observers are removed
      // unless this.date is also null.
      SleepTabViewModel.DailySleepResults results = DailySleepFragment.getSleepState(this.fragment);
      // Stop observing once the fragment shows another date
      if (!Intrinsics.areEqual(results != null ? results.getDate() : null, this.date)) {
        this.data.removeObservers(this.fragment);
      } else if (response != null && response.getError() != null && !response.getHasDisplayedError()) {
        DailySleepFragment dialogOwner = this.fragment;
        ConfirmationDialog dialog = new ConfirmationDialog(context, dialogOwner.getString(R.string.network_error_lower), this.fragment.getString(R.string.we_encountered_an_error), this.fragment.getString(R.string.try_again_lower), this.fragment.getString(R.string.cancel), new SleepDialogClickListener(this, response));
        // Back presses and outside taps can't dismiss the dialog, so the user has to choose one of
        // its two buttons.
        dialog.setCancelable(false);
        dialog.show();
        // The dialog is handed to the fragment through its static setter after it is shown.
        DailySleepFragment.setDialog(dialogOwner, dialog);
      }
    }
  }
}
