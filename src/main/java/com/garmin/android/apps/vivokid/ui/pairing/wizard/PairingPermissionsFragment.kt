/*
 * Makes the fragment the PermissionContext for a PreReqChecker built in onAttach from the host's
 * request codes. The ready button runs the checks, and both activity results and permission
 * results go back to the checker. Only the callback's onResolved changes state, setting
 * hasGrantedPermissions in the shared view model. The screen also has a get-band button hidden in
 * kid mode and an info button that opens a data-storage description. onAttach must run before any
 * click or result, because those paths use preReqResolver.
 */
package com.garmin.android.apps.vivokid.ui.pairing.wizard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import app.discovery.prereq.PreReqChecker
import app.discovery.prereq.PreReqResult
import app.util.CommonUtils
import app.discovery.prereq.PermissionContext
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity
import com.garmin.android.apps.vivokid.ui.controls.DescriptionBlock
import com.garmin.android.apps.vivokid.ui.melmerel.GetBandActivity
import com.garmin.android.apps.vivokid.ui.util.PageFragment
import com.garmin.android.apps.vivokid.util.ServerUtil
import device.discovery.DiscoveryError
import java.util.Locale

//region file docs/
/*
 * Checks the pairing prerequisites before connecting to a device.
 */
//endregion
class PairingPermissionsFragment : PageFragment(), PermissionContext {

    companion object {
        fun newInstance() =
            PairingPermissionsFragment()
    }

    //region properties
    private val viewModel: PairingViewModel by lazy {
        // Activity-scoped, so the flag set by the callback is seen by the rest of the wizard.
        activity?.let { ViewModelProviders.of(it).get(PairingViewModel::class.java) }
            ?: throw IllegalStateException("Can't get ViewModel unless attached to activity.")
    }

    /**
     * Only onResolved changes state. Failures and user results are ignored here, so the wizard
     * advances only through hasGrantedPermissions.
     */
    private val permissionCallback = object : PreReqChecker.PreReqCallback {
        override fun onPreReqFailed(failure: DiscoveryError) = Unit
        override fun onUserResult(status: PreReqResult) = Unit
        override fun onResolved() =
            viewModel.updatePairingState { it.copy(hasGrantedPermissions = true) }
    }

    /**
     * Initialised in onAttach, before any view or result callback can use it.
     */
    private lateinit var preReqResolver: PreReqChecker
    //endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result is forwarded with its request code, and the checker matches the code against
        // the host's codes.
        preReqResolver.handleActivityResult(this, requestCode, permissionCallback)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null host throws IllegalStateException, and a host that is not a PermissionsHost fails
        // the cast with ClassCastException.
        preReqResolver = CommonUtils.getPrereqChecker(this,
            findHost() as PermissionsHost?
                ?: throw IllegalStateException("Permission fragment needs a host."))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results go through the same handleActivityResult path. Only the request code
        // is passed, not the grant results.
        preReqResolver.handleActivityResult(this, requestCode, permissionCallback)
    }

    //region util methods
    override fun getLayoutResId(): Int = R.layout.fragment_pair_band_start

    override fun hideToolbar(toolbar: Toolbar) {
        // During setup no navigation icon is shown, and otherwise the cancel icon is shown.
        val bar = if (viewModel.isSetupFlow) null else R.drawable.ic_cancel_blue
        applyHeader(toolbar, getString(R.string.ready_to_connect), bar)
    }

    //endregion

    // region lifecycle events
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val noBandBtn: View = view.findViewById(R.id.pair_band_no_band_button)
        // Hidden in kid mode.
        noBandBtn.visibility = if (CommonUtils.isKidMode()) View.GONE else View.VISIBLE
        noBandBtn.setOnClickListener { GetBandActivity.start(activity) }

        val readyBtn: View = view.findViewById(R.id.pair_band_start_button)
        readyBtn.setOnClickListener {
            // Success arrives asynchronously through permissionCallback.onResolved rather than as
            // a return value.
            preReqResolver.checkPreReqs(this, permissionCallback)
        }

        view.findViewById<View>(R.id.band_search_data_info).setOnClickListener {
            // Returns without action when the fragment is detached.
            val context = context ?: return@setOnClickListener
            val list = ArrayList<DescriptionBlock>()
            list.add(
                DescriptionBlock(getString(
                    R.string.syncing_process_transfer_garmin,
                    getString(R.string.app_name)))
            )

            // Any server country other than China's code, including an empty one, selects the
            // United States text.
            val countryName = if (ServerUtil.getServerCountry() == Locale.CHINA.country) {
                getString(R.string.china)
            } else {
                getString(R.string.the_united_states)
            }
            list.add(DescriptionBlock(getString(R.string.when_sync_garmin_device,
                countryName,
                getString(R.string.app_name))))

            // A link-only block that opens the privacy policy.
            list.add(DescriptionBlock(link = getString(R.string.legal_info_privacy_policy),
                linkAction = DescriptionActivity.LinkAction.OPEN_PRIVACY_POLICY))

            val intent = DescriptionActivity.createIntent(context,
                getString(R.string.data_storage_sentence), blocks = list)
            startActivity(intent)
        }
    }
//endregion

    //region PermissionContext methods
    override fun getContext2(): Context = CommonUtils.contextOf(this)

    /**
     * The PermissionContext methods all delegate to CommonUtils with this fragment as the target.
     */
    override fun requestPermissions(requestCode: Int?, vararg permissions: String) =
        CommonUtils.requestPermissions2(
            this, requestCode, permissions)

    override fun hasPermission(permission: String): Boolean =
        CommonUtils.hasPermission(
            this, permission)

    override fun startActivityForResult2(intent: Intent, requestCode: Int?) =
        CommonUtils.startActivityForResultCompat(
            this, intent, requestCode)
    //endregion

    interface PermissionsHost {
        // The host supplies these request codes, and the checker uses them to tell its own results
        // apart.
        val locationPermissionRequestCode: Int
        val bluetoothRequestCode: Int
        val locationServicesRequestCode: Int
        val appSettingsRequestCode: Int
    }

}
