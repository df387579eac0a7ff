/*
 * Click handler on the help screen that opens the video tutorials screen through its static start
 * helper, using the help activity as context.
 */
package help.links;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.help.HelpActivity;
import com.garmin.android.apps.vivokid.ui.more.help.VideoTutorialsActivity;

public class VideoTutorialsClickListener implements View.OnClickListener {
    public final HelpActivity activity;

    public VideoTutorialsClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoTutorialsActivity.start(activity);
    }
}
