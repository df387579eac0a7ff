/*
 * Opens the support web page from the help screen using the simple URL helper.
 */
package help.links;

import android.net.Uri;
import android.view.View;

import app.util.CommonUtils;
import com.garmin.android.apps.vivokid.ui.more.help.HelpActivity;

public class HelpLinkClickListener implements View.OnClickListener {
    public final HelpActivity activity;

    public HelpLinkClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The support URL is fetched from the activity on each click and parsed into a Uri before
        // it is opened.
        CommonUtils.openUrlSimple(activity, Uri.parse(
                HelpActivity.getSupportUrl(activity)));
    }
}
