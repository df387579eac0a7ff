/*
 * Drives the kids hub screen. It keeps an ordered map of kid items keyed by kid id, fills it from
 * local caches on create, and refreshes it from the backend through coroutines that hang off a
 * supervisor job which can be swapped out. On resume a full refresh runs when the last one is at
 * least 24 hours old or kids were updated; otherwise the cached list is shown at once and only
 * moves, promos and (when flagged) chores are reloaded. After loading, updateUi either jumps to a
 * single kid's dashboard or shows the list with at most one prompt per resume. Dialog and activity
 * results are routed by request code, and codes that are not matched go to the register product
 * coordinator.
 */
package com.garmin.android.apps.vivokid.ui.hub

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import com.garmin.android.apps.vivokid.R
import app.cache.db.ChoreStore as ChoresDao
import app.cache.db.CoinTransactionStore
import app.cache.db.KidCache
import com.garmin.android.apps.vivokid.game.PlayerManager
import com.garmin.android.apps.vivokid.game.assets.MapAssetManager
import app.util2.AppInfo
import app.util2.AppVersion
import app.util2.AuthUtil
import app.util2.CoinTransactionUtil
import app.util2.Family2 as Family
import app.util2.Logger2 as Logger
import app.util2.ProfileImages
import app.concurrent.interop.CoroutineInterop
import com.garmin.android.apps.vivokid.managers.AnalyticsManager
import app.managers.BandCareModal
import app.managers.RateAppManager
import app.managers.VivokidSettingManager
import com.garmin.android.apps.vivokid.managers.prompts.startup.StartupPromptHandler
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.network.manager.ChoresDataManager
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager
import com.garmin.android.apps.vivokid.network.manager.PushNotificationManager
import com.garmin.android.apps.vivokid.network.manager.UserProfileDataManager
import com.garmin.android.apps.vivokid.network.manager.serverStatus.ServerStatusManager
import com.garmin.android.apps.vivokid.network.response.upsell.PromoContent
import com.garmin.android.apps.vivokid.network.response.upsell.PromoDetails
import app.family.sync.FamilyMemberManager
import app.promo.dao.PromotionsManager
import com.garmin.android.apps.vivokid.ui.BottomBarView
import app.challenges.widgets.OnResultListener
import app.util.CommonUtils
import app.ui.dialog.DialogValueListener
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.dashboard.HowToSyncDialogFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins.EditCoinsDialogFragment
import app.hub.kids.KidHubAdapter
import app.hub.kids.RefreshKidCoroutine
import app.hub.kids.UpdateRateAppStatusCoroutine
import com.garmin.android.apps.vivokid.ui.hub.refreshDeviceSettingsInfo as refreshDeviceSettings
import com.garmin.android.apps.vivokid.ui.navigation.NavigationTracker
import com.garmin.android.apps.vivokid.ui.notifications.RateAppActivity
import com.garmin.android.apps.vivokid.ui.onboarding.ChallengeOnboardingActivity
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingActivity
import app.ui.more.settings.handlers.IntResourceIds
import app.ui.more.settings.handlers.RegisterProductCoordinator
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import com.garmin.android.apps.vivokid.util.UpsellUtil
import com.garmin.android.apps.vivokid.util.UserUtil
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException
import core.kid.KidProfile2 as KidProfile
import com.google.common.primitives.UnsignedInteger
import app.util.CommonUtils.computeChoreStats as createChoreSummary
import common.extensions.getLocaleVersion
import kotlinx.android.synthetic.main.activity_kid_hub.*
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Hours
import java.text.NumberFormat
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

