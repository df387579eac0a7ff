/*
 * Confirmation screen shown after joining a family. Both the done button and the back key open the
 * kid hub; neither one finishes this activity.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

public class JoinFamilyCompleteActivity extends AbstractBannerActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, JoinFamilyCompleteActivity.class);
        context.startActivity(intent);
    }

    /**
     * super is not called, so back never closes this screen and always opens the kid hub instead.
     */
    @Override
    public void onBackPressed() {
        Intent intent = KidHubActivity.createIntent(this);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_join_family_complete);

        // No navigation icon is passed, unlike the fragments in this flow, which pass the back
        // arrow.
        initSetupToolbar(getString(R.string.join_family_success_title), null);
        findViewById(R.id.join_family_complete_done_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same destination as the back key.
                        Intent intent = KidHubActivity.createIntent(JoinFamilyCompleteActivity.this);
                        startActivity(intent);
                    }
                });
    }
}
