/*
 * Handles a tap in the developer options dialog by mapping the tapped item's index to a DevOptions
 * value, running the matching UserWelcomeFragment action and then dismissing the dialog.
 */
package app.signin;

import android.content.DialogInterface;

import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeFragment;

import kotlin.NoWhenBranchMatchedException;

public final class DevOptionsClickListener implements DialogInterface.OnClickListener {

    public final UserWelcomeFragment fragment;
    /**
     * Must list the options in the same order as the dialog's items, because which is used
     * directly as an index into this array.
     */
    public final UserWelcomeFragment.DevOptions[] options;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (options[which]) {
            case ServerEnvironment:
                UserWelcomeFragment.showServerEnvironmentDialog(fragment);
                break;
            case EmailLogs:
                UserWelcomeFragment.emailLogs(fragment);
                break;
            // Any other option value throws before the dismiss, so the dialog stays open.
            default:
                throw new NoWhenBranchMatchedException();
        }
        dialog.dismiss();
    }

    public DevOptionsClickListener(
                    UserWelcomeFragment fragment,
                    UserWelcomeFragment.DevOptions[] options) {
        super();
        this.fragment = fragment;
        this.options = options;
    }
}
