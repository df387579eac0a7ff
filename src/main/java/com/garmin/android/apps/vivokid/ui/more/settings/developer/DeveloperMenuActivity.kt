/*
 * Builds a developer options screen that lists every DeveloperMenuItem and sends each tap to a
 * dialog, another screen or a direct action. buildMenu fills the item subtitles from ServerUtil
 * and the logger, then attaches an adapter and a click listener. The dialogs write the chosen
 * setting back through ServerUtil or the logger. They then either refresh the list in place or
 * sign the user out to the welcome screen. Coroutines run on the main dispatcher under a Job that
 * onPause cancels and replaces. Two request codes route the game-settings and crash-confirmation
 * results to onActivityResult and onResult.
 */
package com.garmin.android.apps.vivokid.ui.more.settings.developer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.game.GameActivity
import com.garmin.android.apps.vivokid.game.PlayerManager
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.melmerel.setup.ProfileSetupActivity
import com.garmin.android.apps.vivokid.ui.onboarding.ChallengeOnboardingActivity
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity
import com.garmin.android.apps.vivokid.util.ServerUtil
import app.cache.db.KidCache
import app.promo.dao.PromotionsManager
import app.managers.VivokidSettingManager
import app.ui.more.settings.developer.handlers.BatteryStatusClickListener
import app.ui.more.settings.developer.handlers.DeveloperMenuAdapter
import app.ui.more.settings.developer.handlers.EmailLogsCoroutine
import app.ui.more.settings.developer.handlers.FetchKidCoroutine
import app.util2.Logger2 as Logger
import ch.qos.logback.classic.Level
import app.util.CommonUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Implements CoroutineScope itself, so a bare launch inside the class is tied to mainJob.
 */
class DeveloperMenuActivity : AbstractBottomBarActivity(), CoroutineScope {
    private lateinit var menuAdapter: DeveloperMenuAdapter

    /**
     * The getter reads mainJob on every access, so coroutines started after onPause swaps the Job
     * attach to the fresh one.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + mainJob
    private var mainJob = Job()

    /**
     * Both codes come from nextId(); the result callbacks below compare against them to tell their
     * results apart.
     */
    private val gameSettingsRequestCode = nextId()
    private val crashRequestCode = nextId()

