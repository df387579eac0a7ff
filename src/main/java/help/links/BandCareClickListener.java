/*
 * Click handler on the help screen that opens the band care screen through its static start
 * helper, using the help activity as the launching context.
 */
package help.links;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.help.HelpActivity;
import com.garmin.android.apps.vivokid.ui.more.help.bands.BandCareActivity;

public class BandCareClickListener implements View.OnClickListener {
    public final HelpActivity activity;

    public BandCareClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BandCareActivity.start(activity);
    }
}
