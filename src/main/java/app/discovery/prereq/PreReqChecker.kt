package app.discovery.prereq

import android.bluetooth.BluetoothAdapter
import android.provider.Settings
import device.discovery.DiscoveryError
import device.discovery.DiscoveryError.DISCOVERY_PRE_REQS_NOT_MET_BT
import device.discovery.DiscoveryError.DISCOVERY_PRE_REQS_NOT_MET_LOCATION
import app.logger.Glogger

/**
 * Helper class for ensuring Bluetooth and Location Prerequisites are met before proceeding with
 * an Device Discovery scan.
 */
internal class PreReqChecker(
    callback: Prompter
) {
    private val prompter: Prompter = callback

    /**
     * onPreReqFailed reports a prompt that is still pending. onUserResult reports a refusal that
     * needs the app's own handling.
     */
    interface PreReqCallback {
        /**
         * Called when ALL pre-requisites have been resolved after [PreReqChecker.checkPreReqs] and
         * [PreReqChecker.handleActivityResult] has been called. Meaning it is safe
         * to begin discovery at this point without further checks
         */
        fun onResolved()

        /**
         * Called whenever an attempt to handle the failure of some pre-requisite has resulted in
         * failure, meaning pre-requisites will still need to be resolved
         */
        fun onPreReqFailed(failureReason: DiscoveryError)

        fun onUserResult(result: PreReqResult)
    }

    companion object {
        private val LOG = Glogger.getLogger("DISC#PreReqChecker")
    }

    /**
     * Check to see if all the requirements for device discovery are met, and if not, request or
     * prompt the user or enable them. Assuming the user responds positively and allows the enabling
     * of Bluetooth, Location Services, and Location Permissions for the application,
     * [PreReqCallback.onResolved] should be invoked indicating that it is safe to
     * resume a scan safely.
     *
     * This method must be called from an [Activity] context in order to execute [PermissionContext.startActivityForResult2]
     */
    fun checkPreReqs(context: PermissionContext, callback: PreReqCallback) {
        // findPreReqFailure also shows the prompt for the first unmet requirement, so a failure
        // here means a dialog, intent or permission request is already pending.
        val failure = findPreReqFailure(context)
        if(failure == null) {
            callback.onResolved()
        } else {
            callback.onPreReqFailed(failure)
        }

    }

    /**
     * Trigger handling of any [Activity.startActivityForResult]. This method must be called from within
     * an implementation of [onActivityResult]. Specifically within, whatever class is passed into
     * [context] parameter, which in this instance and for this method is likely an [Activity]
     */
    fun handleActivityResult(context: PermissionContext, requestCode: Int, callback: PreReqCallback) : Boolean {
        // Request codes are nullable; a null code never matches an Int. If two codes are equal,
        // the first matching branch wins.
        val result: PreReqResult? = when(requestCode) {
            prompter.bluetoothRequestCode -> {
                // Handle enable bluetooth result
                val enabled = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
                if(!enabled) {
                    LOG.info("handleBluetoothEnableResult: BT still not enabled")
                    // The returned Boolean is ignored; the result is the same whatever the
                    // prompter does.
                    prompter.handleBluetoothRejected(context)
                    PreReqResult.USER_REJECTED_BLUETOOTH_ENABLE
                } else {
                    // Re-running the whole check prompts for the next unmet requirement, so one
                    // request can lead straight into the next prompt.
                    PreReqResult.fromFailure(findPreReqFailure(context))
                }
            }
            prompter.locationRequestCode -> {
                // Handle enable location result
                val mode = try {
                    // A missing LOCATION_MODE setting is treated as location off.
                    Settings.Secure.getInt(context.getContext2().contentResolver, Settings.Secure.LOCATION_MODE)
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                    Settings.Secure.LOCATION_MODE_OFF
                }
                val enabled = mode != Settings.Secure.LOCATION_MODE_OFF

                if(!enabled) {
                    LOG.info("handleLocationEnableResult: Location still not enabled")
                    PreReqResult.USER_REJECTED_LOCATION_ENABLE
                } else {
                    PreReqResult.fromFailure(findPreReqFailure(context))
                }
            }
            prompter.locationPermissionRequestCode -> {
                // Handle location permission result
                if(!LocationPermissions.INSTANCE.isGranted(context.getContext2())) {
                    // When this is true the result is a plain rejection; otherwise the rationale
                    // dialog is offered.
                    val showRequestRationale = LocationPermissions.INSTANCE.hasPermission(context)
                    if(showRequestRationale) {
                        LOG.info("handleLocationPermissionResult: Location permission wasn't enabled")
                        PreReqResult.USER_REJECTED_LOCATION_PERMISSION
                    } else {
                        // false means the prompter showed nothing, so this is reported as the user
                        // not enabling the permission.
                        if(prompter.promptLocationPermissionRationale(context)) {
                            PreReqResult.LOCATION_RESOLVE_IN_PROGRESS
                        } else {
                            PreReqResult.USER_DID_NOT_ENABLE_LOCATION_PERMISSION
                        }
                    }
                } else {
                    PreReqResult.fromFailure(findPreReqFailure(context))
                }
            }
            // Handles the return from the screen opened by the rationale dialog's positive button.
            prompter.deniedRequestCode -> {
                // Handle failed location permission after educating user on permission
                if(!LocationPermissions.INSTANCE.isGranted(context.getContext2())) {
                    LOG.info("handleLocationDeniedResult: Location permission still not enabled")
                    PreReqResult.USER_DID_NOT_ENABLE_LOCATION_PERMISSION
                } else {
                    PreReqResult.fromFailure(findPreReqFailure(context))
                }
            }
            else -> return false
        }

        if(result != null) {
            when(result) {
                // All have been met, callback to proceed!
                PreReqResult.RESOLVED -> callback.onResolved()
                // Failed to meet pre-req, callback
                PreReqResult.BLUETOOTH_RESOLVE_IN_PROGRESS,
                PreReqResult.LOCATION_RESOLVE_IN_PROGRESS -> callback.onPreReqFailed(result.failure!!)
                // Handle user canceled operation
                else -> callback.onUserResult(result)
            }

            return true
        } else {
            return false
        }
    }

    /**
     * Find the first failured pre-requisite and request or prompt any related issues users to resolve them.
     * If this method returns null. The pre-requisites have been assessed to be met and we can safely
     * begin the discovery scan. Otherwise, wait for [handleActivityResult] to be called from within
     * our [onActivityResult]
     */
    private fun findPreReqFailure(context: PermissionContext): DiscoveryError? {
        // Checks run in a fixed order: Bluetooth, then location permission, then location mode.
        // Only the first unmet one is prompted per call.
        val bt = BluetoothAdapter.getDefaultAdapter()
        if (bt?.isEnabled != true) {
            LOG.info("BT not enabled")
            prompter.promptBluetoothEnable(context)
            return DISCOVERY_PRE_REQS_NOT_MET_BT
        }

        // The permission check comes before the location-mode check, so the settings prompt is
        // only shown once the permission is granted.
        if(!LocationPermissions.INSTANCE.isGranted(context.getContext2())) {
            prompter.promptLocationPermission(context)
            return DISCOVERY_PRE_REQS_NOT_MET_LOCATION
        }

        val mode = try {
            Settings.Secure.getInt(context.getContext2().contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            Settings.Secure.LOCATION_MODE_OFF
        }
        val enabled = mode != Settings.Secure.LOCATION_MODE_OFF

        if(!enabled) {
            LOG.info("Location not enabled")
            prompter.promptLocationEnable(context)
            return DISCOVERY_PRE_REQS_NOT_MET_LOCATION
        }

        return null
    }
}