    private fun buildMenu() {
        // The enum constants are shared singletons, so the subtitles set here live on them and not
        // on this activity instance.
        val leftTextList = DeveloperMenuItem.values()
        for (item in leftTextList) {
            // Only these four items get their subtitles refreshed on each build; the rest keep
            // whatever subtitle they already have.
            if (item === DeveloperMenuItem.Server) {
                item.subtitle = ServerUtil.getServerEnvironment().name
            }
            if (item === DeveloperMenuItem.Country) {
                item.subtitle = ServerUtil.getServerCountry()
            }
            if (item === DeveloperMenuItem.UrlSecurity) {
                item.subtitle = if (ServerUtil.isUseSecureServer()) "https" else "http"
            }
            if (item === DeveloperMenuItem.Logging) {
                item.subtitle = Logger.currentLevel.levelStr
            }
        }

        // A new adapter replaces any earlier one, so calling buildMenu again after a server change
        // redraws the rows with the new subtitles.
        menuAdapter = DeveloperMenuAdapter(this, leftTextList.toList())
        findViewById<ListView>(R.id.developer_menu_list).adapter = menuAdapter
        // The listener indexes leftTextList by the row position, which relies on the adapter
        // showing the items in the same order as values().
        findViewById<ListView>(R.id.developer_menu_list).onItemClickListener =
            AdapterView.OnItemClickListener { _, view, position, _ ->
                val leftText = leftTextList[position]
                when (leftText) {
                    DeveloperMenuItem.Server -> {
                        showServerDialog()
                    }
                    DeveloperMenuItem.Country -> {
                        showCountryDialog()
                    }
                    DeveloperMenuItem.UrlSecurity -> {
                        showUrlSecurityDialog(leftText)
                    }
                    DeveloperMenuItem.Logging -> {
                        showLoggingDialog(leftText)
                    }
                    DeveloperMenuItem.EmailLogs -> {
                        sendEmailLogs()
                    }
                    DeveloperMenuItem.GameSettings -> {
                        val settingsIntent = DevMenuGameSettingsActivity.createIntent(this)
                        startActivityForResult(settingsIntent, gameSettingsRequestCode)
                    }
                    DeveloperMenuItem.LaunchCocos2dx -> {
                        // With several kids, the first one in the cache's order is used.
                        val kids = KidCache.getInstance().getKidsWithDevice()
                        if (kids.isNullOrEmpty()) {
                            ConfirmationDialogFragment.showSomethingWentWrong(
                                supportFragmentManager,
                                this,
                                "Need to have a kid to launch the game."
                            )
                        } else {
                            val startIntent = GameActivity.getStartIntent(this, kids[0], 0)
                            startActivity(startIntent)
                        }
                    }
                    DeveloperMenuItem.QuickAddKid -> {
                        val intent = ProfileSetupActivity.createIntent(this)
                        startActivity(intent)
                    }
                    DeveloperMenuItem.Onboarding -> {
                        val intent = ChallengeOnboardingActivity.createIntent(this)
                        startActivity(intent)
                    }
                    DeveloperMenuItem.RateApp -> {
                        val intent = Intent(this, DeveloperMenuRateAppActivity::class.java)
                        startActivity(intent)
                    }
                    DeveloperMenuItem.Upsell -> {
                        // Resets the promotion date keys with no visible feedback on this screen.
                        PromotionsManager.resetDateKeys()
                    }
                    DeveloperMenuItem.BatteryState -> {
                        showBatteryStateDialog(view)
                    }
                    DeveloperMenuItem.Crash -> {
                        // The confirmation result comes back through onResult under
                        // crashRequestCode.
                        ConfirmationDialogFragment.showRequestDialog(
                            supportFragmentManager,
                            "DeveloperMenuActivity",
                            crashRequestCode,
                            "Crash",
                            "Are you really sure you want to crash the application? This should only be used for analytics testing.",
                            "Yes",
                            "No"
                        )
                    }
                    else -> {
                    }
                }
            }
    }

    /**
     * Performs the sign-out first, then opens the welcome screen with a clear-task intent and
     * finishes this activity, so the user cannot go back into the menu.
     */
    private fun signOut() {
        VivokidSettingManager.performSignOut("DeveloperMenuActivity")
        Logger.debug(
            DeveloperMenuActivity::class.java.simpleName, "Called sign-out on VivokidSettingManager."
        )
        this.startActivity(UserWelcomeActivity.getClearTaskIntent(this))
        this.finish()
    }

    private fun showCountryDialog() {
        val countries = mutableListOf<String>()
        countries.addAll(ServerUtil.chinaCountries)
        countries.add(Locale.US.country)
        // The list is the China countries followed by US, so an unknown stored country falls back
        // to US. For example, with [CN, US] and a stored FR, indexOf gives -1, which becomes index
        // 1.
        var previousIndex = countries.indexOf(ServerUtil.getServerCountry())
        if (previousIndex < 0) {
            previousIndex = countries.lastIndex
        }

        AlertDialog.Builder(this).setTitle(R.string.lbl_country)
            .setSingleChoiceItems(countries.toTypedArray(), previousIndex) { dialog, which ->
                if (which != previousIndex) {
                    val value = countries[which]
                    ServerUtil.setServerCountry(value)
                    signOut()
                }
                dialog.dismiss()
            }
            .show()
    }

