/*
 * Guava function that turns a band color into its localized display name, reading resources from
 * the band form activity given at construction.
 */
package help.bands.fit.form;

import com.garmin.android.apps.vivokid.ui.more.help.bands.fit.BandColor;
import com.garmin.android.apps.vivokid.ui.more.help.bands.fit.BandFormActivity;
import com.google.common.base.Function;

public class BandColorMapper implements Function<BandColor, String> {
    public final BandFormActivity activity;

    public BandColorMapper(BandFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public String apply(BandColor bandColor) {
        // Resources are read on each call, so the activity must still be usable whenever the
        // function is applied.
        return bandColor.getDisplayName(activity.getResources());
    }
}
