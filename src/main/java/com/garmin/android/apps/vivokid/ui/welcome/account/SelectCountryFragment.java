/*
 * Shows the country codes passed in its arguments as a vertical list, using CountryListAdapter.
 * newInstance puts the list into the arguments Bundle. onCreateView reads it back before
 * onViewCreated sets the host toolbar and builds the RecyclerView, which is scrolled so the
 * adapter's selected row shows.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity;

import app.signin.CountryListAdapter;

import java.util.ArrayList;

public class SelectCountryFragment extends Fragment
{
    public final static String TAG = SelectCountryFragment.class.getSimpleName();
    /**
     * The list is stored in the fragment arguments, which the framework keeps when it recreates
     * the fragment, so no separate saved-state handling is needed.
     */
    private static final String SAVE_STATE_COUNTRY_LIST = "countryListKey";

    public ArrayList<String> countryList;
    public RecyclerView recyclerView;

    public static SelectCountryFragment newInstance(ArrayList<String> countryList)
    {
        Bundle args = new Bundle();
        args.putStringArrayList(SAVE_STATE_COUNTRY_LIST, countryList);
        SelectCountryFragment fragment = new SelectCountryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // countryList stays null when there are no arguments, and that null is handed to the
            // adapter.
            countryList = bundle.getStringArrayList(SAVE_STATE_COUNTRY_LIST);
        }

        return inflater.inflate(R.layout.fragment_select_country, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be an AbstractToolbarActivity; any other host throws
        // ClassCastException here.
        AbstractToolbarActivity activity = (AbstractToolbarActivity) getActivity();
        activity.initSetupToolbar(getString(R.string.authentication_domain), R.drawable.ic_back_android_blue);

        recyclerView = view.findViewById(R.id.select_country_recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        final CountryListAdapter adapter = new CountryListAdapter(this, countryList);
        recyclerView.setAdapter(adapter);
        // The list starts at the adapter's selectedIndex, so the selected country is visible
        // without scrolling.
        recyclerView.scrollToPosition(adapter.selectedIndex);
    }

}
