/*
 * Async transform for a failed opt-in status request: the input must be an HttpException, which is
 * passed to MarketingActivity.handleOptInStatusError.
 */
package app.signin;

import com.garmin.android.apps.vivokid.ui.welcome.account.MarketingActivity;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import retrofit2.HttpException;

public final class HttpErrorMapper implements AsyncFunction {

    public static final HttpErrorMapper INSTANCE = new HttpErrorMapper();

    private HttpErrorMapper() {
    }

    @Override
    public final ListenableFuture apply(Object input) throws Exception {
        MarketingActivity.handleOptInStatusError((HttpException) input);
        // If the handler returns, this raises a NullPointerException, so apply never produces a
        // future.
        throw null;
    }


}
