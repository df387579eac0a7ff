/*
 * Confirms a found unlock code and redeems it for a unit. The code, unit id and map name come from
 * the intent built by createIntent. The register button starts the redeem request, and a callback
 * on that future either shows an error dialog or finishes with RESULT_OK. The cancel button
 * finishes with result code 1, and RegisterActivity reads these two codes to decide whether to
 * close too. A redeem still pending when the activity stops is cancelled.
 */
package com.garmin.android.apps.vivokid.ui.melmerel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.manager.OmtVoucherManager;
import com.garmin.android.apps.vivokid.network.response.voucher.ActivatedDownloadable;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import app.util.CommonUtils;

import app.util2.FutureUtil;

import java.util.Locale;

import retrofit2.adapter.guava.HttpException;

public class RegisterFoundActivity extends AbstractBannerActivity
{
    /**
     * Latest redeem request; it is replaced on each register click and cancelled in onStop.
     */
    public ListenableFuture redeemFuture;
    public String code;
    /**
     * Stays 0 when the intent lacks the extra.
     */
    public long unitId;
    public View loadingView;
    public View layoutView;

    public final void showLoading(boolean isLoading)
    {
        setCoinsUpdated(!isLoading);

        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        layoutView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_found);
        initHeaderToolbar(getString(R.string.code_found), R.drawable.ic_back_android);
        loadingView = findViewById(R.id.register_found_loading_fragment);
        layoutView = findViewById(R.id.register_found_layout);

        // Runs before the intent is read, so the form is visible from the start.
        showLoading(false);

        Intent intent = getIntent();
        if (intent != null)
        {
            code = intent.getStringExtra("codeBundleKey");
            unitId = intent.getLongExtra("unitIdBundleKey", 0);

            TextView mapNameView = findViewById(R.id.register_found_map_name);
            // The map name is only displayed; it is not sent with the redeem request.
            mapNameView.setText(intent.getStringExtra("mapNameBundleKey"));
        }

        findViewById(R.id.register_found_register_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                Locale locale = CommonUtils.getCurrentLocale(RegisterFoundActivity.this);
                // The locale goes to the request in underscore form. Showing the loading view is
                // passed to withLoadingDeferral as a callback rather than done at once.
                redeemFuture =
                        FutureUtil
                                .withLoadingDeferral(OmtVoucherManager.redeemVoucher(code,
                                                                                     unitId,
                                                                                     CommonUtils.toUnderscoreFormat(
                                                                                             locale)),
                                                     () -> {
                                                         showLoading(true);
                                                     });
                // directExecutor runs the callback on whatever thread completes the future, with
                // no extra thread switch.
                FluentFuture.from(redeemFuture).addCallback(new AbstractUICallback<ActivatedDownloadable>(
                        RegisterFoundActivity.this)
                {
                    @Override
                    public void doOnFailure(
                            final Throwable t)
                    {
                        showLoading(false);

                        // Failures that are not HTTP errors only restore the form and show no
                        // dialog.
                        if (t instanceof HttpException)
                        {
                            // A 403 from redeeming means the code was already used. It gets the
                            // same message RegisterActivity shows for vouchers already redeemed.
                            if (((HttpException) t).code() == 403)
                            {
                                //This code has already been used
                                ConfirmationDialogFragment.showMessageWithPositive(getSupportFragmentManager(),
                                                                                   getString(
                                                                                           R.string.invalid_code_title),
                                                                                   getString(
                                                                                           R.string.that_code_has_already),
                                                                                   getString(
                                                                                           R.string.lbl_ok));
                            }
                            else
                            {
                                ConfirmationDialogFragment
                                        .showGenericErrorIfNotShowing(
                                                getSupportFragmentManager(), RegisterFoundActivity.this);
                            }
                        }
                    }

                    @Override
                    public void doOnSuccess(
                            final ActivatedDownloadable result)
                    {

                        showLoading(false);
                        // RegisterActivity, which started this screen for a result, passes
                        // RESULT_OK on to its own caller and closes.
                        setResult(RESULT_OK);
                        finish();

                    }
                }, MoreExecutors.directExecutor());
            }
        });

        findViewById(R.id.register_found_cancel_button).setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(final View v)
                    {
                        // finish the activity and user will be taken back to the activity that invoked
                        // this activity
                        setResult(1);
                        // RegisterActivity treats result code 1 as a cancel and responds by
                        // closing with RESULT_CANCELED.
                        finish();
                    }
                });
    }

    @Override
    public void onStop()
    {
        if (redeemFuture != null)
        {
            // Passing true allows a running request to be interrupted, so a redeem that has not
            // finished when the screen stops is abandoned.
            redeemFuture.cancel(true);
        }

        super.onStop();
    }

    public static Intent createIntent(Context context, String code, long unitId, String mapName)
    {
        // These keys must match the ones read in onCreate for the code, the unit id and the map
        // name.
        Intent intent = new Intent(context, RegisterFoundActivity.class);
        intent.putExtra("codeBundleKey", code);
        intent.putExtra("unitIdBundleKey", unitId);
        intent.putExtra("mapNameBundleKey", mapName);
        return intent;
    }
}
