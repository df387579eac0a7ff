/*
 * MoreActivity is the More tab screen. It wires each menu row to a click listener and hides the
 * testing-group, new-products and developer rows unless their conditions hold. It passes its
 * request codes, activity results and dialog results to a RegisterProductCoordinator. A boolean
 * extra can ask it to open the connections screens once a passcode or fingerprint dialog succeeds.
 * A saved flag stops that dialog from showing again when the activity is recreated.
 */
package com.garmin.android.apps.vivokid.ui.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity
import com.garmin.android.apps.vivokid.ui.more.family.FamilyManagementActivity
import com.garmin.android.apps.vivokid.ui.more.family.connections.AddConnectionsActivity
import com.garmin.android.apps.vivokid.ui.more.family.connections.ConnectionListActivity
import com.garmin.android.apps.vivokid.ui.more.promotions.PromotionsViewModel
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import com.garmin.android.apps.vivokid.util.concurrent.GarminStoreUtil

import app.ui.dialog.DialogValueListener
import app.more.listeners.DeveloperMenuClickListener
import app.more.listeners.HelpClickListener
import app.more.listeners.MoreCollectionObserver
import app.more.listeners.MorePrimaryLinkClickListener
import app.more.listeners.MoreSecondaryLinkClickListener
import app.more.listeners.PromotionsClickListener
import app.more.listeners.RegisterProductClickListener
import app.more.listeners.SettingsClickListener
import app.more.listeners.UnregisterProductClickListener
import app.more.listeners.UserTestingClickListener
import app.ui.more.settings.handlers.IntResourceIds
import app.ui.more.settings.handlers.RegisterProductCoordinator
import app.util.CommonUtils
import app.util2.AppConfig
import app.util2.AppInfo
import app.util2.Family2

class MoreActivity : AbstractBottomBarActivity(), DialogValueListener, IntResourceIds {

    /**
     * Set to true once the connections screens have been opened from the dialog result. It is
     * saved in onSaveInstanceState and read back in onCreate, so a recreated activity does not
     * prompt a second time.
     */
    var hasNavigatedToConnections = false
    /**
     * Built in onCreate from the saved state Bundle. onActivityResult, onResume, onResult and
     * onSaveInstanceState all use it, so it must not be touched before onCreate runs.
     */
    lateinit var registerProductCoordinator: RegisterProductCoordinator<MoreActivity>
    /**
     * The ViewModel is scoped to this activity and created on first access, which happens in
     * onCreate when the promotions are observed.
     */
    private val promotionsViewModel by lazy { ViewModelProvider(this).get(PromotionsViewModel::class.java) }

    // Request codes handed to the register product coordinator through IntResourceIds
    val selectKidRequestCode = nextId()
    val passcodeRequestCode = nextId()
    val addOptionRequestCode = nextId()
    val pairDeviceRequestCode = nextId()
    val unlockBandRequestCode = nextId()
    val bluetoothRequestCode = nextId()
    val locationRequestCode = nextId()
    val setupRequestCode = nextId()
    val errorRequestCode = nextId()
    val familyRequestCode = nextId()
    /**
     * Together with familyRequestCode and shopAccessoriesRequestCode, this code is not exposed
     * through IntResourceIds; it is matched only in onResult below.
     */
    val connectionsRequestCode = nextId()
    val shopAccessoriesRequestCode = nextId()

