/*
 * Shows a challenge onboarding screen with two buttons: one opens the challenges home screen and
 * closes this one, while the other only closes it.
 */
package com.garmin.android.apps.vivokid.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.challenges.ChallengesHomeActivity
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity

class ChallengeOnboardingActivity : AbstractBannerActivity() {

	companion object {
		fun createIntent(context: Context): Intent =
			Intent(context, ChallengeOnboardingActivity::class.java)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_challenge_onboarding)

		findViewById<StyledButton>(R.id.go_button).setOnClickListener {
			startActivity(ChallengesHomeActivity.createIntent(this))
			// Finishing after starting the next screen takes this one off the back stack, so Back
			// from challenges home does not return here.
			finish()
		}

		findViewById<StyledButton>(R.id.later_button).setOnClickListener {
			finish()
		}
	}
}
