/*
 * Updates the band form's country label and selected country whenever the country picker changes,
 * using the picker's new value as an index into the supplied array.
 */
package help.bands.fit.form;

import android.widget.NumberPicker;

import com.garmin.android.apps.vivokid.ui.more.help.bands.fit.BandFormActivity;
import com.garmin.android.apps.vivokid.util.enums.CountryCode;

public class CountryCodeValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final BandFormActivity activity;
    public final CountryCode[] countryCodes;

    public CountryCodeValueChangeListener(BandFormActivity activity, CountryCode[] countryCodes) {
        this.activity = activity;
        this.countryCodes = countryCodes;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The label and the country field come from the same index, so they stay consistent; a
        // value of 2 sets both from countryCodes[2].
        activity.countryTextView.setText(countryCodes[newVal].getCountry());
        activity.country = countryCodes[newVal];
    }
}