class KidHubActivity : AbstractBottomBarActivity(),
        DialogValueListener, OnResultListener, CoroutineScope, IntResourceIds {

    /**
     * This job will be used as the parent to our refresh job. When this activity is paused we
     * cancel this job to cancel all child jobs. If we reuse this job for future
     * requests it won't allow us to add new jobs.
     */
    private var refreshJob: CompletableJob = SupervisorJob()

    /**
     * Results are told apart only by comparing request codes against these fields. Each value
     * comes from nextId(), so the codes must stay distinct from one another.
     */
    private val howToSyncRequestCode = nextId()
    private val addKidRequestCode = nextId()
    private val editCoinsRequestCode = nextId()
    private val kidPairingRequestCode = nextId()
    private val upsellRequestCode = nextId()
    private val pairingResultRequestCode = nextId()
    private val supportRequestCode = nextId()

    /**
     * The insertion order of this LinkedHashMap is the order in which kids reach the adapter,
     * because updateUi and onResumeFragments copy values() in order. Keys always equal each item's
     * kidId, and refreshFamilyInfo relies on that when it prunes.
     */
    internal var kidItems: MutableMap<UnsignedInteger, KidHubItem> = LinkedHashMap()
    /**
     * Maps promo details to their content. showUpsell only ever uses the first entry.
     * refreshFamilyPromos replaces the whole map, and the map keeps its old contents when that
     * call fails.
     */
    private var familyPromos: LinkedHashMap<PromoDetails, PromoContent> = LinkedHashMap()

    private val kidAdapter by lazy { KidHubAdapter(this) }

    private lateinit var registerProductCoordinator: RegisterProductCoordinator<KidHubActivity>

    /**
     * Pairs registration with unregistration. onPause only unregisters after onResumeFragments has
     * registered, and a second resume does not register twice.
     */
    private val receiverRegistered = AtomicBoolean(false)

    /**
     * Reacts to realtime data broadcasts for one kid. It redraws that kid's row and, when the
     * activity goal was met, also reloads that kid's moves.
     */
    private val activitySummaryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null || intent.action != "com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.REALTIME_DATA_UPDATED") {
                return
            }
            // A broadcast without a kid id, or for a kid not in the hub, is ignored.
            val updatedKidId = intent.getSerializableExtra("kidIdKey") as? UnsignedInteger ?: return
            val updatedKidItem = kidItems[updatedKidId] ?: return
            kidAdapter.notifyKidChanged(updatedKidId)

            val goalMet = intent.getBooleanExtra("activityGoalMetKey", false)
            if (goalMet) {
                // Runs in this activity's scope (IO plus refreshJob), so a pause cancels it. Only
                // the updated kid's moves are reloaded, and the row is then redrawn on Main.
                launch {
                    refreshKidMoves(false, arrayOf(updatedKidItem.kid))
                    withContext(Dispatchers.Main) {
                        kidAdapter.notifyKidChanged(updatedKidId)
                    }
                }
            }
        }
    }

    // Request codes and dialog ids handed to the register product coordinator (IntResourceIds)
    private val syncPromptDialogId = nextId()
    private val unlockBandRequestId = nextId()
    private val pairDeviceRequestId = nextId()
    private val childSelectorRequestCode = nextId()
    private val registerRequestCode = nextId()
    private val newMapUnlockedDialogId = nextId()
    private val melmeRelRequestCode = nextId()
    private val readyToPairDialogId = nextId()
    private val pairingRequestCode = nextId()
    override fun getSyncPromptDialogId() = syncPromptDialogId
    override fun getUnlockBandRequestId() = unlockBandRequestId
    override fun getPairDeviceRequestId() = pairDeviceRequestId
    override fun getChildSelectorRequestCode() = childSelectorRequestCode
    override fun getRegisterRequestCode() = registerRequestCode
    override fun getNewMapUnlockedDialogId() = newMapUnlockedDialogId
    override fun getMelmeRelRequestCode() = melmeRelRequestCode
    override fun getReadyToPairDialogId() = readyToPairDialogId
    override fun getPairingRequestCode() = pairingRequestCode
    /**
     * Unlike the private codes above, these are public. onActivityResult matches
     * choresRequestCode, and onResult matches the other three.
     */
    val choresRequestCode = nextId()
    val editCoinsResultCode = nextId()
    val pairDeviceConfirmRequestCode = nextId()
    val appStoreRequestCode = nextId()

    /**
     * Set once the hub has tried to prompt, or when onStart opened onboarding. It is cleared in
     * onPause, so updateUi prompts at most once per resume.
     */
    private var promptShown = false
    /**
     * This is an instance field, so asset downloads are queued once per activity instance, not on
     * every onStart.
     */
    private var assetDownloadQueued = false
    private var refreshCount = 0

    /**
     * Read on every launch. Coroutines started after refreshJob is swapped attach to the new job,
     * while those started earlier stay with the cancelled one.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + refreshJob

    // region <Refresh Functions>
    fun refreshData() {
        // Starts a full refresh. The old job is replaced before it is cancelled, so the launch
        // below, which reads coroutineContext, joins the fresh job. Any refresh still running from
        // before is cancelled rather than left racing this one.
        val previousJob = refreshJob
        refreshJob = SupervisorJob()
        previousJob.cancel()

        launch {
            // Joined before the results or errors are shown.
            val loaderJob = launch { MinimumExecutionCoroutine().run() }

            // Yields true when the page is being left: either the user is not a family member, or
            // handleAuthFailure returned true. In that case the UI is not updated and the refresh
            // time is not stamped.
            val exitingPage = coroutineScope {
                try {
                    // User roles and family info load first and in order. refreshFamilyInfo fills
                    // kidItems, whose keys and values refreshKidDevices and refreshKidMoves then
                    // read.
                    refreshUserRoles()
                    refreshFamilyInfo()

                    val promoTask = async { refreshFamilyPromos() }
                    val kidDevicesTask = async { refreshKidDevices() }
                    val activitySummaryTask = async { refreshKidActivity() }
                    val choresTask = async { refreshChoreData() }
                    // Moves only start once the device refresh has finished. The other tasks run
                    // in parallel with it.
                    val movesTask = async {
                        kidDevicesTask.await()
                        refreshKidMoves(false)
                    }

                    val tasks = listOf(
                        promoTask,
                        kidDevicesTask,
                        activitySummaryTask,
                        choresTask,
                        movesTask
                    )
                    // joinAll waits for every task to finish without throwing. awaitAll then
                    // rethrows the first failure, so it reaches the catches below.
                    tasks.joinAll()
                    tasks.awaitAll()
                    false
                } catch (e: NotFamilyMemberException) {
                    // As on the success path, the loader job is joined before anything is shown on
                    // Main.
                    loaderJob.join()
                    withContext(Dispatchers.Main) {
                        handleNotFamilyMember()
                    }
                    true
                } catch (ex: Exception) {
                    loaderJob.join()
                    withContext(Dispatchers.Main) {
                        AuthUtil.handleAuthFailure(this@KidHubActivity, ex)
                    }
                }
            }

            // Mark our refresh as complete and update our refresh time only if we didn't exit prematurely.
            if (exitingPage) {
                return@launch
            }
            // Reached only on success. Clearing the kids-updated flag and stamping
            // lastFamilyRefresh makes the next onResumeFragments within 24 hours skip the full
            // refresh.
            ProfileImages.setKidsWereUpdated(false)
            lastFamilyRefresh = DateTime.now()

            loaderJob.join()
            withContext(Dispatchers.Main) {
                updateUi()
            }
        }
    }

    /**
     * Waits for the chore and coin data request, then recomputes each kid's chore summary from the
     * local chore store. Failures are logged and rethrown, so callers can route them to
     * not-family-member or auth handling.
     */
    suspend fun refreshChoreData() {
        withContext(Dispatchers.IO) {
            try {
                // The future is bridged to a deferred that is tied to this coroutine's Job.
                CoroutineInterop.futureToAsync(ChoresDataManager.refreshChoreRewardCoinData(), coroutineContext[Job]).await()

                refreshChoreSummaries()
            } catch (exception: Exception) {
                Logger.error(KidHubActivity::class.java.simpleName,
                        "Failed to refresh chores: ${exception.message}")
                throw exception
            }
        }
    }

    /**
     * The profiles default to every kid currently in kidItems; the realtime receiver passes a
     * single kid instead. The call forwards to the two-argument form that takes the profiles
     * first.
     */
    suspend fun refreshKidMoves(
        moveKidsDmValues: Boolean,
        kidProfiles: Array<KidProfile> = kidItems.values.map { it.kid }.toTypedArray()): List<Unit> = withContext(Dispatchers.IO) {
        refreshKidMoves(kidProfiles, moveKidsDmValues)
    }

    /**
     * Runs the update check in a child scope, so the caller waits for it and any failure
     * propagates to the caller.
     */
    suspend fun checkForDeviceUpdates(kidIds: List<UnsignedInteger>): List<Unit> = coroutineScope {
        CheckForDeviceUpdatesCoroutine(this@KidHubActivity, kidIds).run()
    }

    /**
     * The import alias is what keeps this call from resolving back to this same member.
     */
    suspend fun refreshDeviceSettingsInfo(): List<Any?> = withContext(Dispatchers.IO) {
        this@KidHubActivity.refreshDeviceSettings()
    }

    /**
     * Refreshes family info from the backend, then merges the cached kids into kidItems on Main.
     * Existing items keep their object and only swap their kid, so data already on them, such as
     * chore summaries, survives. Example: kidItems holds A and C and the cache holds A and B; A is
     * updated, B is added at the end and C is removed.
     */
    suspend fun refreshFamilyInfo() {
        FamilyMemberManager.refreshFamilyInfo()
        val cachedKids = KidCache.getInstance().getAllKids()

        // If items were removed from KidCache we want to remove from our kidId items as well.
        // This set is used to prune those old items below.
        val updatedKidIds = mutableSetOf<UnsignedInteger>()

        // kidItems is changed on Main, the same thread on which updateUi reads it.
        withContext(Dispatchers.Main) {
            for (kid in cachedKids) {
                updatedKidIds.add(kid.kidId)

                if (!kidItems.containsKey(kid.kidId)) {
                    kidItems[kid.kidId] = KidHubItem(kid)
                } else {
                    kidItems[kid.kidId]?.kid = kid
                }
            }

            kidItems.values.removeAll { !updatedKidIds.contains(it.kidId) }
        }
    }

    /**
     * A failure here never fails the refresh. Errors are logged and familyPromos keeps its
     * previous value.
     */
    suspend fun refreshFamilyPromos() {
        coroutineScope {
            try {
                familyPromos = PromotionsManager.getFamilyPromotions(Family.familyId, false)
            }
            // Errors from this call are only logged.
            catch (exception: Exception) {
                // If the parent job is canceled it should be ignored.
                if (exception is CancellationException) {
                    return@coroutineScope
                }
                Logger.error(KidHubActivity::class.java.simpleName,
                        "Failed to update family promos: ${exception.message}")
            }
        }
    }

    /**
     * Fetches the kids' activity summary. Failures are logged and rethrown, so they fail the whole
     * refresh.
     */
    suspend fun refreshKidActivity() = withContext(Dispatchers.IO) {
        try {
            CoroutineInterop.futureToAsync(FamilyDataManager.getKidsActivitySummary(), coroutineContext[Job]).await()
        } catch (exception: Exception) {
            Logger.error(KidHubActivity::class.java.simpleName,
                    "Failed to refresh kid activity summary: ${exception.message}")
            throw exception
        }
    }

    /**
     * Refreshes the family's devices, then the device settings, then checks the kids' devices for updates.
     */
    suspend fun refreshKidDevices(): List<Unit> = withContext(Dispatchers.IO) {
        try {
            // If the device refresh fails, the function stops here before the settings refresh and
            // update checks run.
            FamilyApi.refreshFamilyDevices(Family.familyId).await()
        } catch (exception: Exception) {
            Logger.error(KidHubActivity::class.java.simpleName,
                    "Failed to refresh family devices: ${exception.message}")
            throw exception
        }

        refreshDeviceSettingsInfo()

        // Kid ids are read after refreshFamilyInfo has already added and pruned kids.
        val kidIds = kidItems.keys.toList()
        checkForDeviceUpdates(kidIds)
    }

    suspend fun refreshUserRoles() {
        // Skips the profile request while the back-off time is still in the future.
        if (UserUtil.userProfileNextCheckTime.isAfterNow) {
            return
        }
        coroutineScope {
            try {
                val echoedUserToken = UserUtil.userToken
                val tokenSecret = UserUtil.userTokenSecret
                val response = CoroutineInterop.futureToAsync(UserProfileDataManager.getUserProfile(echoedUserToken, tokenSecret),
                        coroutineContext[Job]).await()
                        ?: throw IllegalArgumentException("User profile response is empty.")
                UserUtil.userProfile = response
            } catch (exception: Exception) {
                Logger.error(KidHubActivity::class.java.simpleName, "Failed to get updated user profile: ${exception.message}")
                // After any failure the next attempt is deferred by one hour. The exception is
                // swallowed, so the refresh itself goes on.
                val nextCheckTime = DateTime.now().plusHours(1)
                UserUtil.userProfileNextCheckTime = nextCheckTime
            }
        }
    }

    /**
     * Runs on whichever thread calls it, and iterates over a snapshot list of the items. Each
     * summary is computed from the kid's chore bundles, all family chores and the current time.
     */
    private fun refreshChoreSummaries() {
        val familyChores = ChoresDao.getInstance().getAllFamilyChores()
        kidItems.values.toList().forEach {
            it.choreSummary = createChoreSummary(ChoresDao.getInstance().getKidChoreBundles(it.kidId), familyChores, DateTime.now())
        }
    }
    // endregion

    // region <Ui Functions>
    /**
     * Updates the ui state of the hub.
     */
    private fun updateUi() {
        val kidItemList = kidItems.values.toList()

        // If there's only one kid in their family, redirect them to the kid dashboard.
        if (kidItemList.size == 1 && intent?.getBooleanExtra("disableAutoNavigation", false) != true) {
            val cymeVio = kidItemList.first().kid
            startActivity(KidDashboardActivity.createIntent(this, cymeVio))
            return
        }

        // The loaded flag is what the pull-to-refresh listener checks before it blanks the
        // adapter.
        kidAdapter.isDataLoaded = true
        kidAdapter.items = ArrayList(kidItemList)

        kid_hub_loading_view.view?.visibility = View.GONE
        kid_hub_content_view.visibility = View.VISIBLE
        setActionsEnabled(true)
        kid_hub_content_view.isRefreshing = false
        kid_hub_empty_view.visibility = if (kidItemList.isEmpty()) View.VISIBLE else View.GONE
        kid_hub_kids_list.visibility = if (kidItemList.isEmpty()) View.GONE else View.VISIBLE

        // Re-runs onCreateOptionsMenu so the add action appears once kids exist.
        invalidateOptionsMenu()

        // Prompt for anything that needs displaying, but only if nothing is currently trying to prompt.
        if (!promptShown) {
            promptShown = true
            // Prompt priority: a dialog pending in the coordinator wins, then an upsell when
            // promos exist, then the rate prompt, then the band care modal. The modal's answer
            // comes back to onResult with supportRequestCode.
            if (!registerProductCoordinator.handlePendingDialog(this)) {
                if (familyPromos.isNotEmpty()) {
                    showUpsell()
                } else if (RateAppManager.getInstance().mHasPromptedThisSession && RateAppManager.getInstance().shouldShowRatePrompt()) {
                    RateAppActivity.launch(this)
                } else {
                    BandCareModal.instance.showIfNeeded(this, supportRequestCode)
                }
            }
        }

        // Show maintenance banner if necessary.
        ServerStatusManager.showMaintenanceBanner()
    }
    // endregion

    private fun showUpsell() {
        // Only the first promo is shown. An entry without a user history id shows nothing.
        if (familyPromos.isEmpty()) {
            return
        }

        val firstEntry = familyPromos.entries.firstOrNull() ?: return
        val userHistoryId = firstEntry.key.userHistoryId ?: return

        val id = userHistoryId.toLong()
        val dialog = UpsellUtil.createDialogFragment(firstEntry.value, upsellRequestCode)

        // RefreshKidCoroutine runs only if a dialog was created. It runs in the refresh job's
        // scope, so onPause cancels it.
        dialog?.let {
            it.show(supportFragmentManager, it.tag)
            launch { RefreshKidCoroutine(id, firstEntry, this@KidHubActivity)() }
        }
    }

    // region <Lifecycle functions>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_kid_hub)

        initStandardToolbar(getString(R.string.kids_title), null)
        setSelectedTab(BottomBarView.Tab.KIDS)

        // The coordinator is given the saved bundle, which holds the selected kid written by
        // onSaveInstanceState.
        registerProductCoordinator = RegisterProductCoordinator(savedInstanceState)

        // A saved list wins over the caches, so a recreated activity shows what it had before.
        // Otherwise items are built from the kid cache, with chore summaries from the local chore
        // store, before any network refresh.
        val savedKidHubItems = savedInstanceState?.getParcelableArrayList<KidHubItem>("kidList")

        kidItems = if (savedKidHubItems != null) {
            savedKidHubItems.associateBy { it.kidId }.toMutableMap()
        } else {
            val familyChores = ChoresDao.getInstance().getAllFamilyChores()
            KidCache.getInstance().getAllKids().associateBy({ it.kidId }) { kid ->
                val chores = ChoresDao.getInstance().getKidChoreBundles(kid.kidId)
                KidHubItem(kid).also {
                    it.choreSummary = createChoreSummary(chores, familyChores, DateTime.now())
                }
            }.toMutableMap()
        }

        // Pull to refresh first clears the adapter's loaded state so the rows redraw, then starts
        // a full refresh, which cancels any refresh already running.
        kid_hub_content_view.setOnRefreshListener {
            if (kidAdapter.isDataLoaded) {
                kidAdapter.isDataLoaded = false
                kidAdapter.notifyDataSetChanged()
            }
            refreshData()

            // The counter wraps on every fourth pull: with values 0, 1 and 2 it just increments,
            // and when it reads 3 it becomes 4 and is then reset to 0. onPause also resets it.
            if (refreshCount++ == 3) {
                refreshCount = 0
            }
        }

        kid_hub_add_button.setOnClickListener {
            // Adding a kid is gated behind a passcode or fingerprint check. The result returns
            // through onResult with addKidRequestCode.
            CommonUtils.showPasscodeOrFingerprint(this, addKidRequestCode, null)
        }

        kid_hub_kids_list.apply {
            setHasFixedSize(true)
            adapter = kidAdapter
            layoutManager = kidAdapter.createLayoutManager()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // With no kids the add action is not inflated, so it stays hidden.
        if (kidItems.isNotEmpty()) {
            menuInflater.inflate(R.menu.menu_add, menu)
        }
        return true
    }

    override fun onNewIntent(intent: Intent) {
        // Replacing the intent makes later reads of intent, such as the disableAutoNavigation
        // extra in updateUi, see the latest extras.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_add -> {
                val popup = PopupMenu(this, this.findViewById(R.id.menu_item_add))
                val inflator = popup.menuInflater
                inflator.inflate(R.menu.menu_hub_actions, popup.menu)

                // Each popup title is replaced with getLocaleVersion of its text before the popup
                // is shown.
                for (i in 0 until popup.menu.size()) {
                    val menuItem = popup.menu.getItem(i)
                    menuItem.title = menuItem.title.toString().getLocaleVersion(this)
                }

                popup.setOnMenuItemClickListener {
                    val menuActionMap = Bundle()
                    // The chosen id travels in a Bundle because handleMenuAction forwards that
                    // bundle as the passcode dialog's extras.
                    menuActionMap.putInt("selectedItemId", it.itemId)

                    handleMenuAction(menuActionMap)
                    return@setOnMenuItemClickListener true
                }

                popup.show()
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * Cancels all refresh work by swapping in a new job, as refreshData does, so later launches
     * still have a live parent. Coroutines on lifecycleScope or GlobalScope are not affected.
     */
    override fun onPause() {
        kid_hub_content_view.isRefreshing = false

        val previousJob = refreshJob
        refreshJob = SupervisorJob()
        previousJob.cancel()

        if (receiverRegistered.compareAndSet(true, false)) {
            unregisterReceiver(activitySummaryReceiver)
        }

        refreshCount = 0
        // Resetting this lets the next resume prompt again.
        promptShown = false

        super.onPause()
    }

    /**
     * Pull the necessary data from the backend after resuming the activity
     */
    override fun onResumeFragments() {
        super.onResumeFragments()

        // The receiver is registered here and unregistered in onPause, so realtime updates reach
        // only a resumed hub.
        if (receiverRegistered.compareAndSet(false, true)) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.REALTIME_DATA_UPDATED")
            registerReceiver(activitySummaryReceiver, intentFilter)
        }

        // The data is fresh when the last full refresh is under 24 hours old and no kids were updated since.
        val lastRefresh = lastFamilyRefresh
        // Example: a refresh 23 hours ago with no kid updates counts as fresh, and the cached data
        // is shown. At 24 hours, or after a pairing result has set the kids-updated flag, the
        // loader is shown and a full refresh runs. Because lastFamilyRefresh lives in the
        // companion, every instance shares it.
        val isDataFresh = lastRefresh != null
                && Hours.hoursBetween(lastRefresh, DateTime.now()).hours < 24
                && !ProfileImages.getKidsWereUpdated()

        if (!isDataFresh) {
            // Content stays hidden and actions disabled until updateUi runs at the end of
            // refreshData.
            kid_hub_loading_view.view?.visibility = View.VISIBLE
            kid_hub_content_view.visibility = View.GONE
            kid_hub_empty_view.visibility = View.GONE
            kid_hub_kids_list.visibility = View.GONE
            setActionsEnabled(false)
            refreshData()
            PushNotificationManager.clearExpiredNotifications(this)
            return
        }

        // Fresh data is shown at once, and the lighter refresh below updates it in the background.
        updateUi()
        launch {
            val choreTask = async {
                // Chores reload only when the coins-updated setting is true. A false or missing
                // value returns false, meaning the page was not left.
                if (VivokidSettingManager.getBoolean("keyCoinsWereUpdated") != true) {
                    return@async false
                }
                coroutineScope {
                    try {
                        refreshChoreData()
                        false
                    } catch (exception: NotFamilyMemberException) {
                        withContext(Dispatchers.Main) {
                            handleNotFamilyMember()
                        }
                        true
                    } catch (exception: Exception) {
                        // The auth handler decides the outcome. If it did not handle the failure,
                        // summaries are rebuilt from the local store so the list still reflects
                        // cached chores.
                        val exceptionHandled = withContext(Dispatchers.Main) {
                            AuthUtil.handleAuthFailure(this@KidHubActivity, exception)
                        }
                        if (!exceptionHandled) {
                            refreshChoreSummaries()
                        }
                        exceptionHandled
                    }
                }
            }
            // Moves are reloaded with true here, unlike the full refresh, which passes false.
            val moveTask = launch { refreshKidMoves(true) }
            val promoTask = launch { refreshFamilyPromos() }

            // Waits for all three tasks, but only the chore task's result decides whether the
            // adapter is refilled.
            joinAll(choreTask, moveTask, promoTask)

            val choresHandled = choreTask.await()
            // The adapter is refilled unless the chore step left the page.
            if (!choresHandled) {
                withContext(Dispatchers.Main) {
                    kidAdapter.items = kidItems.values.toMutableList()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the kid items so onCreate can restore them without reading the caches.
        outState.putParcelableArrayList("kidList", ArrayList(kidItems.values))
        outState.putSerializable("menuSelectedKid", registerProductCoordinator.selectedKid)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Compares this version with the stored previous one, so a map asset migration runs once
        // after each version change.
        val currentVersion = AppVersion(AppInfo.getAppVersion())
        Logger.info(KidHubActivity::class.java.simpleName, "Starting hub for app version: $currentVersion")
        val storedVersionCode = AppInfo.getPreviousVersion()
        if (storedVersionCode != null) {
            val previousVersion = AppVersion(storedVersionCode)
            if (previousVersion != currentVersion) {
                AppInfo.setPreviousVersion(currentVersion.toString())

                MapAssetManager.performMigration(this, previousVersion)

                val map8AppVersion = AppVersion("4.0")

                // Example: a previous version of 3.5 opens challenge onboarding, while 4.0 does
                // not. promptShown then blocks hub prompts, and the return skips asset downloads,
                // the rate check, device proxy startup and startup prompts for this start. The
                // stored version has already been updated, so this happens only once.
                if (previousVersion > AppVersion.firstVersion() && previousVersion < map8AppVersion) {
                    promptShown = true
                    startActivity(ChallengeOnboardingActivity.createIntent(this))
                    return
                }
            }
        } else {
            // Saves the version code the first time the user opens the app
            AppInfo.setPreviousVersion(currentVersion.toString())
        }

        // Start asset downloads only on the first onStart call
        if (!assetDownloadQueued) {
            assetDownloadQueued = true
            // Queues downloads for the kids known at this point, which come from saved state or
            // from the caches in onCreate.
            kidItems.values.forEach {
                PlayerManager.getInstance().queueAssetDownload(it.kid, false, true, this)
            }
        }

        if (RateAppManager.getInstance().shouldShowRatePrompt() && !RateAppManager.getInstance().mHasPromptedThisSession) {
            // On the activity's lifecycle, not refreshJob: the refresh that resuming starts swaps and cancels that job.
            UserUtil.userProfile?.profileId?.let {
                // The profile id is wrapped in a Ref.ObjectRef to serve as the coroutine's
                // argument.
                lifecycleScope.launch(Dispatchers.IO) { UpdateRateAppStatusCoroutine(this@KidHubActivity, Ref.ObjectRef<String>().also { ref -> ref.element = it })() }
            }
        }

        // Runs on lifecycleScope on IO, so refresh job swaps do not cancel it.
        lifecycleScope.launch(Dispatchers.IO) { StartDeviceProxyCoroutine().run() }

        StartupPromptHandler.handle(this, null)
    }
    // endregion

    private fun handleMenuAction(timeBundle: Bundle?) {
        if (timeBundle == null) {
            return
        }
        when (timeBundle.getInt("selectedItemId")) {
            R.id.menu_add_child -> {
                // The bundle is passed on as extras, and the result comes back to onResult with
                // addKidRequestCode.
                CommonUtils.showPasscodeOrFingerprintDialog(this, supportFragmentManager, this, addKidRequestCode, timeBundle)
            }
            R.id.menu_pair_vvfj -> {
                registerProductCoordinator.launchPairChooser(this)
            }
            R.id.menu_unlock_band -> {
                registerProductCoordinator.launchUnlockChooser(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // When the chores screen reports that a sync is needed, a sync prompt is shown for that
        // kid. Its answer arrives in onResult with howToSyncRequestCode, carrying the kid id in
        // its extras.
        if (requestCode == choresRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("NEEDS_SYNC_KEY", false)) {
                val kidId = data.getSerializableExtra("KID_ID_KEY") as? UnsignedInteger

                if (kidId != null) {
                    val extras = Bundle().also {
                        it.putSerializable("syncReminderKidId", kidId)
                    }

                    ConfirmationDialogFragment.showSyncPrompt(supportFragmentManager, this, "KidHubActivity", howToSyncRequestCode, extras)
                }
            }
        } else if (requestCode == pairingResultRequestCode) {
            // Any pairing outcome other than cancel marks kids as updated, which makes the next
            // resume run a full refresh.
            if (resultCode != Activity.RESULT_CANCELED) {
                ProfileImages.setKidsWereUpdated(true)
            }
        } else {
            // All other request codes belong to the register product coordinator.
            registerProductCoordinator.onActivityResult(this, requestCode, resultCode, data)
        }
    }

    override fun onResult(requestCode: Int, data: Bundle?) {
        if (requestCode == addKidRequestCode) {
            // A family holds at most 8 kids. With 8 already present a message is shown instead of
            // pairing; with 7 the pairing flow starts.
            if (kidItems.size >= 8) {
                ConfirmationDialogFragment.showMessage(supportFragmentManager,
                        getString(R.string.family_is_full),
                        getString(R.string.max_kids_reached_message, NumberFormat.getIntegerInstance().format(8)))
                return
            }
            val intent = PairingActivity.createIntent(this)
            startActivityForResult(intent, pairingResultRequestCode)
        } else if (requestCode == editCoinsResultCode) {
            // Opens the coin editor for the kid in the bundle. Its result returns through the
            // four-argument onResult with editCoinsRequestCode.
            val kidId = data?.getSerializable("kidIdKey") as? UnsignedInteger ?: return

            EditCoinsDialogFragment.showEditCoinsDialogWithUnsigned(supportFragmentManager, "KidHubActivity", editCoinsRequestCode, kidId, data)
        } else if (requestCode == kidPairingRequestCode) {
            val kidId = data?.getSerializable("kidIdKey") as? UnsignedInteger ?: return
            // A kid id not found in kidItems passes a null kid to the pairing intent.
            val kidItem = kidItems[kidId]

            val intent = PairingActivity.createIntent(this, kid = kidItem?.kid)
            startActivityForResult(intent, pairingResultRequestCode)
        } else {
            registerProductCoordinator.onAddOptionSelected(this, requestCode)
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (howToSyncRequestCode == requestCode) {
            // Only the negative button opens the how-to-sync dialog for the kid named in the
            // extras.
            if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                val kidId = data?.getSerializable("syncReminderKidId") as? UnsignedInteger
                if (kidId != null) {
                    HowToSyncDialogFragment.newInstance(kidId.toLong())
                            .show(supportFragmentManager, "HowToSyncDialogFragment")
                }
            }
        } else if (pairDeviceConfirmRequestCode == requestCode) {
            if (resultCode == DialogInterface.BUTTON_POSITIVE && data != null) {
                // A confirmed pairing goes through the passcode gate, which leads back to onResult
                // with kidPairingRequestCode.
                CommonUtils.showPasscodeOrFingerprintDialog(this, supportFragmentManager, this, kidPairingRequestCode, data)
            }
        } else if (appStoreRequestCode == requestCode) {
            // Any result for this code opens the store page for this app's package.
            CommonUtils.openStore(this, packageName)
        } else if (supportRequestCode == requestCode) {
            // Only the negative button opens the localized support page and logs the analytics
            // event.
            if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                val url = String.format("https://support.example/%1\$s/?faq=example-faq", CommonUtils.getSupportRedirectLocale(this))
                CommonUtils.openUrlSimple(this, Uri.parse(url))
                val event = AnalyticsManager.FirebaseEvent("BandCareModalLearnMorePressed")
                AnalyticsManager.addSystemAttributes(event)
                AnalyticsManager.logCustomEvent(event)
            }
        } else {
            // Codes the coordinator does not claim fall back to the base class.
            if (registerProductCoordinator.onDialogResult(this, requestCode, resultCode)) {
                return
            }
            super.onResult(requestCode, resultCode, data)
        }
    }

    override fun onResult(requestCode: Int, keyCode: Int, resultCode: Int, data: Bundle?) {
        // Only coin edits arrive through this overload. keyCode builds the stored transaction and
        // resultCode is the new total.
        if (requestCode != editCoinsRequestCode) {
            return
        }
        val kidId = data?.getSerializable("kidIdKey") as? UnsignedInteger ?: return
        // The transaction is saved locally first. The cached total is then set, and the total that
        // setCoins returns is sent in the background.
        val transaction = CoinTransactionUtil.createTransaction(kidId, keyCode)
        CoinTransactionStore.getInstance().saveTransaction(transaction, true)
        val updatedTotal = KidCache.getInstance().setCoins(kidId, resultCode)
        // GlobalScope keeps this send independent of refreshJob, so onPause does not cancel it.
        GlobalScope.launch(Dispatchers.IO) { CoinsSetCoroutine(kidId, updatedTotal).run() }

        kidAdapter.notifyKidChanged(kidId)
    }

    companion object {
        /**
         * Holds the time of the last full refresh of the hub.
         */
        var lastFamilyRefresh: DateTime? = null

        /**
         * Resets the time of the last refresh
         */
        fun resetLastRefresh() {
            // Setting this to null makes the next onResumeFragments treat the data as stale and
            // run a full refresh.
            lastFamilyRefresh = null
        }

        /**
         * Creates an intent that opens this activity on a new, cleared task.
         *
         * @param context A non-null context instance.
         * @return A non-null [Intent].
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // Auto navigation stays enabled. The added flags start a new task and clear the
            // existing one.
            val intent = createIntentWithAutoNav(context, false)
            NavigationTracker.reset()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }

        /**
         * Creates an intent that passes in whether auto navigation to the kid dashboard is disabled.
         *
         * @return A non-null [Intent].
         */
        @JvmStatic
        @JvmOverloads
        fun createIntentWithAutoNav(context: Context, disableAutoNavigation: Boolean = false): Intent {
            val intent = Intent(context, KidHubActivity::class.java).apply {
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // A false value keeps updateUi's redirect to a single kid's dashboard active.
                putExtra("disableAutoNavigation", disableAutoNavigation)
            }
            return intent
        }
    }
}
