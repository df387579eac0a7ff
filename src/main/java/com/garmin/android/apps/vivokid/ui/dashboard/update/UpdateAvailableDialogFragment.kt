/*
 * Bottom-sheet dialog telling the user that new software is available for a kid's device. It reads
 * the kid from its arguments and looks up that kid's device in the local database to name it in
 * the body text. On install, it dismisses itself and opens the software update intro screen for
 * that kid.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.ui.controls.dialog.BaseBottomSheetDialogFragment

import core.kid.KidProfile2 as ExtendedKid

import kotlinx.coroutines.runBlocking

class UpdateAvailableDialogFragment : BaseBottomSheetDialogFragment() {
    private val kid by lazy {
        // Lazy, so the arguments are read on first use in initView; throws if no kid was passed.
        arguments?.getSerializable("kidKey") as Kid? ?: throw IllegalStateException("Kid must be provided")
    }

    override fun initView(view: View) {
        // runBlocking holds the calling thread until the lookup returns. The result is null if the
        // kid has no stored device, and that null name is then passed to the string format.
        val device: DeviceData? = runBlocking {
            AppDatabase.getInstance().deviceDao().findByKidId(kid.id)
        }
        val body = view.findViewById<TextView>(R.id.update_available_dialog_body)
        body.text = getString(R.string.new_software_available_this_device_name, device?.staticDisplayName)

        view.findViewById<View>(R.id.update_available_dialog_close_button).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.update_available_dialog_install_button).setOnClickListener {
            dismiss()
            startActivity(
                SoftwareUpdateIntroActivity.createIntentForKid(
                    context,
                    ExtendedKid(kid)
                )
            )
        }
    }

    override fun createContentView(): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.fragment_update_available_dialog, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(kid: Kid): UpdateAvailableDialogFragment {
            return UpdateAvailableDialogFragment().apply {
                arguments = Bundle().apply { putSerializable("kidKey", kid) }
            }
        }
    }
}
