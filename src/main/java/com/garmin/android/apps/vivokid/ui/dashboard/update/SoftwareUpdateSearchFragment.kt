/*
 * Prompts the user to put the device into sync mode and keeps flashing a hint while the screen is
 * visible. A Timer created in onResume fires HintTimerTask every three seconds after a
 * three-second delay. Each tick posts a HintTextUpdater to the UI thread, which reads and rewrites
 * the hint label through getHintText. The timer is cancelled in onPause, so the hint alternates
 * only while the fragment is resumed.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType

import app.util.CommonUtils

import java.util.Timer

/**
 * SoftwareUpdateSearchFragment is responsible for prompting the user to put their band into sync mode, where it will be
 * able to receive the software update.
 */
class SoftwareUpdateSearchFragment() : Fragment() {
    private lateinit var device: DeviceData
    private lateinit var hintText: TextView
    /**
     * Non-null only between onResume and onPause.
     */
    private var hintTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments ?: throw IllegalStateException("SoftwareUpdateProgressFragment requires arguments.")
        this.device = bundle.getParcelable("deviceKey") ?: throw IllegalArgumentException("Device is required")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_software_update_search, container, false)
    }

    override fun onPause() {
        this.hintTimer?.apply {
            cancel()
            purge()
        }
        // A cancelled java.util.Timer cannot schedule again, so it is dropped here and onResume
        // builds a new one.
        this.hintTimer = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // hintText is set in onViewCreated, which runs before onResume, so the first tick finds it
        // initialized.
        this.hintTimer = Timer().apply {
            schedule(HintTimerTask(this@SoftwareUpdateSearchFragment), 3_000L, 3_000L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nickname = this.device.staticDisplayName
        view.findViewById<TextView>(R.id.software_update_search_instruction_1).text =
            getString(R.string.update_instruction_press_and_hold, nickname)

        val image = view.findViewById<ImageView>(R.id.software_update_search_image)
        val garminDeviceType =
            device.garminDeviceType ?: GarminDeviceType.VivofitJr
        image.setImageResource(CommonUtils.syncImageRes(garminDeviceType))

        this.hintText = view.findViewById(R.id.software_update_search_hint)
        // Starts on the press text, so the first tick switches it to the release text.
        this.hintText.text = getString(R.string.press_button_now)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Gives the timer's helper classes in this module access to the private hint label.
         */
        internal fun getHintText(fragment: SoftwareUpdateSearchFragment): TextView = fragment.hintText
        fun newInstance(device: DeviceData): SoftwareUpdateSearchFragment {
            val searchFragment = SoftwareUpdateSearchFragment()
            searchFragment.arguments = Bundle().apply { putParcelable("deviceKey", device) }
            return searchFragment
        }
    }
}
