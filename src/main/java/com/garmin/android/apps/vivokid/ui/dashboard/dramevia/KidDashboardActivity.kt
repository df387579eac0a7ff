package com.garmin.android.apps.vivokid.ui.dashboard.dramevia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.listeners.ActivityHistoryClickListener
import app.dashboard.listeners.ChoresClickListener
import app.dashboard.listeners.DevMenuLongClickListener
import app.dashboard.listeners.KidDashboardRefreshListener
import app.dashboard.listeners.KidDashboardTapListener
import app.dashboard.listeners.KidRewardsClickListener
import app.dashboard.listeners.MelmeRelClickListener
import app.dashboard.listeners.PersonalRecordsClickListener
import app.dashboard.listeners.RefreshDeviceCoroutine
import app.dashboard.listeners.SleepHistoryClickListener
import app.dashboard.listeners.StepsHistoryClickListener
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.game.GameActivity
import com.garmin.android.apps.vivokid.ui.controls.KidToolbarFragment
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import core.kid.KidProfile2
import kotlinx.coroutines.launch

/**
 * The dashboard of one kid: the steps, activity, sleep and chores cards, the stats, rewards and
 * settings buttons, and the adventure card that starts the game. Each button opens its screen
 * through a listener of app.dashboard.listeners; a pull refreshes the kid's data through
 * [KidDashboardViewModel].
 */
class KidDashboardActivity : AbstractBottomBarActivity() {

    /**
     * Request codes of the screens whose results the dashboard reacts to. The personal records
     * screen is started for a result that is not read.
     */
    @JvmField
    val choresRequestCode = nextId()
    @JvmField
    val kidsRequestCode = nextId()
    @JvmField
    val unusedRequestCode = nextId()

    /**
     * Set in onCreate; the refresh listener reads it.
     */
    @JvmField
    var viewModel: KidDashboardViewModel? = null

    private lateinit var kid: KidProfile2

    /**
     * Moves the kid can spend in the game, from the last refresh.
     */
    private var availableMoves = 0

    private lateinit var refreshView: SwipeRefreshLayout
    private lateinit var adventureLayout: View
    private lateinit var kidToolbar: KidToolbarFragment

    fun getKid(): KidProfile2 = kid

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A kid saved with the instance state wins over the one the intent brought, because
        // settings may have changed it since.
        kid = (savedInstanceState?.getSerializable(KID_KEY) ?: intent.getSerializableExtra(KID_KEY)) as? KidProfile2
            ?: throw IllegalStateException("KidDashboardActivity needs a kid")
        setContentView(R.layout.activity_kid_dashboard)

        kidToolbar = supportFragmentManager.findFragmentById(R.id.kid_toolbar) as KidToolbarFragment
        kidToolbar.configureWithKidName(kid.kid, 1, true)

        refreshView = findViewById(R.id.kid_dashboard_refresh_view)
        refreshView.setOnRefreshListener(KidDashboardRefreshListener(this))

        findViewById<View>(R.id.kid_activity_layout).setOnClickListener(ActivityHistoryClickListener(this))
        findViewById<View>(R.id.kid_chores_layout).setOnClickListener(ChoresClickListener(this))
        findViewById<View>(R.id.kid_sleep_layout).setOnClickListener(SleepHistoryClickListener(this))
        findViewById<View>(R.id.dashboard_steps_img).setOnClickListener(StepsHistoryClickListener(this))
        findViewById<View>(R.id.dashboard_stats_img).setOnClickListener(PersonalRecordsClickListener(this))
        findViewById<View>(R.id.dashboard_rewards_img).setOnClickListener(KidRewardsClickListener(this))
        findViewById<View>(R.id.dashboard_settings_img).setOnClickListener(MelmeRelClickListener(this))

        adventureLayout = findViewById(R.id.dashboard_adventure_layout)
        val playButton = findViewById<View>(R.id.dashboard_adventure_play)
        playButton.setOnClickListener(KidDashboardTapListener(this))
        playButton.setOnLongClickListener(DevMenuLongClickListener(this))

        val model = ViewModelProvider(this, KidDashboardViewModel.KidDashboardViewModelFactory(kid.kidId.toLong()))
            .get(KidDashboardViewModel::class.java)
        viewModel = model

        model.refreshData.observe(this, Observer { resource ->
            // Null marks a refresh in progress.
            if (resource == null) {
                refreshView.isRefreshing = true
                return@Observer
            }
            refreshView.isRefreshing = false
            if (resource.error != null) {
                CommonUtils.showSnackbar(this, refreshView, getString(R.string.we_encountered_an_error), R.color.red_light_3).show()
            } else {
                availableMoves = resource.result?.moves?.mAvailableMoves?.size ?: 0
            }
        })

        model.sleepData.observe(this, Observer { resource ->
            // Without a summary the card shows "--".
            val seconds = resource?.result?.data?.totalSleepSeconds
            findViewById<TextView>(R.id.kid_sleep_time_text_view).text =
                if (seconds != null) CommonUtils.getPrettyDuration(this, seconds) else getString(R.string.no_value_dashes)
        })

        if (savedInstanceState == null) {
            model.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // The adventure card is shown only for a kid whose band is stored on this phone.
        lifecycleScope.launch {
            val device = RefreshDeviceCoroutine(this@KidDashboardActivity).refreshDevice()
            adventureLayout.visibility = if (device != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * Back returns to the hub with its auto navigation off, so a family with one kid is not sent
     * straight back to this dashboard.
     */
    override fun onBackPressed() {
        startActivity(KidHubActivity.createIntentWithAutoNav(this, true))
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KID_KEY, kid)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            kidsRequestCode -> {
                // Kid settings hand back the saved kid; the toolbar and later screens use it.
                if (resultCode == Activity.RESULT_OK) {
                    (data?.getSerializableExtra(KID_SETTINGS_RESULT_KEY) as? KidProfile2)?.let {
                        kid = it
                        kidToolbar.configureWithKidName(it.kid, 1, true)
                    }
                }
                viewModel?.refresh()
            }
            choresRequestCode -> viewModel?.refresh()
        }
    }

    /**
     * Starts the game for the kid with the moves of the last refresh; nothing happens while a
     * game is already open.
     */
    private fun startGame() {
        GameActivity.getStartIntent(this, kid, availableMoves)?.let { startActivity(it) }
    }

    companion object {
        private const val KID_KEY = "KidDashboardActivity_KidKey"
        private const val KID_SETTINGS_RESULT_KEY = "kidBundleKey"

        @JvmStatic
        fun createIntent(context: Context, kid: KidProfile2): Intent =
            Intent(context, KidDashboardActivity::class.java).putExtra(KID_KEY, kid)

        @JvmStatic
        fun getKid(activity: KidDashboardActivity): KidProfile2 = activity.kid

        @JvmStatic
        fun onStartGameRequested(activity: KidDashboardActivity) = activity.startGame()
    }
}