    /**
     * Each IntResourceIds getter hands the coordinator one of the codes above, so it can tell its
     * own requests and dialogs apart.
     */
    override fun getChildSelectorRequestCode(): Int = selectKidRequestCode
    override fun getSyncPromptDialogId(): Int = passcodeRequestCode
    override fun getRegisterRequestCode(): Int = addOptionRequestCode
    override fun getPairDeviceRequestId(): Int = pairDeviceRequestCode
    override fun getUnlockBandRequestId(): Int = unlockBandRequestCode
    override fun getPairingRequestCode(): Int = bluetoothRequestCode
    override fun getReadyToPairDialogId(): Int = locationRequestCode
    override fun getMelmeRelRequestCode(): Int = setupRequestCode
    override fun getNewMapUnlockedDialogId(): Int = errorRequestCode


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to the coordinator after the base class has seen it.
        registerProductCoordinator.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back starts the kid hub and does not call super, so the default back handling does not
        // run here.
        startActivity(KidHubActivity.createIntent(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The coordinator is created first, before any listener that might use it is attached.
        registerProductCoordinator = RegisterProductCoordinator(savedInstanceState)

        // The extra is read under the same key that createIntent writes; a missing intent or extra
        // counts as false.
        val navigateToConnections =
            intent?.getBooleanExtra("navigateToConnectionsBundleKey", false) ?: false
        hasNavigatedToConnections =
            savedInstanceState?.getBoolean("hasNavigatedToConnections") ?: false

        setContentView(R.layout.activity_more)
        initStandardToolbar(getString(R.string.more), null)

        setSelectedTab(BottomBarView.Tab.MORE)

        findViewById<StyledTextView>(R.id.family_row)
                .setOnClickListener(MorePrimaryLinkClickListener(this))
        findViewById<StyledTextView>(R.id.app_settings_row)
                .setOnClickListener(SettingsClickListener(this))
        findViewById<StyledTextView>(R.id.help_row)
                .setOnClickListener(HelpClickListener(this))
        findViewById<StyledTextView>(R.id.pair_new_device_row)
                .setOnClickListener(RegisterProductClickListener(this))
        findViewById<StyledTextView>(R.id.unlock_accessory_band_row)
                .setOnClickListener(UnregisterProductClickListener(this))
        // The row is shown only when the remote flag is on and AppConfig.testingGroupUrl is
        // neither null nor empty; otherwise it is GONE and takes no space.
        findViewById<StyledTextView>(R.id.join_testing_group_row).visibility =
                if (AppConfig.remoteConfig.getBoolean("testing_group_enabled") &&
                        !AppConfig.testingGroupUrl.isNullOrEmpty()) View.VISIBLE
                else View.GONE


        findViewById<StyledTextView>(R.id.join_testing_group_row).setOnClickListener(
            UserTestingClickListener(
                this
            )
        )
        findViewById<StyledTextView>(R.id.shop_for_accessories_row).setOnClickListener(
            MoreSecondaryLinkClickListener(this)
        )
        findViewById<StyledTextView>(R.id.new_products_link).setOnClickListener(
            PromotionsClickListener(this)
        )
        // The new-products link starts hidden, and setNewProductsVisible is the shown way to
        // reveal it.
        setNewProductsVisible(false)

        // Developer options appear for internal builds or when Family2.isMbTester is set;
        // otherwise the row is GONE and gets no listener.
        if (AppInfo.isInternalBuild() || Family2.isMbTester) {
            findViewById<StyledTextView>(R.id.developer_options_view).apply {
                visibility = View.VISIBLE
                setOnClickListener(DeveloperMenuClickListener(this@MoreActivity))
            }
        } else {
            findViewById<StyledTextView>(R.id.developer_options_view).visibility = View.GONE
        }

        CommonUtils.reObserve(promotionsViewModel.getPromotions(), this, MoreCollectionObserver<Any>(this))
        // For example, if the intent asks to navigate and this is the first creation, the flag is
        // false and the dialog opens. After it succeeds, onResult sets the flag, and the flag is
        // saved. On recreation it reads true, so the dialog is skipped.
        if (navigateToConnections && !hasNavigatedToConnections) {
            CommonUtils.showPasscodeOrFingerprintDialog(this,
                                                        supportFragmentManager,
                                                        this,
                                                        connectionsRequestCode,
                                                        null)
        }
    }

    override fun onResume() {
        super.onResume()
        registerProductCoordinator.handlePendingDialog(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("hasNavigatedToConnections", hasNavigatedToConnections)
        // The coordinator's selected kid is saved with the flag, and onCreate builds the
        // coordinator from this same Bundle.
        outState.putSerializable("menuSelectedKid", registerProductCoordinator.selectedKid)
        super.onSaveInstanceState(outState)
    }

    override fun onResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        // The coordinator handles the dialog result first; only when it returns false does the
        // base class get the result.
        if (!registerProductCoordinator.onDialogResult(this, requestCode, resultCode)) {
            super.onResult(requestCode, resultCode, bundle)
        }
    }

    /**
     * Results that come without a result code are routed by request code, and any code not matched
     * here goes to the coordinator as an add option.
     */
    override fun onResult(requestCode: Int, bundle: Bundle?) {
        when (requestCode) {
            familyRequestCode ->
                    startActivity(FamilyManagementActivity.createIntent(this))
            connectionsRequestCode -> {
                hasNavigatedToConnections = true
                // The three screens are started in order, so AddConnections ends up on top and
                // Back steps through the connection list and then family management.
                startActivity(FamilyManagementActivity.createIntent(this))
                startActivity(ConnectionListActivity.createIntent(this))
                startActivity(AddConnectionsActivity.createIntent(this))
            }
            shopAccessoriesRequestCode ->
                    GarminStoreUtil.openStore(this, GarminStoreUtil.StoreType.VivofitJrBand,
                                                              "shop_for_accessories",
                                                              GarminStoreUtil.AppSection.Help)
            else -> registerProductCoordinator.onAddOptionSelected(this, requestCode)
        }
    }

    fun setNewProductsVisible(visible: Boolean) {
        findViewById<StyledTextView>(R.id.new_products_link)
                .visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * Passing true makes the new activity open the passcode or fingerprint dialog that leads
         * to the connections screens.
         */
        fun createIntent(context: Context, shouldNavigateToConnections: Boolean): Intent {
            return Intent(context, MoreActivity::class.java).apply {
                putExtra("navigateToConnectionsBundleKey", shouldNavigateToConnections)
            }
        }
    }
}
