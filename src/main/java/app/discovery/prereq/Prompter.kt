/*
 * Defines the request codes and prompt actions that PreReqChecker relies on, plus PromptBuilder,
 * whose nested DefaultPrompter reads the builder's strings and codes each time a prompt runs. Each
 * prompt builds a non-cancelable AlertDialog when its strings are present. Otherwise it either
 * falls back to a direct system request or throws IllegalArgumentException. Positive buttons get
 * listeners built from the context and a request code, and the caller routes the result back
 * through handleActivityResult by that code. Negative buttons pass a lambda that reports a user
 * result through notifyResult.
 */
package app.discovery.prereq

import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.text.TextUtils

interface Prompter {
    /**
     * Codes are nullable. PreReqChecker.handleActivityResult matches a non-null Int against them,
     * so a null code matches nothing and its branch is never taken.
     */
    val locationRequestCode: Int?
    val bluetoothRequestCode: Int?
    val permissionRequestCode: Int?
    val locationPermissionRequestCode: Int?
    val deniedRequestCode: Int?

    fun promptBluetoothEnable(context: PermissionContext)

    fun promptLocationPermission(context: PermissionContext)

    fun handleBluetoothRejected(context: PermissionContext): Boolean

    fun promptLocationEnable(context: PermissionContext)

    fun promptLocationPermissionRationale(context: PermissionContext): Boolean

    /**
     * Fields are plain mutable properties with no validation. DefaultPrompter keeps a reference to
     * the builder and reads them on every call, so later assignments affect the next prompt.
     */
    class PromptBuilder {
        var resultListener: ((PreReqResult) -> Unit)? = null
        var bluetoothMessage: String? = null
        var bluetoothPositive: String? = null
        var bluetoothNegative: String? = null
        var bluetoothRequestCode: Int? = null
        var permissionRequestCode: Int? = null
        var permissionMessage: String? = null
        var permissionPositive: String? = null
        var deniedMessage: String? = null
        var deniedPositive: String? = null
        var deniedNegative: String? = null
        var deniedRequestCode: Int? = null
        var locationMessage: String? = null
        var locationPositive: String? = null
        var locationNegative: String? = null
        var locationRequestCode: Int? = null

        open class DefaultPrompter(private val builder: PromptBuilder) : Prompter {
            override val bluetoothRequestCode: Int?
                get() = builder.bluetoothRequestCode
            /**
             * Always null here. The builder's permissionRequestCode is exposed as
             * locationPermissionRequestCode instead, which is the code PreReqChecker matches for
             * permission results.
             */
            override val permissionRequestCode: Int?
                get() = null
            override val locationRequestCode: Int?
                get() = builder.locationRequestCode
            override val locationPermissionRequestCode: Int?
                get() = builder.permissionRequestCode
            override val deniedRequestCode: Int?
                get() = builder.deniedRequestCode

            override fun promptBluetoothEnable(context: PermissionContext) {
                val message = builder.bluetoothMessage
                val positive = builder.bluetoothPositive
                val negative = builder.bluetoothNegative
                val requestCode = builder.bluetoothRequestCode

                if (message != null && positive != null && negative != null) {
                    AlertDialog
                            .Builder(context.getContext2())
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(positive, EnableBluetoothClickListener(context, requestCode))
                            .setNegativeButton(negative, DismissActionClickListener { notifyResult(context, PreReqResult.USER_REJECTED_BLUETOOTH_ENABLE) })
                            .create()
                            .show()
                } else {
                    // If any Bluetooth string is missing, the dialog is skipped and the system
                    // enable request fires directly, keyed by the same builder code the checker
                    // matches.
                    context.startActivityForResult2(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), bluetoothRequestCode)
                }
            }

            override fun promptLocationPermission(context: PermissionContext) {
                val requestCode = builder.permissionRequestCode
                val message = builder.permissionMessage
                val positive = builder.permissionPositive

                if (requestCode != null && message != null && positive != null) {
                    // The explanatory dialog appears only when context.hasPermission returns true
                    // for the location permission and both strings are non-empty. In every other
                    // case the permission is requested straight away with the same code.
                    if (context.hasPermission(LocationPermissions.INSTANCE.getPermission()) && !TextUtils.isEmpty(message) && !TextUtils.isEmpty(positive)) {
                        AlertDialog.Builder(context.getContext2())
                                .setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton(positive, PermissionRequestClickListener(context, requestCode))
                                .create()
                                .show()
                    } else {
                        context.requestPermissions(requestCode, LocationPermissions.INSTANCE.getPermission())
                    }
                } else {
                    // Nothing in PreReqChecker catches this, so a missing code or string
                    // propagates out of checkPreReqs or handleActivityResult to their caller.
                    throw IllegalArgumentException("Must supply locationPermission messaging strings in builder or override method")
                }
            }

            /**
             * PreReqChecker ignores this return value and reports USER_REJECTED_BLUETOOTH_ENABLE
             * regardless.
             */
            override fun handleBluetoothRejected(context: PermissionContext): Boolean {
                return false
            }

            override fun promptLocationEnable(context: PermissionContext) {
                val message = builder.locationMessage
                val positive = builder.locationPositive
                val negative = builder.locationNegative
                val requestCode = builder.locationRequestCode

                if (message != null && positive != null && negative != null) {
                    AlertDialog
                            .Builder(context.getContext2())
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(positive, LocationSettingsClickListener(context, requestCode))
                            .setNegativeButton(negative, CallbackClickListener { notifyResult(context, PreReqResult.USER_REJECTED_LOCATION_ENABLE) })
                            .create()
                            .show()
                } else {
                    // Unlike Bluetooth, location enabling has no fallback request, so the three
                    // strings are required.
                    throw IllegalArgumentException("Must supply enableLocation messaging strings in builder or override method")
                }
            }

            /**
             * Returns true only when a dialog was shown. PreReqChecker turns true into
             * LOCATION_RESOLVE_IN_PROGRESS and false into USER_DID_NOT_ENABLE_LOCATION_PERMISSION.
             * Only the strings are checked, and the request code is passed on even when null.
             */
            override fun promptLocationPermissionRationale(context: PermissionContext): Boolean {
                val message = builder.deniedMessage
                val positive = builder.deniedPositive
                val negative = builder.deniedNegative
                val requestCode = builder.deniedRequestCode

                if (message != null && positive != null && negative != null) {
                    AlertDialog
                            .Builder(context.getContext2())
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(positive, AppSettingsClickListener(context, requestCode))
                            .setNegativeButton(negative, ConfirmClickListener { notifyResult(context, PreReqResult.USER_DID_NOT_ENABLE_LOCATION_PERMISSION) })
                            .create()
                            .show()

                    return true
                } else {
                    return false
                }
            }

            /**
             * The builder's listener takes precedence when set. Otherwise the result reaches the
             * context only if it implements PreReqChecker.PreReqCallback, and if neither holds it
             * goes nowhere. Subclasses can override this to send results elsewhere.
             */
            open fun notifyResult(context: PermissionContext, result: PreReqResult) {
                val listener = builder.resultListener

                if (listener != null) {
                    listener.invoke(result)
                } else if (context is PreReqChecker.PreReqCallback) {
                    context.onUserResult(result)
                }
            }
        }
    }
}
