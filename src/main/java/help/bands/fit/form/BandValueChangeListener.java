/*
 * Keeps the band form's color label in step with its number picker by using the picker's new value
 * as an index into the activity's color array.
 */
package help.bands.fit.form;

import android.widget.NumberPicker;

import com.garmin.android.apps.vivokid.ui.more.help.bands.fit.BandFormActivity;

public class BandValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final BandFormActivity activity;

    public BandValueChangeListener(BandFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The picker's range must stay within bandColors' bounds, or this index lookup fails.
        activity.colorTextView.setText(activity.bandColors[newVal].getDisplayName(activity.getResources()));
    }
}
