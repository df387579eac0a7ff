/*
 * Hosts a ViewPager2 whose pages come from an OnboardingPagerAdapter bound to this activity, and
 * opens on the page at the KID_MODE ordinal of OnboardingFragment.Pages.
 */
package com.garmin.android.apps.vivokid.ui.onboarding

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import g.e.a.a.a.o.onboarding.OnboardingPagerAdapter

class OnboardingActivity : AbstractBannerActivity() {

	lateinit var mPagerAdapter: OnboardingPagerAdapter

	/**
	 * Looks the pager up by id on each call, so it only works once onCreate has set the content
	 * view.
	 */
	fun setPage(page: Int) {
		findViewById<ViewPager2>(R.id.onboarding_view_pager).setCurrentItem(page)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_onboarding)

		mPagerAdapter = OnboardingPagerAdapter(this)
		findViewById<ViewPager2>(R.id.onboarding_view_pager).adapter = mPagerAdapter
		findViewById<ViewPager2>(R.id.onboarding_view_pager).setCurrentItem(OnboardingFragment.Pages.KID_MODE.ordinal)
	}

}
