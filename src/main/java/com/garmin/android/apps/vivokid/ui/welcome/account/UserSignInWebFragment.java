/*
 * Builds the single-sign-on embed URL for sign-in or account creation and returns it from getUrl
 * for the web view of AbstractNavBackWebFragment. onCreate assembles the URL from the sign-in
 * option, the device language and the server country. onViewCreated installs a WebViewClient that
 * forwards every loaded resource URL to the host activity as a WebPageListener. On an SSL error,
 * the same client asks the listener to offer a WebView update when the installed version is judged
 * unsupported. Touches on the page are swallowed while the listener reports it is not ready.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import app.signin.WebPageListener;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.ui.controls.webview.AbstractNavBackWebFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity;
import com.garmin.android.apps.vivokid.util.ServerUtil;

import java.util.Locale;

public class UserSignInWebFragment extends AbstractNavBackWebFragment {

    /**
     * SignInActivity uses this tag to replace the fragment and to find it for web back steps.
     */
    public static final String signInFragmentTag = UserSignInWebFragment.class.getSimpleName();

    public UserWelcomeActivity.SignInOption signInOption;
    /**
     * The host activity, set in onAttach; it receives page events and retry requests and answers
     * readiness checks.
     */
    public WebPageListener signInListener;

    /**
     * Built once in onCreate and returned unchanged by getUrl.
     */
    public String signInUrl;

    /**
     * The option travels in the arguments bundle so it survives recreation; onCreate reads it back
     * under the same key.
     */
    public static UserSignInWebFragment newInstance(UserWelcomeActivity.SignInOption signInOption) {
        UserSignInWebFragment frag = new UserSignInWebFragment();
        Bundle args = new Bundle();
        args.putSerializable("signInBundleKey", signInOption);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public String getUrl() {
        return signInUrl;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A non-Activity context leaves signInListener null, and the WebViewClient callbacks then
        // skip their listener calls.
        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) context;
        try {
            // A failed cast is rethrown with a message naming the required interfaces.
            signInListener = (WebPageListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ProgressOverlayListener and UserAuthWebFragmentListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on arguments being present, which newInstance provides.
        signInOption = (UserWelcomeActivity.SignInOption) getArguments().
                getSerializable("signInBundleKey");

        String locale;
        String url = ServerUtil.getSsoUrl();
        StringBuilder sb = new StringBuilder(url);

        Context ctx = VivokidApp.getAppContext();
        // Reads the locale from the application context's configuration, not from the activity's.
        String lang = ctx.getResources().getConfiguration().locale.getLanguage();
        String country = ctx.getResources().getConfiguration().locale.getCountry();

        // Three Java language codes are mapped for the page: nb becomes no, iw becomes he, and zh
        // becomes zh_TW only for country TW. For example, Chinese with country HK yields zh.
        if ("nb".equals(lang)) {
            locale = "no";
        } else if ("zh".equals(lang)) {
            if(country.equals("TW")){
                locale = "zh_TW";
            } else {
                locale = "zh";
            }
        } else if ("iw".equals(lang)) {
            locale = "he";
        } else {
            locale = lang;
        }

        sb.append("sso/embed?clientId=YOUR_CLIENT_ID");
        sb.append("&locale=");
        sb.append(locale);
        sb.append("&reauth=true");
        sb.append("&embedWidget=true");
        sb.append("&mobile=true");
        sb.append("&displayNameShown=false");

        // SignIn hides account creation, while CreateAccount opens it directly with the opt-in and
        // location prompts shown and opt-in unchecked. Any other option adds neither set.
        if (signInOption == UserWelcomeActivity.SignInOption.SignIn) {
            sb.append("&createAccountShown=false");
        } else if (signInOption == UserWelcomeActivity.SignInOption.CreateAccount) {
            sb.append("&openCreateAccount=true");
            sb.append("&globalOptInShown=true");
            sb.append("&globalOptInChecked=false");
            sb.append("&locationPromptShown=true");
        }

        String _serverCountry = ServerUtil.getServerCountry();
        // A server country equal to Locale.CHINA's country code, CN, selects the -cn stylesheet; a
        // null country falls to the default stylesheet.
        if ((_serverCountry != null) && (_serverCountry.equals(Locale.CHINA.getCountry())))  {
            sb.append("&cssUrl=");
            sb.append(ServerUtil.getStaticUrl());
            sb.append("com.example.connect/ui/css/gauth-custom-gcm-vivojr-cn-v2.0-min.css");
        } else {
            sb.append("&cssUrl=");
            sb.append(ServerUtil.getStaticUrl());
            sb.append("com.example.connect/ui/css/gauth-custom-gcm-vivojr-v2.0-min.css");
        }

        signInUrl = sb.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up first steps back in web history. Only when that is not possible does it fall through
        // to the activity's back handling, which runs its own web check again.
        if (!goBackIfPossible()) {
            getActivity().onBackPressed();
        }
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Hides the keyboard when the fragment stops so it does not remain over the next screen.
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(webView.getWindowToken(), 0);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AbstractToolbarActivity) getActivity()).initSetupToolbar(
                signInOption == UserWelcomeActivity.SignInOption.CreateAccount ?
                        getString(R.string.create_garmin_account) :
                        getString(R.string.sign_in_with_connect),
                R.drawable.ic_back_android_blue);

        // Adds a top margin to the fragment root; the cast assumes the container supplies margin
        // layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = (int) getResources().getDimension(R.dimen.standardPartialMargin);
        view.setLayoutParams(params);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView v, String url) {
                // SignInActivity uses this origin string only as a log prefix.
                String origin = (signInOption == UserWelcomeActivity.SignInOption.CreateAccount ?
                        "create-acount" : "sign-in load resource");

                if (signInListener != null) {
                    signInListener.onPageEvent(origin, v, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // SSO pages without a ticket get wide viewport off; SignInActivity turns it on for
                // certain provider pages.
                if (url.contains(ServerUtil.getSsoUrl()) && !url.contains("ticket=")) {
                    view.getSettings().setUseWideViewPort(false);
                }

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                           SslError sslError) {
                // The superclass handling runs first; the check below only decides whether to
                // prompt for a WebView update.
                super.onReceivedSslError(webView, sslErrorHandler, sslError);

                boolean isSignInWebViewSupported = true;

                if (getActivity() != null) {

                    PackageManager pm = getActivity().getPackageManager();
                    PackageInfo packageInfo = null;

                    // Lookups try the platform WebView, then the Google WebView, then Chrome,
                    // stopping at the first one installed. If none is found, the WebView is
                    // treated as supported.
                    try {
                        packageInfo = pm.getPackageInfo("com.android.webview", 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    if (packageInfo == null) {
                        try {
                            packageInfo = pm.getPackageInfo("com.google.android.webview", 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    if (packageInfo == null) {
                        try {
                            packageInfo = pm.getPackageInfo("com.android.chrome", 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    if (packageInfo != null) {

                        // Sign-in is treated as unsupported on WebView versions 53 and 54.
                        boolean webViewVersionStartWith = packageInfo.versionName.startsWith("53") ||
                                packageInfo.versionName.startsWith("54");

                        if (webViewVersionStartWith) {
                            isSignInWebViewSupported = false;
                        }
                    }
                }

                if (!isSignInWebViewSupported) {
                    if (signInListener != null) {
                        signInListener.onRetry();
                    }
                }
            }
        });

        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The web view keeps neither form data nor passwords entered on the sign-in page.
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);

        // Returning true consumes the touch, so the page ignores input while the listener reports
        // no connected network.
        webView.setOnTouchListener((view1, motionEvent) -> {
            if (!signInListener.isPageReady()) {
                return true;
            }

            return false;
        });

        initWebChromeClient();
    }

    /**
     * True when the current page starts with the option's start page: sso/signin for SignIn,
     * sso/createNewAccount for any other option. SignInActivity takes true to mean no web back
     * step should be taken.
     */
    public Boolean isOnSignInPage() {
        String baseUrl = ServerUtil.getSsoUrl();
        String permittedUrl = signInOption == UserWelcomeActivity.SignInOption.SignIn ?
                baseUrl + "sso/signin" : baseUrl + "sso/createNewAccount";
        return webView.getUrl().startsWith(permittedUrl);
    }
}
