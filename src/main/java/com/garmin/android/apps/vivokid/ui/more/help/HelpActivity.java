/*
 * Shows the help menu under the More tab and sends each row to a help screen, a link handler or a
 * protected flow. Two rows start child activities for a result. Band fit goes straight to
 * BandFitActivity. Diagnostic reports first shows a passcode or fingerprint dialog, whose success
 * arrives in onResult and only then opens ReportsActivity. When either child returns RESULT_OK,
 * onActivityResult shows a confirmation snackbar. The three request-code fields tie each launch to
 * its callback.
 */
package com.garmin.android.apps.vivokid.ui.more.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.BottomBarView;
import com.garmin.android.apps.vivokid.ui.more.help.bands.BandFitActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity;

import app.ui.dialog.DialogValueListener;
import app.util.CommonUtils;
import help.links.BandCareClickListener;
import help.links.HelpLinkClickListener;
import help.links.VideoTutorialsClickListener;

public class HelpActivity extends AbstractBottomBarActivity implements DialogValueListener {

    /**
     * Each request code comes from nextId() when the activity is created. Compare results
     * against these fields, never against literal numbers.
     */
    public final int bandFitRequestCode = nextId();
    public final int reportRequestCode = nextId();
    public final int diagnosticRequestCode = nextId();

    /**
     * Starts the screen with a plain intent; onCreate reads no extras.
     */
    public static void startHelp(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResult(int requestCode, Bundle data) {
        if (requestCode == diagnosticRequestCode) {
            startActivityForResult(ReportsActivity.Companion.createIntent(this), reportRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base handler is called first so that it still sees every result, including the ones
        // this class ignores.
        super.onActivityResult(requestCode,resultCode, data);

        if (requestCode == bandFitRequestCode) {
            // A cancelled or failed band fit flow shows nothing. RESULT_OK arrives here when
            // BandFitActivity finishes after a successful band size step.
            if (resultCode == Activity.RESULT_OK) {
                final String text = getString(R.string.lbl_successful);
                final CoordinatorLayout cl = (CoordinatorLayout) findViewById(R.id.base_container_layout);
                // The snackbar is shown only when the base container layout is found in the
                // current view tree; otherwise the result passes with no message.
                if (cl != null) {
                    showSnackbar(text);
                }
            }
        } else if (requestCode == reportRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                final String text = getString(R.string.report_sent);
                final CoordinatorLayout cl = (CoordinatorLayout) findViewById(R.id.base_container_layout);
                if (cl != null) {
                    showSnackbar(text);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);
        initHeaderToolbar(getString(R.string.settings_menu_help), R.drawable.ic_back_android);
        setSelectedTab(BottomBarView.Tab.MORE);

        // Launched for a result so that a completed band flow can report its success back here.
        findViewById(R.id.help_band_fit_and_wear).setOnClickListener(v ->
                startActivityForResult(BandFitActivity.createIntent(this), bandFitRequestCode));

        findViewById(R.id.help_caring_for_the_band).setOnClickListener(new BandCareClickListener(this));
        findViewById(R.id.help_videos).setOnClickListener(new VideoTutorialsClickListener(this));
        // The reports flow is gated: the click only opens the verification dialog, and the reports
        // screen opens later from onResult with diagnosticRequestCode.
        findViewById(R.id.help_diagnostic_reports).setOnClickListener(
                v -> CommonUtils.showPasscodeOrFingerprintDialog(this, getSupportFragmentManager(), this,
                diagnosticRequestCode, null));
        findViewById(R.id.help_go_to_support_center).setOnClickListener(new HelpLinkClickListener(this));
    }

    /**
     * Builds the support centre address by putting the locale segment from CommonUtils into the
     * path, followed by a fixed product query parameter.
     */
    public static String getSupportUrl(Context context) {
        return "https://support.wearables.example/" + CommonUtils.getSupportRedirectLocale(context)
                + "/?productID=568169";
    }
}
