/*
 * Shows the terms screen, where the license checkbox gates the Next button, then continues
 * sign-in. When SignInManager can auto sign in, Next uses the opt-in status or privacy consent
 * published through its live data, or shows a loading view until one arrives. Otherwise Next opens
 * UserSignInActivity, or shows an error banner when offline. The observers registered in
 * onViewCreated act on the same live data only after Next was clicked. The consent screen's result
 * returns through onActivityResult to SignInManager.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.response.family.ConsentContent;
import com.garmin.android.apps.vivokid.network.response.family.GetOptInStatusResponse;
import com.garmin.android.apps.vivokid.ui.consent.PrivacyConsentActivity;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.more.settings.LegalDocumentActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity;
import app.signin.PrivacyPolicyClickListener;
import app.signin.SignInManager;
import app.util2.FutureResult;
import app.util2.FutureUtil;

import app.util.CommonUtils;

public class TermsOfUseFragment extends Fragment {

    public static final String termsOfUseFragmentTag =
            TermsOfUseFragment.class.getSimpleName();

    public UserWelcomeActivity.SignInOption signInOption;

    public Button nextButton;

    /**
     * Mirrors the checkbox and alone decides whether Next is enabled.
     */
    public boolean licenseAccepted;
    public View contentView;
    public View loadingView;

    /**
     * Set on the first Next click and kept in saved state; until then both live data observers
     * ignore whatever value they receive.
     */
    public boolean clickedNext = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UserWelcomeActivity activity = (UserWelcomeActivity) getActivity();
        if (activity == null) {
            return;
        }

        // Only the consent screen's result, started with the activity's initialRequestCode, is
        // forwarded; other results fall through.
        if (requestCode == activity.initialRequestCode) {
            SignInManager.onPrivacyConsentResult(resultCode);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);

        // The retained instance keeps its fields across configuration changes, and the saved
        // bundle restores them when the fragment is recreated from state.
        setRetainInstance(true);
        // Saved state takes priority over arguments. The license and click flags come only from
        // saved state, so a new fragment starts with both false.
        if (savedInstance != null) {
            signInOption = (UserWelcomeActivity.SignInOption) savedInstance.getSerializable("SIGN_IN_OPTION_KEY");
            // These keys, spelling included, must match those written in onSaveInstanceState.
            licenseAccepted = savedInstance.getBoolean("LISCENSE_AGREEMENT_KEY");
            clickedNext = savedInstance.getBoolean("CLICKED_NEXT_KEY");
        } else if (getArguments() != null){
            signInOption = (UserWelcomeActivity.SignInOption) getArguments().
                    getSerializable("SIGN_IN_OPTION_KEY");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_terms_of_use, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, toolbar up included, acts as a back press and is reported as handled.
        getActivity().onBackPressed();
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle bundleToStore) {
        bundleToStore.putSerializable("SIGN_IN_OPTION_KEY", signInOption);
        bundleToStore.putBoolean("LISCENSE_AGREEMENT_KEY", licenseAccepted);
        bundleToStore.putBoolean("CLICKED_NEXT_KEY", clickedNext);
        super.onSaveInstanceState(bundleToStore);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AbstractToolbarActivity)getActivity()).initSetupToolbar(
                getString(R.string.parents), R.drawable.ic_back_android_blue);

        contentView = view.findViewById(R.id.terms_of_use_content);
        loadingView = view.findViewById(R.id.terms_of_use_loading_view);
        // Content shows first; the loading view appears only while Next waits for SignInManager
        // data.
        setLoading(false);

        nextButton = view.findViewById(R.id.terms_of_use_next_btn);
        nextButton.setOnClickListener(v -> {
            clickedNext = true;

            // Auto signin if already logged in
            if (SignInManager.INSTANCE.canAutoSignIn()) {
                FutureResult<GetOptInStatusResponse> optInStatus = SignInManager.optInStatusLiveData.getValue();
                if (optInStatus != null) {
                    onOptInStatus(optInStatus);
                    return;
                }

                UserWelcomeActivity activity = (UserWelcomeActivity) getActivity();
                ConsentContent consentContent = SignInManager.privacyConsentLiveData.getValue();
                if (consentContent != null && activity != null) {
                    startActivityForResult(PrivacyConsentActivity.createIntent(getContext(),
                                                                               consentContent,
                                                                               true,
                                                                               SignInManager.userToken,
                                                                               SignInManager.userTokenSecret),
                                           activity.initialRequestCode);
                    return;
                }

                setLoading(true);
                return;
            }

            // Handle non-auto sign-in
            if (!FutureUtil.isNetworkConnected(getActivity())) {
                ((AbstractBannerActivity)getActivity()).showErrorBanner(getString(R.string.txt_no_internet_connection));
            } else {
                startActivity(UserSignInActivity.Companion.getStartIntent(getActivity(), signInOption));
            }
        });


        View licenseAgreementItem = view.findViewById(R.id.terms_of_use_license_agreement_item);
        licenseAgreementItem.setOnClickListener(v -> LegalDocumentActivity.start(getContext(),
                                                                                 LegalDocumentActivity.LegalPage.APP_EULA,
                                                                                 false));

        ((TextView) licenseAgreementItem.findViewById(R.id.item_terms_of_use_item_description))
                .setText(R.string.read_and_agree_to_eula);

        CheckBox checkbox = licenseAgreementItem.findViewById(R.id.item_terms_of_use_checkbox);
        // Restores the checkbox from the saved flag after recreation.
        checkbox.setChecked(licenseAccepted);
        checkbox.setOnCheckedChangeListener((checkboxView, isChecked) -> {
            licenseAccepted = isChecked;
            updateNextButtonState();
        });

        ((TextView) view.findViewById(R.id.terms_of_use_info_2))
                    .setText(getString(R.string.garmin_takes_your_privacy_seriously, getString(R.string.app_name)));

        View privacyPolicyItem = view.findViewById(R.id.terms_of_use_privacy_policy_item);
        privacyPolicyItem.setOnClickListener(new PrivacyPolicyClickListener(this));

        // Sets Next's initial state, so it starts disabled unless the box was restored as checked.
        updateNextButtonState();

        // Registered with this fragment as lifecycle owner; after Next, a null opt-in status is
        // treated as still loading.
        CommonUtils.reObserve(SignInManager.optInStatusLiveData, this, optInStatus -> {
            if (!clickedNext) {
                return;
            }

            if (optInStatus == null) {
                setLoading(true);
            } else {
                onOptInStatus(optInStatus);
            }
        });

        // Starts the consent screen with the stored user token and secret; its result comes back
        // through onActivityResult.
        CommonUtils.reObserve(SignInManager.privacyConsentLiveData, this, consentContent -> {
            if (!clickedNext) {
                return;
            }

            UserWelcomeActivity activity = (UserWelcomeActivity) getActivity();
            if (consentContent == null || activity == null) {
                return;
            }

            startActivityForResult(PrivacyConsentActivity.createIntent(getContext(),
                                                                       consentContent,
                                                                       true,
                                                                       SignInManager.userToken,
                                                                       SignInManager.userTokenSecret),
                                   activity.initialRequestCode);
        });
    }

    /**
     * On error it shows the generic error unless one is already showing, goes back, and retries
     * sign-in with stored credentials. On success, navigation is left to SignInManager.
     */
    public final void onOptInStatus(FutureResult<GetOptInStatusResponse> response) {
        if (response.error != null) {
            ConfirmationDialogFragment.showGenericErrorIfNotShowing(getFragmentManager(), getContext());
            getActivity().onBackPressed();
            SignInManager.INSTANCE.signInWithStoredCredentials();
        } else {
            SignInManager.INSTANCE.navigateAfterSignIn(getActivity());
        }
    }

    /**
     * Switches between the loading view and the content, and passes the inverse of isLoading to
     * the activity's setCoinsUpdated.
     */
    public final void setLoading(boolean isLoading) {
        ((AbstractToolbarActivity) getActivity()).setCoinsUpdated(!isLoading);
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        contentView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    public final void updateNextButtonState() {
        nextButton.setEnabled(licenseAccepted);
    }
}
