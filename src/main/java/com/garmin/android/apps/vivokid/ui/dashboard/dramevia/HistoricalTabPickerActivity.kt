/*
 * An abstract activity that shows one date-ranged history fragment per tab and switches between
 * them with a ViewPager2 and a tab strip, while pull-to-refresh reloads only the selected
 * fragment. Callers fill an intent through buildIntent with a kid, a date, a tab list and a title,
 * and each subclass supplies a tab's fragment through setSelectedTab. onCreate reuses fragments
 * restored under a tag or adds the missing ones, then wires the toolbar, pager and tabs before
 * calling showTab, which needs every tab to have a fragment. The selected tab is kept across
 * recreation, and a tab and date pair outside this activity's tabs is handed back to the caller as
 * a result.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.DateRangeBar
import com.garmin.android.apps.vivokid.ui.controls.KidToolbarFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTabLayout
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity
import core.kid.KidProfile2 as ExtendedKid
import com.google.android.material.tabs.TabLayoutMediator
import org.joda.time.LocalDate
import app.dashboard.listeners.HistoricalTabPagerAdapter
import app.dashboard.listeners.TabConfigStrategy
import app.dashboard.listeners.TabSelectedListener

abstract class HistoricalTabPickerActivity : AbstractFragmentActivity(), HistoricalTabFragment.OnDateSelectedListener {
    enum class Tab {
        Day,
        Week,
        DoubleFortnight,
        Month,
        Year;

        fun getLabel(context: Context): String {
            return when (this) {
                Day -> context.getString(R.string.daily_recurrence)
                Week -> context.getString(R.string.seven_day_button)
                DoubleFortnight -> context.getString(R.string.four_week_button)
                Month -> ""
                Year -> context.getString(R.string.twelve_month_button)
            }
        }

        /**
         * Day, Week and DoubleFortnight all share the day range bar, so only Month and Year change
         * its unit.
         */
        val rangeType: DateRangeBar.RangeType
            get() = when (this) {
                Day, Week, DoubleFortnight -> DateRangeBar.RangeType.Day
                Month -> DateRangeBar.RangeType.Month
                Year -> DateRangeBar.RangeType.Year
            }

        /**
         * Week moves 7 days per step and DoubleFortnight moves 28, which is four 7-day weeks; the
         * other tabs move 1.
         */
        val stepDays: Int
            get() = when (this) {
                Day, Month, Year -> 1
                Week -> 7
                DoubleFortnight -> 28
            }
    }

    companion object {
        val TAG = HistoricalTabPickerActivity::class.java.simpleName

        /**
         * Month is not in the default list.
         */
        val defaultTabs = arrayListOf(Tab.Day, Tab.Week, Tab.DoubleFortnight, Tab.Year)
        val kidKey = "${TAG}_KidKey"
        val dateKey = "${TAG}_DateKey"
        val tabsKey = "${TAG}_TabsKey"
        val selectedTabKey = "${TAG}_SelectedTabKey"
        val titleKey = "${TAG}_TitleKey"

        /**
         * This holds the same string as selectedTabKey, but one is used in the saved-state bundle
         * and the other in result intents, so the two never meet.
         */
        val selectedTabResultKey = "${TAG}_SelectedTabKey"
        val selectedDateResultKey = "${TAG}_SelectedDateKey"

        /**
         * The given intent is filled in place and returned; no selected tab is stored, so onCreate
         * starts on the first tab in the list.
         */
        fun buildIntent(intent: Intent, kid: ExtendedKid, date: LocalDate, tabs: ArrayList<Tab>, title: String): Intent {
            intent.putExtra(kidKey, kid)
            intent.putExtra(dateKey, date)
            intent.putExtra(tabsKey, tabs)
            intent.putExtra(titleKey, title)
            return intent
        }
    }

    abstract fun setSelectedTab(selectedTab: Tab): HistoricalTabFragment

    /**
     * onActivityResult compares incoming results against this value.
     */
    val requestCode = nextId()

    /**
     * Being lazy, the intent is read only on first use, and the cast fails if the kid extra is
     * missing.
     */
    val kid by lazy { intent.getSerializableExtra(kidKey) as ExtendedKid }

    val date by lazy {
        intent.getSerializableExtra(dateKey) as? LocalDate
                ?: throw IllegalStateException("HistoricalTabPickerActivity must have a date")
    }

    /**
     * The list order sets the pager positions, and indexOf maps a tab to its page; an empty list
     * makes tabs.first() throw in onCreate.
     */
    val tabs by lazy {
        intent.getSerializableExtra(tabsKey) as? ArrayList<Tab>
                ?: throw IllegalStateException("HistoricalTabPickerActivity must have tabs")
    }

    private val title by lazy { intent.getStringExtra(titleKey) }

    /**
     * Set in onCreate before any listener or showTab reads it.
     */
    private lateinit var selectedTab: Tab

    @JvmField
    val fragments = mutableMapOf<Tab, HistoricalTabFragment?>()

    /**
     * Stops the refresh spinner once a fragment reports a date choice.
     */
    override fun onDateSelected() {
        findViewById<SwipeRefreshLayout>(R.id.historical_tab_container_refresh_layout).isRefreshing = false
    }

    fun setLoading(loading: Boolean) {
        // The loading view and the toolbar are fragments, so their root views are toggled
        supportFragmentManager.findFragmentById(R.id.historical_tab_loading_view)!!.view?.visibility = if (loading) View.VISIBLE else View.GONE
        supportFragmentManager.findFragmentById(R.id.historical_tab_toolbar)!!.view?.visibility = if (loading) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.historical_tab_pager_container).visibility = if (loading) View.GONE else View.VISIBLE
        findViewById<SwipeRefreshLayout>(R.id.historical_tab_container_refresh_layout).visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result whose tab or date is missing or of the wrong type is ignored without an error.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val tab = data?.getSerializableExtra(selectedTabResultKey) as? Tab ?: return
            val date = data?.getSerializableExtra(selectedDateResultKey) as? LocalDate ?: return
            selectTabAndDate(tab, date)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_historical_tab_picker)
        // A tab restored from saved state wins over the first tab of the list.
        selectedTab = savedInstanceState?.getSerializable(selectedTabKey) as? Tab ?: tabs.first()

        findViewById<SwipeRefreshLayout>(R.id.historical_tab_container_refresh_layout).setOnRefreshListener {
            fragments[selectedTab]?.onRangeChanged(true)
        }

        // Returning true tells the layout the child can still scroll up, which blocks
        // pull-to-refresh while the selected tab's list is not at its top.
        findViewById<SwipeRefreshLayout>(R.id.historical_tab_container_refresh_layout).setOnChildScrollUpCallback { _, _ ->
            fragments[selectedTab]?.canScrollUp == true
        }

        // After recreation the fragment manager restores the fragments under these tags, and the
        // listener is set again because this is a new activity instance.
        tabs.forEach {
            fragments[it] = supportFragmentManager.findFragmentByTag("${TAG}_${it.name}") as? HistoricalTabFragment
            fragments[it]?.listener = this
        }
        // Only the missing fragments are created, in one transaction; with tabs Day and Week and
        // only Day restored, only Week is added.
        if (fragments.values.any { it == null }) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            tabs.forEach {
                if (fragments[it] == null) {
                    fragments[it] = setSelectedTab(it)
                    // This tag matches the lookup above, so the next recreation finds the fragment
                    // instead of adding a duplicate.
                    fragmentTransaction.add(R.id.historical_tab_fragment_container_view, fragments[it]!!, "${TAG}_${it.name}")
                    fragments[it]!!.listener = this
                }
            }
            fragmentTransaction.commit()
        }

        (supportFragmentManager.findFragmentById(R.id.historical_tab_toolbar) as KidToolbarFragment).configure(kid.kid, 1, title)
        // The tab strip is hidden when there is only one tab.
        findViewById<StyledTabLayout>(R.id.historical_tab_layout).visibility = if (tabs.size <= 1) View.GONE else View.VISIBLE

        findViewById<ViewPager2>(R.id.historical_tab_view_pager).adapter = HistoricalTabPagerAdapter(this, this)

        // Keeps up to 3 pages on each side of the current one alive.
        findViewById<ViewPager2>(R.id.historical_tab_view_pager).offscreenPageLimit = 3
        TabLayoutMediator(findViewById(R.id.historical_tab_layout), findViewById(R.id.historical_tab_view_pager), TabConfigStrategy(this)).attach()
        findViewById<StyledTabLayout>(R.id.historical_tab_layout).addOnTabSelectedListener(TabSelectedListener(this))

        setLoading(false)

        // Runs last because showTab needs the fragments map to be complete.
        showTab(tabs.indexOf(selectedTab))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(selectedTabKey, selectedTab)
        super.onSaveInstanceState(outState)
    }

    fun selectTabAndDate(tab: Tab, date: LocalDate) {
        // A tab this activity doesn't offer goes back to the caller as a result; for example, an
        // activity with Day and Week that is asked for Year finishes and returns Year with the
        // date.
        if (tab !in tabs) {
            val resultData = Intent()
            resultData.putExtra(selectedTabResultKey, tab)
            resultData.putExtra(selectedDateResultKey, date)
            setResult(Activity.RESULT_OK, resultData)
            finish()
            return
        }
        showTab(tabs.indexOf(tab))
        // showTab has already updated selectedTab, so the date goes to the newly shown fragment.
        fragments[selectedTab]?.selectDate(date)
    }

    /**
     * index must be within tabs, or tabs[index] throws; every fragment is hidden except the
     * selected one, with slide animations.
     */
    fun showTab(index: Int) {
        findViewById<ViewPager2>(R.id.historical_tab_view_pager)?.setCurrentItem(index)
        selectedTab = tabs[index]
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left_fast, R.anim.slide_out_right_fast).apply {
                    fragments.forEach {
                        if (it.value != null) {
                            if (it.key == selectedTab) {
                                show(it.value as HistoricalTabFragment)
                            } else {
                                hide(it.value as HistoricalTabFragment)
                            }
                        } else {
                            throw IllegalStateException("Fragments must be setup before view pager")
                        }
                    }
                }.commit()
    }
}
