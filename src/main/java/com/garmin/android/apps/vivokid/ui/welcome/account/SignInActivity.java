/*
 * Hosts the web sign-in page in a UserSignInWebFragment and turns its page events into a sign-in
 * call. onCreate reads the sign-in option from the launching intent, prepares the shared loading
 * dialog and shows the web fragment. Each URL the page loads reaches onPageEvent; once a ticket
 * parameter appears, it swaps the page for a local loading page and hands a preauthorized URL to
 * SignInCaller. SignInCaller reports back through authSuccess, which passes the token and secret
 * to SignInManager, or through authFailure, which reloads a fresh web fragment and may show an
 * error dialog. Back and up presses first try to step back in the web history.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.models.account.SignInDto;
import com.garmin.android.apps.vivokid.network.SignInCaller;
import com.garmin.android.apps.vivokid.network.response.UserProfileDto;
import app.signin.SignInManager;
import app.signin.WebPageListener;
import app.ui.listdialog.ListDialog;
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity;
import app.util2.FutureUtil;
import com.garmin.android.apps.vivokid.util.Logging;
import com.garmin.android.apps.vivokid.util.ServerUtil;
import com.google.common.util.concurrent.ListenableFuture;

import app.util.CommonUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Base class for sign-in activities, which load the sign-in page in a {@link UserSignInWebFragment}.
 */
