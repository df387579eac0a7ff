/*
 * Screen shown after a family is created, offering either to invite a guardian or to skip to
 * device pairing. Both buttons start child activities for result, and onActivityResult decides
 * whether to close: a successful invite finishes this screen, a pairing result of 4 relaunches
 * pairing under the same request code, and any other pairing result finishes it.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.more.family.InviteGuardianActivity;
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

public class FamilyCreatedActivity extends AbstractBannerActivity {

    /**
     * Both codes come from nextRequestCode when the activity is constructed; onActivityResult
     * tells the two flows apart by them.
     */
    public final int inviteGuardianRequestCode = nextRequestCode();
    public final int pairingRequestCode = nextRequestCode();

    /**
     * Only launches the screen and passes no extras.
     */
    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, FamilyCreatedActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed invite leaves this screen open, so the user can retry or skip.
        if (requestCode == inviteGuardianRequestCode) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if (requestCode == pairingRequestCode) {
            // Pairing reported result 4: start pairing again
            if (resultCode == 4) {
                // Pairing keeps being reopened for as long as it keeps returning 4.
                startActivityForResult(PairingActivity.createIntent((Context) this, true), pairingRequestCode);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_family_created);

        initSetupToolbar(getString(R.string.family_created_title_exclamation), null);
        findViewById(R.id.family_created_invite_guardian_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityForResult(InviteGuardianActivity
                                .createLogInFlowIntent(FamilyCreatedActivity.this),
                                inviteGuardianRequestCode);
                    }
                });
        // Skip starts pairing with the same arguments and request code as the relaunch above.
        findViewById(R.id.family_created_skip_button).setOnClickListener(view -> {
            startActivityForResult(PairingActivity.createIntent((Context) this, true), pairingRequestCode);
        });
    }
}
