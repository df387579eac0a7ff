/*
 * Bottom-bar activity whose content is one fragment container, filled through a single replace
 * path. onCreate sets the container layout. Each replace helper ends in
 * replaceFragmentInContainer, which does nothing for a finishing or destroyed activity, sets the
 * menu state, hides the bottom bar, replaces the fragment and runs the transaction at once. The
 * loading helpers put a LoadingFragment in that container under its own tag.
 */
package com.garmin.android.apps.vivokid.ui.util;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.LoadingFragment;

public abstract class AbstractFragmentActivity extends AbstractBottomBarActivity {


    /**
     * Allows state loss, so a replace after onSaveInstanceState does not throw.
     */
    public final void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        replaceFragmentCommitMode(fragment, tag, addToBackStack, true);
    }

    public final Fragment getCurrentFragment() {
        return findFragment(R.id.fragment_container_view);
    }

    public final Fragment findFragment(int id) {
        final FragmentManager fm = getSupportFragmentManager();
        return fm.findFragmentById(id);
    }

    public final void updateKidModeSettings(boolean addToBackStack) {
        replaceFragment(new LoadingFragment(), LoadingFragment.TAG, addToBackStack);
    }

    public final void showLoadingMessage(boolean addToBackStack, String message) {
        replaceFragment(LoadingFragment.newInstance(message), LoadingFragment.TAG, addToBackStack);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abstract_fragment);
    }

    public final void replaceFragmentCommitMode(
            Fragment fragment,
            String tag,
            boolean addToBackStack,
            boolean allowStateLoss
    ) {
        // These replaces always use the activity's own container and pass reload as false, so the
        // options menu items end up disabled.
        final int containerViewRes = R.id.fragment_container_view;
        replaceFragmentInContainer(
                fragment,
                tag,
                addToBackStack,
                allowStateLoss,
                containerViewRes,
                false);
    }

    public final void replaceFragmentInContainer(
            Fragment fragment,
            String tag,
            boolean addToBackStack,
            boolean allowStateLoss,
            int containerViewRes,
            boolean reload
    ) {
        if (!isActivityAlive()) {
            return;
        }

        // reload goes to setCoinsUpdated, which enables or disables the menu items.
        // setFingerprintEnabled(true) hides the bottom bar.
        setCoinsUpdated(reload);
        setFingerprintEnabled(true);
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction trans = fm.beginTransaction();
        trans.replace(containerViewRes, fragment, tag);

        if (addToBackStack) {
            trans.addToBackStack(tag);
        }

        if (allowStateLoss) {
            trans.commitAllowingStateLoss();
        } else {
            trans.commit();
        }

        // Runs the commit at once, so getCurrentFragment returns the new fragment as soon as this
        // call returns.
        fm.executePendingTransactions();
    }
}
