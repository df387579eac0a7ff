package com.garmin.android.apps.vivokid.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.models.account.SignInDto;
import com.garmin.android.apps.vivokid.network.request.GcOauthInterceptor;
import com.garmin.android.apps.vivokid.ui.welcome.account.SignInActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Exchanges the sign-in page's ticket URL for the user's OAuth token and secret, and reports the
 * outcome to its caller on the main thread.
 */
public class SignInCaller {

    /**
     * The outcome of a sign-in call.
     */
    public interface SignInCallsInterface {
        void authSuccess(boolean isSignUp, SignInDto signInResponse);

        void authFailure(SignInActivity.DialogType errorType, String title, String message, String requestName);
    }

    public static final String requestName = "signIn";

    public final Context context;
    public final SignInCallsInterface callbacks;
    public final OkHttpClient client;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SignInCaller(Context context, SignInCallsInterface callbacks) {
        this.context = context.getApplicationContext();
        this.callbacks = callbacks;
        // The request is signed with the app's consumer key; the user has no token yet.
        this.client = new OkHttpClient.Builder()
                .addInterceptor(new GcOauthInterceptor(GcOauthInterceptor.LoggedServer.GC, null))
                .build();
    }

    /**
     * Calls the ticket URL. A 200 answer carries "oauth_token=...&oauth_token_secret=...";
     * anything else is a failure.
     */
    public void signIn(String url, UserWelcomeActivity.SignInOption signInOption) {
        boolean isSignUp = signInOption == UserWelcomeActivity.SignInOption.CreateAccount;
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SignInActivity.DialogType type = e instanceof SocketTimeoutException
                        ? SignInActivity.DialogType.NETWORK_TIMEOUT
                        : SignInActivity.DialogType.GENERIC_ERROR;
                fail(type, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body != null ? body.string() : "";
                    if (response.code() != SignInDto.STATUS_OK) {
                        fail(SignInActivity.DialogType.GENERIC_ERROR, response.code() + " " + response.message());
                        return;
                    }
                    SignInDto dto = SignInDto.parseResponse(text);
                    dto.setStatusCode(response.code());
                    dto.setStatusLineReasonPhrase(response.message());
                    mainHandler.post(() -> callbacks.authSuccess(isSignUp, dto));
                } catch (IOException | RuntimeException e) {
                    fail(SignInActivity.DialogType.GENERIC_ERROR, e.toString());
                }
            }
        });
    }

    public final void fail(SignInActivity.DialogType type, String message) {
        String title = context.getString(R.string.txt_problem_siging_in, context.getString(R.string.app_name));
        mainHandler.post(() -> callbacks.authFailure(type, title, message, requestName));
    }
}
