/*
 * Applies a choice from the server environment dialog. When the tapped item differs from the
 * current one, it stores the chosen environment and rebuilds the fragment's sign-in views; in
 * every case it then dismisses the dialog.
 */
package app.signin;

import android.content.DialogInterface;
import android.view.View;

import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeFragment;
import com.garmin.android.apps.vivokid.util.ServerUtil;

public final class ServerPickerClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int newIndex = which;
        // index is the environment that was selected when the dialog opened, so tapping it again
        // skips both the store and the refresh.
        if (which != index) {
            ServerUtil.storeServerEnvironment(envs[newIndex]);
            View view = fragment.getView();
            // The fragment may have no view, for example after its view was destroyed; then only
            // the stored setting changes.
            if (view != null) {
                UserWelcomeFragment.setupSignInViewsFrom(fragment, view);
            }
        }
        dialog.dismiss();
    }

    public final UserWelcomeFragment fragment;

    public final int index;
    /**
     * Indexed by which, so it must match the order of the dialog's items.
     */
    public final ServerUtil.ServerEnvironment[] envs;

    public ServerPickerClickListener(UserWelcomeFragment fragment, int index, ServerUtil.ServerEnvironment[] envs) {
        super();
        this.fragment = fragment;
        this.index = index;
        this.envs = envs;
    }
}
