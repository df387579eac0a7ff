/*
 * Loads the list of countries the server offers and shows them, filtered, in a
 * SelectCountryFragment. onCreate picks a starting country from the server setting, with the US as
 * the fallback. The list loads each time fragments resume, and onPause cancels any pending
 * request. On failure the loader works through a fallback queue one country at a time, calling
 * itself again each time, until a load succeeds or the queue is empty, and then it shows an error
 * dialog.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.manager.serverStatus.ServerStatusManager;
import com.garmin.android.apps.vivokid.network.response.CountriesResponse;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity;
import com.garmin.android.apps.vivokid.util.ServerUtil;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

import app.util2.FutureUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Set;

public class SelectCountryActivity extends AbstractFragmentActivity
{
    public final static String TAG = SelectCountryActivity.class.getSimpleName();
    /**
     * Stays fixed after onCreate; doOnFailure compares against it to spot the first failure, which
     * is the one for the starting country.
     */
    public String countryCode;
    /**
     * Holds the most recent request so onPause can cancel it.
     */
    public ListenableFuture<CountriesResponse> countriesFuture;
    /**
     * Created on the first failure and used up one entry per retry.
     */
    public LinkedList<String> fallbackCountries;

    public static void start(Context context)
    {
        Intent intent = new Intent(context, SelectCountryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        countryCode = ServerUtil.getServerCountry();
        if (countryCode == null)
        {
            countryCode = Locale.US.getCountry();
        }
    }

    @Override
    public void onPause()
    {
        FutureUtil.cancelFuture(countriesFuture);
        // Cancelling before super stops a pending reply from building a fragment while the
        // activity is paused; onResumeFragments starts a fresh load.
        super.onPause();
    }

    @Override
    public void onResumeFragments()
    {
        super.onResumeFragments();
        loadCountries(countryCode);
    }

    public static void showFragment(SelectCountryActivity activity, Fragment fragment, String tag, boolean addToBackStack)
    {
        activity.replaceFragment(fragment, tag, addToBackStack);
    }

    public final void loadCountries(String code)
    {
        final String country = code;
        countriesFuture = ServerStatusManager.getAvailableCountries(country);

        // The wrapped future replaces the raw one in countriesFuture, so onPause cancels the same
        // future the callback listens on.
        final ListenableFuture<CountriesResponse> loadingFuture = FutureUtil.withLoadingDeferral(countriesFuture, () -> {
            updateKidModeSettings(false);
        });
        countriesFuture = loadingFuture;

        FluentFuture.from(loadingFuture).addCallback(new AbstractUICallback<CountriesResponse>(SelectCountryActivity.this)
        {
            @Override
            public void doOnSuccess(CountriesResponse countriesResponse)
            {
                final ArrayList<String> countries = new ArrayList<>();
                final Set<String> countrySet = new HashSet<>();
                // Only codes that Locale knows as ISO countries are kept, and the server's order
                // is preserved; unknown codes are dropped without notice.
                Collections.addAll(countrySet, Locale.getISOCountries());

                for (String countryCode : countriesResponse.getCountryCodes())
                {
                    if (countrySet.contains(countryCode))
                    {
                        countries.add(countryCode);
                    }
                }
                // Passing false keeps the list off the back stack, so each resume replaces it
                // rather than stacking another copy.
                showFragment(SelectCountryActivity.this, SelectCountryFragment.newInstance(countries), SelectCountryFragment.TAG, false);
            }

            @Override
            public void doOnFailure(Throwable t)
            {
                // If loading the countries for the default country failed, then set up the fallbacks.
                if (country.equals(countryCode))
                {
                    // Try the fallback countries, with US first if the default country is one of them.
                    fallbackCountries = new LinkedList<>(ServerUtil.chinaCountries);
                    // For example, with a fallback list of [A, B] and a starting country of A, the
                    // queue becomes [US, B]. Later failures are for other countries, so the queue
                    // is not rebuilt.
                    if (fallbackCountries.contains(countryCode))
                    {
                        fallbackCountries.remove(countryCode);
                        fallbackCountries.addFirst(Locale.US.getCountry());
                    }
                }

                if (fallbackCountries != null && fallbackCountries.size() > 0)
                {
                    // This local hides the field; each retry removes one entry, so the retries end
                    // once the queue is empty.
                    final String countryCode = fallbackCountries.removeFirst();
                    loadCountries(countryCode);
                }
                else
                {
                    // This is reached when the starting country fails and no fallback is left, or
                    // when the last fallback fails.
                    ConfirmationDialogFragment.showRequestMessage(getSupportFragmentManager(), TAG, finishRequestCode, getString(R.string.cannot_complete_request_title), getString(R.string.cannot_complete_request_message), getString(R.string.lbl_ok));
                }
            }
        }, MoreExecutors.directExecutor());
    }
}