    private fun showServerDialog() {
        val environments = ServerUtil.ServerEnvironment.values()
        val previousEnvironment = ServerUtil.getServerEnvironment()
        // The ordinal works as the list index because envNames is built from values() in the same
        // order.
        val previousIndex = previousEnvironment.ordinal
        val envNames = environments.map { it.name }.toTypedArray()


        AlertDialog.Builder(this).setTitle(R.string.lbl_server)
            .setSingleChoiceItems(envNames, previousIndex) { dialog, which ->
                if (which != previousIndex) {
                    val newEnvironment = environments[which]
                    // A change counts as safe only when both the old and the new environment are
                    // in {DEMO, PROD, KC3}. For example, PROD to DEMO is safe, while PROD to any
                    // other environment goes through signOut.
                    val isSafeServerChange = arrayOf(ServerUtil.ServerEnvironment.DEMO, ServerUtil.ServerEnvironment.PROD, ServerUtil.ServerEnvironment.KC3).contains(
                        newEnvironment) && arrayOf(ServerUtil.ServerEnvironment.DEMO, ServerUtil.ServerEnvironment.PROD, ServerUtil.ServerEnvironment.KC3).contains(
                        previousEnvironment)

                    /* Switching among PROD, DEMO and KC3 needs no sign out:
                       Clear cache
                       Store user's new ServerEnvironment selection
                       Rebuild the menu with the updated data: ServerUtil.ServerEnvironment */
                    if (isSafeServerChange) {
                        (PlayerManager.getInstance()).clearCache()
                        ServerUtil.storeServerEnvironment(newEnvironment)
                        // The rebuild comes after the store call so the Server subtitle reads the
                        // new environment.
                        buildMenu()
                    } else {
                        // sign out on all other server change
                        signOut()
                    }
                    // In the sign-out branch, this is where the new environment gets stored, after
                    // signOut has already started the welcome screen.
                    ServerUtil.storeServerEnvironment(newEnvironment)
                }
                dialog.dismiss()
            }
            .show()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_FIRST_USER from the game settings screen is treated as "no kid available".
        if (gameSettingsRequestCode == requestCode && resultCode == Activity.RESULT_FIRST_USER) {
            showErrorMessage("You must have a kid to access game settings.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer_menu)
        val title = this.getString(R.string.lbl_developer_options)
        initStandardToolbar(
            header = title,
            upIcon = R.drawable.ic_back_android
        )
        setSelectedTab(BottomBarView.Tab.MORE)

        buildMenu()
    }

    override fun onPause() {
        // Cancels every coroutine started on this scope, such as a pending battery or email flow.
        // A new Job is then needed because launching under a cancelled Job would never run.
        mainJob.cancel()
        mainJob = Job()
        super.onPause()
    }

    private fun showBatteryStateDialog(view: View) {
        launch {
            // Keeps only kids that have a device row in the database, then maps each entry to its
            // Kid.
            val kids = KidCache.getInstance().getKidsWithDevice().filter {
                // Only kids with a paired device
                (AppDatabase.getInstance().deviceDao()
                    .findByKidId(it.kidId)) != null
            }.map { it.kid }

            // With no matching kid, a snackbar on the tapped row explains why no dialog opens.
            if (kids.isEmpty()) {
                CommonUtils.showSnackbar(
                    this@DeveloperMenuActivity, view,
                    "No kid with paired device found", R.color.red_light_3
                ).show()

                return@launch
            }

            chooseKid(kids) { kid ->
                this@DeveloperMenuActivity.launch {
                    val deviceData = FetchKidCoroutine(kid).load()
                    // When the fetch gives null, nothing is shown.
                    deviceData?.also {
                        var selectedDevice = it
                        val statusValues = WellnessDeviceInfo.BatteryStatus.values()
                        val statusNames = statusValues.map { it.name }.toTypedArray()

                        AlertDialog.Builder(this@DeveloperMenuActivity)
                            .setTitle("Which status? (This will be lost the next time you sync.)")
                            .setSingleChoiceItems(
                                statusNames,
                                -1,
                                BatteryStatusClickListener(statusValues, selectedDevice)
                            ).show()
                    }
                }
            }
        }
    }

    private fun showUrlSecurityDialog(item: DeveloperMenuItem) {
        val options = arrayOf("http", "https")
        // Index 0 is http and index 1 is https, matching the options array order.
        val previousIndex = (if (ServerUtil.isUseSecureServer()) 1 else 0)
        AlertDialog.Builder(this).setTitle(R.string.lbl_url_security)
            .setSingleChoiceItems(options, previousIndex) { dialog, which ->
                if (which != previousIndex) {
                    // Any index other than 0 turns on the secure server. Unlike the country and
                    // server changes, this neither signs out nor rebuilds the menu; it only
                    // updates the row's subtitle.
                    ServerUtil.setUseSecureServer(which != 0)
                    item.subtitle = options[which]
                    menuAdapter.notifyDataSetChanged()
                }
                dialog.dismiss()
            }
            .show()
    }

    private fun sendEmailLogs() {
        // The loading overlay is shown before the coroutine starts; the coroutine is handed this
        // activity.
        findViewById<FrameLayout>(R.id.loading_layout).setVisibility(
            View.VISIBLE
        )

        launch(Dispatchers.Main) {
            EmailLogsCoroutine(this@DeveloperMenuActivity).run()
        }
    }

    /**
     * Internal visibility lets code elsewhere in the module report email failures through this
     * dialog. A throwable with a null message gives a dialog with only a title and button.
     */
    internal fun showEmailError(e: Throwable) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Cannot send email")
        builder.setMessage(e.message)
        builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    override fun onResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        // A crash request only throws when the confirmation came back as RESULT_OK; every other
        // request code is passed to the superclass.
        when (requestCode) {
            crashRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    Logger.error(
                        DeveloperMenuActivity::class.java.simpleName, "Crash triggered from developer menu."
                    )
                    // Logged before the throw so the log records that the crash came from the
                    // developer menu.
                    throw RuntimeException("Dev Menu Test Crash")
                }
            }
            else -> super.onResult(requestCode, resultCode, bundle)
        }
    }


    private fun chooseKid(list: List<Kid>, onKidChosen: (Kid) -> Unit) {
        // With exactly one kid, the callback runs at once with no dialog. An empty list would open
        // an empty dialog, which the battery flow avoids by returning early.
        if (list.size == 1) {
            return onKidChosen(list.single())
        }

        AlertDialog.Builder(this)
            .setTitle("Which kid?")
            .setSingleChoiceItems(list.map { it.name }.toTypedArray(), -1) { dialog, which ->
                onKidChosen(list[which])
                dialog.dismiss()
            }.show()
    }


    private fun showLoggingDialog(item: DeveloperMenuItem) {
        val levels: List<Level> = listOf(
            Level.ALL, Level.DEBUG, Level.INFO, Level.WARN,
            Level.ERROR
        )
        // If the current level is not one of these five, indexOf gives -1, so no row is
        // preselected and any tap counts as a change.
        val previousIndex = levels.indexOf(Logger.currentLevel)
        val itemStrings: MutableList<CharSequence> = mutableListOf()
        for (level in levels) {
            itemStrings.add(level.levelStr)
        }
        AlertDialog.Builder(this).setTitle(R.string.lbl_logging)
            .setSingleChoiceItems(itemStrings.toTypedArray<CharSequence>(), previousIndex) { dialog, which ->
                if (which != previousIndex) {
                    val level: Level = levels[which]
                    Logger.setLevel(level)
                }
                // The subtitle is read back from the logger rather than from the tapped row, so it
                // shows the level actually in effect.
                item.subtitle = Logger.currentLevel.levelStr
                menuAdapter.notifyDataSetChanged()
                dialog.dismiss()
            }
            .show()
    }

    companion object {
        /**
         * Builds a plain explicit intent for this screen with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, DeveloperMenuActivity::class.java)
        }
    }
}
