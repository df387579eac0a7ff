/*
 * Dialog base whose showDialog adds the fragment under a tag and commits with
 * commitAllowingStateLoss, so it does not throw after the host has saved its state.
 */
package com.garmin.android.apps.vivokid.ui.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class AbstractDialogFragment extends DialogFragment {
    public void showDialog(FragmentManager manager, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
