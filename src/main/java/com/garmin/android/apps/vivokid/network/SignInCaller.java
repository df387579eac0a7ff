package com.garmin.android.apps.vivokid.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.models.account.SignInDto;
import com.garmin.android.apps.vivokid.ui.welcome.account.SignInActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Exchanges the ticket of the sign-in page for the user's OAuth token and secret: it calls the
 * preauthorized URL (signed with the app's consumer credentials) and reports the answer to its
 * caller on the main thread.
 */
public class SignInCaller {

    /**
     * The screen that started the sign-in and hears how it ended.
     */
    public interface SignInCallsInterface {
        void authFailure(SignInActivity.DialogType errorType, String title, String message, String requestName);

        void authSuccess(boolean isSignUp, SignInDto signInResponse);
    }

    interface Api {
        @GET
        ListenableFuture<ResponseBody> preauthorize(@Url String url);
    }

    private static final String PREAUTHORIZED_REQUEST = "oauth-service/oauth/preauthorized";

    private final Context context;
    private final SignInCallsInterface callback;

    public SignInCaller(@NonNull Context context, @NonNull SignInCallsInterface callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Calls the given preauthorized URL, which carries the ticket. An answer of the form
     * "oauth_token=...&oauth_token_secret=..." is a success; an unreadable answer or a failed call
     * is reported as a failure (a timeout as NETWORK_TIMEOUT).
     */
    public void signIn(String url, UserWelcomeActivity.SignInOption signInOption) {
        final boolean isSignUp = signInOption == UserWelcomeActivity.SignInOption.CreateAccount;
        final Api api = ServiceFactory.getGcService(Api.class, PREAUTHORIZED_REQUEST, ServiceFactory.ContentType.NONE);

        Futures.addCallback(api.preauthorize(url), new FutureCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                final SignInDto signInDto;
                try {
                    signInDto = SignInDto.parseResponse(body.string());
                } catch (Exception e) {
                    callback.authFailure(SignInActivity.DialogType.GENERIC_ERROR,
                            context.getString(R.string.txt_problem_siging_in, context.getString(R.string.app_name)),
                            e.toString(), PREAUTHORIZED_REQUEST);
                    return;
                }
                signInDto.setStatusCode(SignInDto.STATUS_OK);
                callback.authSuccess(isSignUp, signInDto);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    callback.authFailure(SignInActivity.DialogType.NETWORK_TIMEOUT,
                            context.getString(R.string.txt_no_internet_connection), t.toString(), PREAUTHORIZED_REQUEST);
                } else {
                    callback.authFailure(SignInActivity.DialogType.GENERIC_ERROR,
                            context.getString(R.string.txt_problem_siging_in, context.getString(R.string.app_name)),
                            t.toString(), PREAUTHORIZED_REQUEST);
                }
            }
        }, ContextCompat.getMainExecutor(context));
    }
}
