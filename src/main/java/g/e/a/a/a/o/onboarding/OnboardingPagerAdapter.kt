/*
 * Supplies the onboarding view pager with one fragment per onboarding page.
 */
package g.e.a.a.a.o.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garmin.android.apps.vivokid.ui.onboarding.OnboardingFragment

/**
 * Adapter to set fragments to onboarding view pager
 */
class OnboardingPagerAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {
    override fun createFragment(position: Int): Fragment = OnboardingFragment.newInstance(position)

    override fun getItemCount(): Int = PAGE_COUNT

    companion object {
        /**
         * Follows the Pages enum size, so positions run from 0 to that size minus one, and each
         * position is passed to newInstance.
         */
        private val PAGE_COUNT = OnboardingFragment.Pages.values().size
    }
}
