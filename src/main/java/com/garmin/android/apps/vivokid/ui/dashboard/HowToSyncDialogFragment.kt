/*
 * Shows a bottom-sheet dialog explaining how to sync a kid's device. newInstance stores the kid id
 * in the arguments. initView wires the close button, then looks up that kid's device in the local
 * database. When the device and its type are known, it sets the sync image, the title and the body
 * text from that type. Otherwise the views keep their layout defaults.
 */
package com.garmin.android.apps.vivokid.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.ui.controls.dialog.BaseBottomSheetDialogFragment
import app.util.CommonUtils
import kotlinx.android.synthetic.main.fragment_how_to_sync_dialog.view.*
import kotlinx.coroutines.runBlocking

class HowToSyncDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Read lazily on first use in initView, from the value newInstance stored under
     * "kidIdBundleKey".
     */
    private val kidIdProvider: Long by lazy {
        arguments?.getLong("kidIdBundleKey") ?: throw IllegalStateException("Kid must be provided")
    }

    override fun createContentView(): View {
        return LayoutInflater.from(context).inflate(R.layout.fragment_how_to_sync_dialog, null)
    }

    override fun initView(view: View) {
        val imageViewLeftDevice = view.findViewById<ImageView>(R.id.how_to_sync_image_view)
        val titleView = view.findViewById<TextView>(R.id.how_to_sync_title)
        val bodyView = view.findViewById<TextView>(R.id.how_to_sync_body)
        view.how_to_sync_close_button.setOnClickListener {
            dismiss()
        }

        // runBlocking waits for the suspend database lookup before the views are filled.
        val device = runBlocking { AppDatabase.getInstance().deviceDao().findByKidId(kidIdProvider) }

        // Inside run, this is the device type. If either the device or its type is null, the whole
        // block is skipped.
        device?.garminDeviceType?.run {
            imageViewLeftDevice.setImageResource(CommonUtils.syncImageRes(this))
            titleView.text = getString(R.string.how_to_sync_device_name, this.displayName)
            bodyView.text = getString(R.string.press_and_hold_device_name_sync, this.displayName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(kidId: Long): HowToSyncDialogFragment {
            val fragment = HowToSyncDialogFragment()
            val args = Bundle()
            // The id is boxed to Long by putSerializable, and getLong reads that same Long back
            // under the matching key.
            args.putSerializable("kidIdBundleKey", kidId)
            fragment.arguments = args
            return fragment
        }
    }

}
