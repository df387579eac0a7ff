/*
 * Shows a marketing consent screen and sends the user's yes or no answer to the server.
 * checkOptInStatus uses stored settings and a network status call to decide whether there is a
 * GetOptInStatusResponse worth showing; when there is not, it resolves to null. A non-null
 * response goes into the Intent built by createIntent, and onCreate requires that extra. onCreate
 * builds a fixed screen from string resources when consent is GRANTED, and otherwise builds the
 * screen from the response's first content, copy block and link. Both buttons lead to submitOptIn,
 * which logs analytics and writes completion or "unsupported" flags that later checkOptInStatus
 * calls read; clearOptInState removes all of these flags.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.managers.AnalyticsManager;
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager;
import com.garmin.android.apps.vivokid.network.response.family.ConsentContent;
import com.garmin.android.apps.vivokid.network.response.family.ConsentCopyBlock;
import com.garmin.android.apps.vivokid.network.response.family.ConsentLink;
import com.garmin.android.apps.vivokid.network.response.family.GetOptInStatusResponse;
import com.garmin.android.apps.vivokid.network.response.family.GetOptInStatusResponse.ConsentStatus;
import com.garmin.android.apps.vivokid.network.response.family.GetOptInStatusResponse.OptInStatus;
import com.garmin.android.apps.vivokid.ui.more.settings.LegalDocumentActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;
import com.garmin.android.apps.vivokid.util.UserUtil;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import app.managers.VivokidSettingManager;
import app.util.CommonUtils;

import com.google.common.util.concurrent.Futures;

import org.joda.time.DateTime;
import org.joda.time.Hours;

import retrofit2.HttpException;

public class MarketingActivity extends AbstractBannerActivity
{
    //region Constants
    private static final String EXTRAS_GET_OPT_IN_STATUS_RESPONSE = "optInStatusKey";
    /**
     * Set after any submit, whether it succeeds or fails; once set, checkOptInStatus returns null
     * for GRANTED responses.
     */
    private static final String SETTINGS_KEY_HAS_COMPLETED_OPT_IN = MarketingActivity.class.getSimpleName() + "_HAS_COMPLETED_OPT_IN";
    /**
     * Set after a 404 on the status call, a 400 or 404 on submit, or a null username; once set,
     * checkOptInStatus returns null at once until clearOptInState removes it.
     */
    private static final String SETTINGS_KEY_OPT_IN_UNSUPPORTED = MarketingActivity.class.getSimpleName() + "_OPT_IN_UNSUPPORTED";
    /**
     * Time of the last status check in epoch milliseconds, used to allow at most one check a day.
     */
    private static final String SETTINGS_KEY_OPT_IN_CHECK_TIME = MarketingActivity.class.getSimpleName() + "_OPT_IN_CHECK_TIME";
    /**
     * Kept across activity recreation so the analytics event still reports a privacy view that
     * happened before a rotation.
     */
    private static final String SAVE_STATE_DID_VIEW_PRIVACY = "didViewPrivacyKey";
    //endregion

    //region Instance Variables
    public boolean didViewPrivacy;
    //endregion

    //region Activity
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_marketing);

        Intent launchIntent = getIntent();
        // Without the extra there is nothing to render, so the else branch throws instead of
        // showing an empty screen.
        if (launchIntent != null && launchIntent.hasExtra(EXTRAS_GET_OPT_IN_STATUS_RESPONSE))
        {
            // The response is dereferenced below with no null check, so callers must pass a
            // non-null response, as createIntent's @NonNull asks.
            final GetOptInStatusResponse optInStatus = launchIntent.getParcelableExtra(EXTRAS_GET_OPT_IN_STATUS_RESPONSE);

            if (savedInstanceState != null)
            {
                didViewPrivacy = savedInstanceState.getBoolean(SAVE_STATE_DID_VIEW_PRIVACY);
            }

            TextView bodyText = findViewById(R.id.marketing_body_text);
            final Button link = findViewById(R.id.marketing_link);
            final Button acceptButton = findViewById(R.id.marketing_accept_button);
            final Button declineButton = findViewById(R.id.marketing_decline_button);

            // Static view.
            if (optInStatus.getConsentStatus() == ConsentStatus.GRANTED)
            {
                final String title = getString(R.string.never_miss_out);
                initSetupToolbar(title, null);

                bodyText.setText(getString(R.string.marketing_description1));
                link.setText(getString(R.string.marketing_description2));
                link.setOnClickListener(v -> {
                    didViewPrivacy = true;
                    LegalDocumentActivity.start(MarketingActivity.this, LegalDocumentActivity.LegalPage.PRIVACY_POLICY, false);
                });
                acceptButton.setText(getString(R.string.notify_me));
                acceptButton.setOnClickListener(v -> {
                    submitOptIn(null, true, false, title, acceptButton.getText().toString());
                });
                declineButton.setText(getString(R.string.no_thanks));
                declineButton.setOnClickListener(v -> {
                    submitOptIn(null, false, false, title, declineButton.getText().toString());
                });
            }
            // Contentful view.
            else
            {
                // Index 0 of all three lists is read directly. checkOptInStatus only returns NONE
                // or EXPIRED responses after checking that these lists are non-empty, and an empty
                // list here would throw IndexOutOfBoundsException.
                final ConsentContent consentContent = optInStatus.getConsentContent().get(0);
                final ConsentCopyBlock consentCopyBlock = consentContent.getConsentContentBlocks().get(0);
                final ConsentLink consentLink = consentContent.getConsentLinks().get(0);

                // The server header, grant label and reject label each fall back to the same
                // resource strings that the static screen uses when they are null.
                final String title = consentContent.getHeader() != null ? consentContent.getHeader() : getString(R.string.never_miss_out);
                initSetupToolbar(title, null);

                bodyText.setText(consentCopyBlock.getBodyText());
                link.setText(consentLink.getText());
                link.setOnClickListener(v -> {
                    didViewPrivacy = true;
                    CommonUtils.openUrlSimple(MarketingActivity.this, Uri.parse(consentLink.getUrl()));
                });

                // This content's version goes to submitOptIn along with the choice, while the
                // static screen sends null.
                final String version = consentContent.getVersion();
                acceptButton.setText(consentContent.getGrantButton() != null ? consentContent.getGrantButton() : getString(R.string.notify_me));
                // The button's current label goes in as the action text, so the fallback string is
                // sent when the server label was null.
                acceptButton.setOnClickListener(v -> submitOptIn(version, true, true, title, acceptButton.getText().toString()));
                declineButton.setText(consentContent.getRejectButton() != null ? consentContent.getRejectButton() : getString(R.string.no_thanks));
                declineButton.setOnClickListener(v -> submitOptIn(version, false, true, title, declineButton.getText().toString()));
            }
        }
        else
        {
            throw new IllegalStateException("MarketingActivity requires the user's opt-in status.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // This is written before calling super so the flag is in the Bundle that the framework
        // saves.
        outState.putBoolean(SAVE_STATE_DID_VIEW_PRIVACY, didViewPrivacy);

        super.onSaveInstanceState(outState);
    }
    //endregion

    public static ListenableFuture<GetOptInStatusResponse> checkOptInStatus(Context context, String floatingMode, String membershipId)
    {
        // Every early exit resolves to null, so callers handle "nothing to show" the same way
        // whatever the reason.
        Boolean optInUnsupported = VivokidSettingManager.getBooleanOrNull(SETTINGS_KEY_OPT_IN_UNSUPPORTED);
        // Opt In not supported by backend.
        if (optInUnsupported != null && optInUnsupported)
        {
            return Futures.immediateFuture(null);
        }
        // User needs to be signed in.
        else if (!UserUtil.isUserSignedIn())
        {
            return Futures.immediateFuture(null);
        }
        // Skip in kid mode.
        else if (CommonUtils.isKidMode())
        {
            return Futures.immediateFuture(null);
        }
        else
        {
            // Limit checks to once a day.
            long lastCheckTime = 0;
            // A missing key leaves lastCheckTime at 0, the epoch, so the first check always goes
            // ahead.
            Long lastCheckLong = VivokidSettingManager.getLongOrNull(SETTINGS_KEY_OPT_IN_CHECK_TIME);
            if (lastCheckLong != null)
            {
                lastCheckTime = lastCheckLong;
            }
            final DateTime lastCheck = new DateTime(lastCheckTime);
            // hoursBetween counts whole hours only, so a check 24h59m ago counts as 24 and is
            // skipped, while one 25 hours ago goes ahead. Math.abs makes a stored time in the
            // future throttle as well.
            if (Math.abs(Hours.hoursBetween(DateTime.now(), lastCheck).getHours()) <= 24)
            {
                return Futures.immediateFuture(null);
            }

            // The email is preferred and the username is the fallback; if both are empty no
            // request is made.
            String username = UserUtil.getUserEmail();
            if (TextUtils.isEmpty(username))
            {
                username = UserUtil.getUsername();
            }

            if (TextUtils.isEmpty(username))
            {
                return Futures.immediateFuture(null);
            }
            else
            {
                // An HttpException goes to handleOptInStatusError, which records the check time
                // and rethrows, so the future fails and transform is skipped. Other failures pass
                // through without updating the time. transform records the time on every
                // successful reply, including a null one.
                return FluentFuture.from(FamilyDataManager.getOptInStatus(context, username, floatingMode, membershipId))
                        .catchingAsync(HttpException.class, MarketingActivity::handleOptInStatusError, MoreExecutors.directExecutor())
                        .transform(getOptInStatusResponse -> {
                            // Update time checked.
                            VivokidSettingManager.putLongOrRemove(SETTINGS_KEY_OPT_IN_CHECK_TIME, DateTime.now().getMillis());

                            // No response or user is opted out, don't show anything.
                            if (getOptInStatusResponse == null || getOptInStatusResponse.getConsentStatus() == ConsentStatus.REVOKED)
                            {
                                return null;
                            }
                            // User is opted in.
                            else if (getOptInStatusResponse.getConsentStatus() == ConsentStatus.GRANTED)
                            {
                                // Global opt in is false.
                                if (!getOptInStatusResponse.getGlobalOptIn())
                                {
                                    return null;
                                }
                                // User already completed opt in.
                                Boolean hasCompletedOptIn = VivokidSettingManager.getBooleanOrNull(SETTINGS_KEY_HAS_COMPLETED_OPT_IN);
                                // A GRANTED user sees the screen only when global opt-in is on, no
                                // submit has been recorded on this device, and the server status
                                // is null or UNSPECIFIED.
                                if (hasCompletedOptIn != null && hasCompletedOptIn)
                                {
                                    return null;
                                }
                                // User explicitly set their opt in preference.
                                if (getOptInStatusResponse.getStatus() != null && getOptInStatusResponse.getStatus() != OptInStatus.UNSPECIFIED)
                                {
                                    return null;
                                }
                            }
                            // No consent yet, or consent expired while global opt in is on.
                            else if (getOptInStatusResponse.getConsentStatus() == ConsentStatus.NONE
                                    || (getOptInStatusResponse.getConsentStatus() == ConsentStatus.EXPIRED && getOptInStatusResponse.getGlobalOptIn()))
                            {
                                // The contentful view needs content, copy blocks and links.
                                if (getOptInStatusResponse.getConsentContent().isEmpty()
                                        || getOptInStatusResponse.getConsentContent().get(0).getConsentContentBlocks().isEmpty()
                                        || getOptInStatusResponse.getConsentContent().get(0).getConsentLinks().isEmpty())
                                {
                                    // EXPIRED with global opt-in off does not match this branch
                                    // and falls into the final else, which returns null.
                                    return null;
                                }
                            }
                            else
                            {
                                // Unsupported consent status.
                                return null;
                            }
                            // This is reached only by GRANTED responses that pass all three
                            // checks, or by NONE or EXPIRED responses whose first content has both
                            // blocks and links.
                            return getOptInStatusResponse;

                        }, MoreExecutors.directExecutor());
            }
        }
    }

    public static ListenableFuture<GetOptInStatusResponse> handleOptInStatusError(HttpException exception) throws Exception
    {
        // Recording the time here makes a failed check wait a day as well, the same as a
        // successful one.
        VivokidSettingManager.putLongOrRemove(SETTINGS_KEY_OPT_IN_CHECK_TIME, DateTime.now().getMillis());

        if (exception != null)
        {
            // 404 means the backend doesn't support opt in, so stop checking.
            if (exception.code() == 404)
            {
                // Only the status call's 404 disables checking here; submitOptIn also treats 400
                // as unsupported.
                VivokidSettingManager.putBooleanOrRemove(SETTINGS_KEY_OPT_IN_UNSUPPORTED, true);
            }

            // The exception is always rethrown, so the FluentFuture stays failed and its caller
            // still sees the HttpException.
            throw exception;
        }
        else
        {
            throw new IllegalStateException("Future can't fail with no exception...");
        }
    }

    public static void clearOptInState()
    {
        // Removing all three keys lifts the throttle, the unsupported flag and the completion
        // flag, so the next checkOptInStatus call goes to the network.
        VivokidSettingManager.removeKey(SETTINGS_KEY_HAS_COMPLETED_OPT_IN);
        VivokidSettingManager.removeKey(SETTINGS_KEY_OPT_IN_UNSUPPORTED);
        VivokidSettingManager.removeKey(SETTINGS_KEY_OPT_IN_CHECK_TIME);
    }

    //region Helpers
    public static Intent createIntent(Context context, @NonNull GetOptInStatusResponse optInStatus)
    {
        Intent intent = new Intent(context, MarketingActivity.class);
        // The response travels as a Parcelable extra; onCreate and submitOptIn both read it back
        // under the same key.
        intent.putExtra(EXTRAS_GET_OPT_IN_STATUS_RESPONSE, optInStatus);
        return intent;
    }

    public final void submitOptIn(String version, final boolean isConsentGranted, boolean isContentful, final String contentTitle, final String contentActionText)
    {
        // For each marketing response, we log:
        // Did the user choose yes or no?
        // Did the user view the privacy policy?
        // VVFJ or Contentful workflow?
        final AnalyticsManager.FirebaseEvent event = new AnalyticsManager.FirebaseEvent("MarketingOptIn");
        event.getBundle().putString("isConsentGranted", isConsentGranted ? "true" : "false");
        event.getBundle().putString("didViewPrivacy", didViewPrivacy ? "true" : "false");
        // The page label is worked out again from the Intent's consent status, using the same
        // GRANTED test as onCreate, so it matches the screen that was shown.
        final GetOptInStatusResponse getOptInStatusResponse = getIntent().getParcelableExtra(EXTRAS_GET_OPT_IN_STATUS_RESPONSE);
        final boolean isContentfulPage = getOptInStatusResponse.getConsentStatus() != ConsentStatus.GRANTED;
        event.getBundle().putString("pageState", isContentfulPage ? "Contentful" : "VVFJ");

        String username = UserUtil.getUserEmail();
        if (TextUtils.isEmpty(username))
        {
            username = UserUtil.getUsername();
        }

        // Only a null username takes this path; the event is logged with an error and no request
        // is sent.
        if (username == null)
        {
            event.getBundle().putString("error", "NoEmail");
            AnalyticsManager.logCustomEvent(event);
            // The opt in status can't be sent without a user name, so disable marketing.
            VivokidSettingManager.putBooleanOrRemove(SETTINGS_KEY_OPT_IN_UNSUPPORTED, true);
            finish();
        }
        else
        {
            // Both outcomes mark the opt-in as completed, so a GRANTED user is not shown the
            // screen again even when the send failed.
            final FutureCallback<Void> callback = new FutureCallback<Void>()
            {
                @Override
                public void onSuccess(Void voidVal)
                {
                    VivokidSettingManager.putBooleanOrRemove(SETTINGS_KEY_HAS_COMPLETED_OPT_IN, true);
                    AnalyticsManager.logCustomEvent(event);
                }

                @Override
                public void onFailure(Throwable t)
                {
                    // statusCode stays 0 for failures that are not HTTP errors, and the event
                    // records that 0.
                    int statusCode = 0;
                    if (t instanceof HttpException)
                    {
                        final HttpException httpException = (HttpException)t;
                        statusCode = httpException.code();
                        // Opt in not supported by backend.
                        if (statusCode == 400 || statusCode == 404)
                        {
                            VivokidSettingManager.putBooleanOrRemove(SETTINGS_KEY_OPT_IN_UNSUPPORTED, true);
                        }
                    }
                    event.getBundle().putInt("statusCode", statusCode);
                    AnalyticsManager.logCustomEvent(event);
                    // Still mark the opt in as "has completed".
                    VivokidSettingManager.putBooleanOrRemove(SETTINGS_KEY_HAS_COMPLETED_OPT_IN, true);
                }
            };

            ListenableFuture<Void> future;
            // The two calls differ only in the consent flag they pass.
            if (isConsentGranted)
            {
                future = FamilyDataManager.setOptInStatus(MarketingActivity.this, username, version, true, isContentful, contentTitle, contentActionText);
            }
            else
            {
                future = FamilyDataManager.setOptInStatus(MarketingActivity.this, username, version, false, isContentful, contentTitle, contentActionText);
            }
            // With directExecutor the callback runs on whichever thread completes the future. It
            // touches only settings and analytics, not views, so it can run after finish.
            FluentFuture.from(future).addCallback(callback, MoreExecutors.directExecutor());
            // The activity closes straight away without waiting for the server reply.
            finish();
        }
    }
    //endregion
}
