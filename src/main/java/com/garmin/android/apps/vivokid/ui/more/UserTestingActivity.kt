/*
 * UserTestingActivity shows the testing-group invitation under the More tab. Its button opens the
 * URL stored under "testing_group_url" in remote config, and its body text names the app.
 */
package com.garmin.android.apps.vivokid.ui.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity

import app.util.CommonUtils
import app.util2.AppConfig

class UserTestingActivity : AbstractBottomBarActivity() {
    companion object
    {
        fun createIntent(context: Context) : Intent
        {
            return Intent(context, UserTestingActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_testing)
        initStandardToolbar(getString(R.string.join_our_testing_group_lower), R.drawable.ic_back_android)

        setSelectedTab(BottomBarView.Tab.MORE)

        findViewById<StyledButton>(R.id.survey_button).setOnClickListener {
            // The URL is read from remote config on each tap, not once when the screen is created.
            CommonUtils.openUrl(this, Uri.parse(AppConfig.remoteConfig.getString("testing_group_url")))
        }

        // The app name is put into the lookout string through its format argument.
        findViewById<StyledTextView>(R.id.body_text_view).text =
                getString(R.string.we_are_always_on_the_lookout, getString(R.string.app_name))
    }
}
