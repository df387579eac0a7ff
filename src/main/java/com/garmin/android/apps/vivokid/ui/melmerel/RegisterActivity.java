/*
 * Takes an unlock code for a unit and checks it before registering. The continue button sends the
 * code to the view model. The voucher result, watched from onResume, either shows an error dialog
 * or opens RegisterFoundActivity for a result. That screen's outcome decides whether this one
 * closes: RESULT_OK is passed on to the caller, result code 1 from its cancel button closes with
 * RESULT_CANCELED, and any other result, such as going back there, leaves this screen open for
 * another code.
 */
package com.garmin.android.apps.vivokid.ui.melmerel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.response.voucher.ActivatedDownloadable;
import com.garmin.android.apps.vivokid.network.response.voucher.VoucherInformation;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;
import com.garmin.android.apps.vivokid.util.concurrent.GarminStoreUtil;

import app.util.CommonUtils;

import app.ui.widgets.SimpleTextWatcher;

import retrofit2.adapter.guava.HttpException;

public class RegisterActivity extends AbstractBannerActivity
{

    /**
     * Unit identifier from the intent. It stays 0 when the extra is missing and is passed to the
     * next screen with the code.
     */
    public long unitId;

    public final int changeRegisterRequestCode = nextRequestCode();

    public TextView unlockCodeView;
    /**
     * Last submitted code. It is kept in the instance state because onVoucherResult passes it to
     * the next screen and may run after the activity is recreated.
     */
    public String unlockCode;
    public Button continueButton;
    public View loadingView;
    public View layoutView;

    public RegisterViewModel viewModel;

    public static Intent createIntent(Context context,  long unitId)
    {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("unitIdBundleKey", unitId);
        return intent;
    }

    /**
     * Shows either the loading view or the form, never both; setCoinsUpdated gets the opposite of
     * the loading flag.
     */
    public final void showLoading(boolean isLoading)
    {
        setCoinsUpdated(!isLoading);

        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        layoutView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        // The superclass handles every request first; only this activity's own request code is
        // handled below.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == changeRegisterRequestCode)
        {
            if (resultCode == RESULT_OK)
            {
                setResult(RESULT_OK);
                finish();
            }
            else if (resultCode == 1)
            {
                // Result code 1 comes from the cancel button of RegisterFoundActivity. Any other
                // code falls through and keeps this screen open.
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(RegisterViewModel.class);

        Intent intent = getIntent();
        if (intent != null)
        {
            unitId = intent.getLongExtra("unitIdBundleKey", 0);
        }
        if (savedInstanceState != null)
        {
            unlockCode = savedInstanceState.getString("UNLOCK_CODE_KEY");
        }
        setContentView(R.layout.activity_register);
        initHeaderToolbar(getString(R.string.register), R.drawable.ic_back_android);
        loadingView = findViewById(R.id.register_loading_fragment);
        layoutView = findViewById(R.id.register_layout);
        unlockCodeView = findViewById(R.id.register_unlock_code);
        continueButton = findViewById(R.id.register_continue_button);

        // Enable registration button if there is text in the text view
        unlockCodeView.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count)
            {
                // Checked on every edit, so clearing the field disables continue again.
                continueButton.setEnabled(s.length() > 0);
            }
        });

        showLoading(false);

        continueButton.setOnClickListener(v -> {

            // Call for voucher
            unlockCode = unlockCodeView.getText().toString();
            // Only the code is read here. The voucher request and the loading state are driven by
            // the view model and handled in onResume.
            viewModel.submitUnlockCode(unlockCode);

        });

        Button  shopButton = findViewById(R.id.register_shop_button);
        // Hidden in kid mode, so the store cannot be opened from there.
        shopButton.setVisibility(CommonUtils.isKidMode() ? View.GONE : View.VISIBLE);
        shopButton.setOnClickListener(v -> {
            GarminStoreUtil.StoreLauncher
                    .openStore(RegisterActivity.this,
                       GarminStoreUtil.StoreType.VivofitJrBand,
                       "shop_for_accessory_bands",
                       GarminStoreUtil.AppSection.MelmeRel);
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();

        CommonUtils.reObserve(viewModel.getVoucherResult(), this, result -> {
            if (result != null)
            {
                // Loading is switched off before the result is handled, so the form is visible
                // under any dialog.
                viewModel.postLoading(false);
                onVoucherResult(result.result, result.error);
                viewModel.clearResult();
            }
        });

        CommonUtils.reObserve(viewModel.getLoading(), this, loading -> {
            if (loading == null)
            {
                showLoading(false);
            }
            else
            {
                showLoading(loading);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        outState.putString("UNLOCK_CODE_KEY", unlockCode);
        super.onSaveInstanceState(outState);
    }

    public void onVoucherResult(VoucherInformation voucher, Throwable error)
    {
        // A null voucher with no error also counts as a failure. Only a 404 HTTP error gets the
        // invalid-code message; every other failure gets the generic dialog.
        if (error != null || voucher == null)
        {
            if (error instanceof HttpException && (((HttpException) error).code()) == 404)
            {
                // 404 - code not found
                ConfirmationDialogFragment.showMessageWithPositive(getSupportFragmentManager(),
                                                                   getString(
                                                                           R.string.invalid_code_title),
                                                                   getString(
                                                                           R.string.dialog_reports_invalid_code),
                                                                   getString(R.string.lbl_ok));
            }
            else
            {
                ConfirmationDialogFragment
                        .showGenericErrorIfNotShowing(
                                getSupportFragmentManager(), this);
            }
        }
        else
        {
            if (voucher.getIsAlreadyRedeemed())
            {
                //This code has already been used
                ConfirmationDialogFragment.showMessageWithPositive(getSupportFragmentManager(),
                                                                   getString(
                                                                           R.string.invalid_code_title),
                                                                   getString(
                                                                           R.string.that_code_has_already),
                                                                   getString(R.string.lbl_ok));
            }
            else
            {
                // Expects at least one product, with the first one an ActivatedDownloadable. Its
                // name is shown as the map name on the next screen.
                String mapName = ((ActivatedDownloadable) voucher.getProducts().get(0)).getName();
                Intent intent = RegisterFoundActivity.createIntent(RegisterActivity.this, unlockCode, unitId, mapName);
                // Started for a result with changeRegisterRequestCode, so onActivityResult decides
                // whether this screen closes.
                startActivityForResult(intent, changeRegisterRequestCode);
            }
        }
    }
}