public abstract class SignInActivity extends AbstractFragmentActivity
        implements SignInCaller.SignInCallsInterface, WebPageListener {

    /**
     * Read from the "signInOptionKey" extra in onCreate, then passed to every web fragment this
     * activity creates and to each sign-in call.
     */
    public UserWelcomeActivity.SignInOption signInOption;

    /**
     * Chooses the message and buttons of the dialog built in showAuthErrorDialog; authFailure
     * filters out NO_ERROR, so that case is never reached from there.
     */
    public enum DialogType {
        NO_ERROR,
        GENERIC_ERROR,
        NO_DISPLAY_NAME,
        NETWORK_TIMEOUT,
    }

    /**
     * Created once in onCreate and shared by page events and auth callbacks; it is not cancelable,
     * so the user cannot dismiss it, while authFailure and onStop hide it through
     * dismissLoadingDialog.
     */
    public ProgressDialog loadingDialog;
    /**
     * Holds the last created error dialog so showAuthErrorDialog does not stack a second one while
     * the first is still showing.
     */
    public Dialog errorDialog;

    public SignInCaller signInCaller;
    /**
     * Cancelled through FutureUtil in onStop.
     */
    public ListenableFuture<UserProfileDto> userProfileFuture;

    @Override
    public boolean isPageReady() {
        // Ready means an active network exists and is connected; onPageEvent and the web
        // fragment's touch listener both use this as their gate.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nw = cm.getActiveNetworkInfo();
        return nw != null && nw.isConnected();
    }


    @Override
    public void authFailure(DialogType errorType, String title,
                            String message, String requestName) {
        Logging.d(this, "authFailure: " + requestName);
        dismissLoadingDialog();
        // A new web fragment replaces the current one, so the user starts again from a freshly
        // loaded sign-in page rather than the local loading page shown after a ticket was
        // captured.
        replaceFragment(UserSignInWebFragment.newInstance(signInOption), UserSignInWebFragment.signInFragmentTag, false);
        // No dialog appears when the activity is finishing, when there is no error, or when title
        // or requestName is null. requestName fills the message parameter of showAuthErrorDialog,
        // which only logs it.
        if (!isFinishing() &&
                errorType != DialogType.NO_ERROR &&
                title != null &&
                requestName != null
        ) {
            showAuthErrorDialog(errorType, title, requestName);
        }
    }

    @Override
    public void authSuccess(boolean isSignUp, SignInDto signInResponse) {
        // Hands the returned token and secret to SignInManager, which takes over from here.
        SignInManager.INSTANCE.signIn(signInResponse.getToken(), signInResponse.getSecret(), true);
    }

    public void showAuthErrorDialog(DialogType errorType, String title, String message) {
        Logging.d(this, message);

        AlertDialog.Builder builder = new AlertDialog.Builder(SignInActivity.this);
        // The default OK button; the NO_DISPLAY_NAME case replaces it with an Open button and adds
        // Cancel.
        builder.setPositiveButton(R.string.lbl_ok, (dialog, id) -> dialog.dismiss());

        // NO_ERROR and GENERIC_ERROR share the generic problem text with the app name filled in;
        // the other two cases show the caller's title as the message.
        switch (errorType) {
            case NO_ERROR:
                builder.setMessage(getString(R.string.txt_problem_siging_in, getString(R.string.app_name)));
                break;
            case GENERIC_ERROR:
                builder.setMessage(getString(R.string.txt_problem_siging_in, getString(R.string.app_name)));
                break;
            case NO_DISPLAY_NAME:
                builder.setMessage(title);
                builder.setPositiveButton(R.string.lbl_open, (dialog,id) -> {
                    dialog.dismiss();
                    // Builds the connect site's sign-in page from ServerUtil's connect URL plus
                    // "signin" and opens it through CommonUtils.
                    String signInURL = ServerUtil.getConnectUrl() + "signin";
                    CommonUtils.openUrlSimple(this, Uri.parse(signInURL));
                });
                builder.setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss());
                break;
            case NETWORK_TIMEOUT:
                builder.setMessage(title);
                break;
        }

        // Only one error dialog shows at a time; a failure that arrives while one is up is dropped
        // and its builder is discarded.
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = builder.create();
            errorDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        Logging.d(this, "dismissLoadingDialog");

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns true if the currently shown WebView was able to go back in history; false otherwise
     */
    public boolean canGoBackInWeb() {
        UserSignInWebFragment f = (UserSignInWebFragment) getSupportFragmentManager()
                .findFragmentByTag(UserSignInWebFragment.signInFragmentTag);
        // Checked in order: with no fragment, or with the web view on its start page, no web step
        // is taken. Otherwise goBackIfPossible both tests and performs the step, so true means the
        // web view has already moved back.
        return f != null && !f.isOnSignInPage() && f.goBackIfPossible();
    }

    /**
     * {@inheritDoc}
     * <br>
     * Allows {@link UserSignInWebFragment} (and implementers) to intercept back press to allow in-web navigation
     * if an item in web history can be navigated to.
     */
    @Override
    public void onBackPressed() {
        // The activity's own back handling runs only when the web view did not consume the press.
        if (!canGoBackInWeb()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The option comes from createIntent's extra; an intent without that extra yields a null
        // option, not this exception.
        if (intent != null) {
            signInOption =
                    (UserWelcomeActivity.SignInOption) intent.getSerializableExtra("signInOptionKey");
        } else {
            throw new IllegalStateException("SignInActivity must have a sign-in type.");
        }

        // Initialize tools
        signInCaller = new SignInCaller(this, this);
        // The dialog must exist before the fragment loads, because page events arriving later call
        // setMessage and show on it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getText(R.string.loading));
        loadingDialog.setCancelable(false);
        replaceFragment(UserSignInWebFragment.newInstance(signInOption), UserSignInWebFragment.signInFragmentTag, false);
    }

    /**
     * {@inheritDoc}
     * <br>
     * Allows {@link UserSignInWebFragment} (and implementers) to intercept navigation to allow in-web navigation
     * if an item in web history can be navigated to.
     */
    @Override
    public boolean onNavigateUp() {
        // Up navigation is refused when a web back step was taken; otherwise the default up
        // behaviour decides.
        return !canGoBackInWeb() && super.onNavigateUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The current fragment gets the menu item first, so UserSignInWebFragment's web back
        // handling runs before the activity's.
        Fragment fragment = getCurrentFragment();
        if (fragment != null && fragment.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen cancels any pending profile request and hides the loading dialog, so
        // neither outlives the visible activity.
        FutureUtil.cancelFuture(userProfileFuture);
        dismissLoadingDialog();
    }

    /**
     * Creates a generic {@code Intent} for launching a sign-in activity with the sign-in option.
     * @param signInActivityClass The activity class the {@link Intent} launches
     * @param context The {@link Context} to tie the {@link Intent} to
     * @param signInOption the sign-in option to use for the launched activity
     */
    public static Intent createIntent(Class<?> signInActivityClass,
                                      Context context,
                                      UserWelcomeActivity.SignInOption signInOption) {

        Intent intent = new Intent(context, signInActivityClass);
        // This key must match the one onCreate reads.
        intent.putExtra("signInOptionKey", signInOption);

        return intent;
    }

    /**
     * Called when the web fragment judges the installed WebView unsupported; it offers the store
     * page of the system WebView package or a help page.
     */
    @Override
    public void onRetry() {
        // The string resource IDs double as button identifiers, and the click handler compares
        // which against the same IDs.
        List<Integer> buttonLabels = Arrays.asList(R.string.open_play_store, R.string.learn_more);
        String message = new StringBuilder(getString(R.string.update_webview_message, getString(R.string.app_name))).append("\n\n")
                .append(getString(R.string.update_webview_message2)).toString();
        new ListDialog(this, getString(R.string.update_required),
                message, buttonLabels, false, ((dialog, which) -> {
            switch (which) {
                case R.string.open_play_store:
                    CommonUtils.openStore(this, "com.google.android.webview");
                    break;
                case R.string.learn_more:
                    CommonUtils.openUrlSimple(this, Uri.parse("https://support.example/faq/update-webview"));
                    break;
            }
        })).show();
    }

    /**
     * Called from onPageEvent when no network is connected; onPageEvent catches and logs an
     * IllegalStateException thrown here.
     */
    public abstract void showSignInFragment();

    @Override
    public void onPageEvent(String originStr, WebView v, String url) {
        // Without a connected network none of the URL handling runs, and the subclass shows its
        // sign-in fragment instead.
        if (isPageReady()) {
            // The sign-in ticket is a credential, so its value is kept out of the log
            Logging.d(this, originStr + ":" + url.replaceAll("ticket=[^&]*", "ticket=<redacted>"));
            // A URL carrying a ticket marks a finished web sign-in. The page is swapped for a
            // bundled loading page, and the ticket is exchanged through SignInCaller.
            if (url.contains("ticket=")) {
                try {
                    loadingDialog.setMessage(getResources().getString(R.string.txt_signing_in));
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    v.loadUrl("file:///android_asset/sso/signin_loading.html");
                    WebSettings webSettings = v.getSettings();
                    webSettings.setUseWideViewPort(false);
                    String urlSplit[] = url.split("[?&]ticket=");
                    String loginUrl = urlSplit[0];
                    String ticket = urlSplit[1];
                    String fqUrl = ServerUtil.getConnectApiUrl() + "oauth-service/oauth/preauthorized?ticket=" + ticket + "&login-url=" + loginUrl;
                    signInCaller.signIn(fqUrl, signInOption);
                } catch (Exception e) {
                    // Any failure in this block is only logged as a warning.
                    Logging.w(this, e.getMessage());
                }
            } else if (url.contains("x_provider=")) {
                if (url.contains("yahoo")) {
                    WebSettings webSettings = v.getSettings();
                    webSettings.setUseWideViewPort(true);
                }
                String tempUrlSplit1[] = url.split("x_provider=");
                String providerTemp = tempUrlSplit1[1].split("&")[0];
                providerTemp = providerTemp.substring(0, 1).toUpperCase(Locale.ENGLISH) + providerTemp.substring(1);

                Toast toast = Toast.makeText(this,
                        getResources().getString(R.string.txt_contacting) + " " + providerTemp + "...", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            } else if (url.contains("yahoo.com")) {
                WebSettings webSettings = v.getSettings();
                webSettings.setUseWideViewPort(true);
            }

            // These checks run regardless of the branches above. A denial steps three entries back
            // in web history and a refusal steps two, each with the loading dialog showing the
            // return message.
            if (url.contains("&denied=")) {
                String loadingMsg = getResources().getString(R.string.txt_return_from_oauth, getResources().getString(R.string.app_name));
                loadingDialog.setMessage(loadingMsg);
                loadingDialog.show();
                v.goBackOrForward(-3);

            } else if (url.contains("oauth_problem=user_refused")) {
                String loadingMsg = getResources().getString(R.string.txt_return_from_oauth, getResources().getString(R.string.app_name));
                loadingDialog.setMessage(loadingMsg);
                loadingDialog.show();
                v.goBackOrForward(-2);
            }
        } else {
            try {
                showSignInFragment();
            } catch (IllegalStateException ex) {
                Logging.w(this, "We are ignoring this IllegalStateException because there is no way to avoid it if savedInstanceState has already been called (not sure how!)");
            }
        }
    }
}
