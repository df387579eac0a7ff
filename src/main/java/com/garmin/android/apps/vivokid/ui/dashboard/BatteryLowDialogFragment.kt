/*
 * Shows a bottom-sheet dialog warning that a kid's device battery is low. newInstance serializes
 * the Kid into the arguments. initView reads it back lazily, then looks up that kid's device in
 * the local database. It puts the device's display name into the body text and wires two buttons.
 * Close only dismisses the dialog. Learn-how dismisses it and then opens a manual page chosen by
 * device type and localised with the manuals locale.
 */
package com.garmin.android.apps.vivokid.ui.dashboard

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.ui.controls.dialog.BaseBottomSheetDialogFragment
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import app.util.CommonUtils
import kotlinx.android.synthetic.main.fragment_battery_low_dialog.view.*
import kotlinx.coroutines.runBlocking

class BatteryLowDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Resolved on first access in initView. It throws IllegalStateException when there are no
     * arguments or no Kid under "kidKey", so the fragment must be created through newInstance.
     */
    private val kid: Kid by lazy {
        arguments?.getSerializable("kidKey") as Kid? ?: throw IllegalStateException("Kid must be provided")
    }

    override fun createContentView(): View {
        return LayoutInflater.from(context).inflate(R.layout.fragment_battery_low_dialog, null)
    }

    override fun initView(view: View) {
        // If the fragment is no longer attached, initView returns early, leaving the body text
        // unset and the buttons without listeners.
        val context = context ?: return
        // runBlocking waits for the suspend lookup to finish, so device is known before the text
        // and listeners are set. It is null when no device is stored for this kid.
        val device = runBlocking { AppDatabase.getInstance().deviceDao().findByKidId(kid.id) }

        (view.findViewById(R.id.battery_low_dialog_body) as TextView).text =
            getString(R.string.device_name_battery_low_replace_soon, device?.staticDisplayName)

        view.battery_low_dialog_close_button.setOnClickListener {
            dismiss()
        }

        view.battery_low_dialog_learn_how_button.setOnClickListener {
            dismiss()
            // With no device, the learn-how button only dismisses the dialog.
            if (device != null) {
                // Battery help page of the device's manual, in the manuals locale
                val helpUrl = device.garminDeviceType?.let { deviceType ->
                    val manualsLocale = CommonUtils.getManualsLocale(context)
                    // The when expression covers the device types and yields one URL each, with
                    // the last branch shared by two types. The locale becomes a path segment. A
                    // null device type skips the let block, so helpUrl stays null.
                    when (deviceType) {
                        GarminDeviceType.VivofitJr ->
                            "http://docs.example/manuals/webhelp/vivofitjr/$manualsLocale/GUID-E0C939EE-39BF-445C-A6E3-E71353FD96E1.html"
                        GarminDeviceType.VivofitJr2 ->
                            "https://docs.example/manuals/webhelp/vivofitjr2/$manualsLocale/GUID-E0C939EE-39BF-445C-A6E3-E71353FD96E1.html"
                        GarminDeviceType.VivofitJr3, GarminDeviceType.GarminFitJr3 ->
                            "https://docs.example/manuals/webhelp/GUID-BE237499-CE69-4300-B563-57DAA26CF813/$manualsLocale/GUID-E0C939EE-39BF-445C-A6E3-E71353FD96E1.html"
                    }
                }
                if (helpUrl != null) {
                    CommonUtils.openUrlFromFragment(this, Uri.parse(helpUrl), null)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The key must match the one read by the kid delegate.
         */
        fun newInstance(kid: Kid): BatteryLowDialogFragment {
            val fragment = BatteryLowDialogFragment()
            val args = Bundle()
            args.putSerializable("kidKey", kid)
            fragment.arguments = args
            return fragment
        }
    }
}
