/*
 * Shows the sync-finalizing page, with a progress bar that follows the progress value in the
 * shared PairingViewModel. onViewCreated creates the bar with a maximum of 100. onActivityCreated
 * then sets the current value without animation and starts observing later changes, so the
 * lateinit bar must already be assigned.
 */
package com.garmin.android.apps.vivokid.ui.pairing.wizard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.FunProgressView
import com.garmin.android.apps.vivokid.ui.util.PageFragment
import kotlin.math.roundToInt

class PairingSyncFragment : PageFragment() {

    companion object {
        fun newInstance() = PairingSyncFragment()
    }

    /**
     * Scoped to the activity, so this page sees the same progress as the other wizard pages. The
     * first access throws if the fragment is not attached.
     */
    private val viewModel by lazy {
        val activity = activity ?: throw IllegalStateException("Can't get ViewModel when not attached.")
        ViewModelProviders.of(activity).get(PairingViewModel::class.java)
    }

    private lateinit var mProgressView: FunProgressView

    override fun getLayoutResId() = R.layout.fragment_pair_band_sync

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.pair_band_setting_up_status_text_view).apply {
            text = getString(R.string.finalizing_fun)
        }

        mProgressView = view.findViewById<FunProgressView>(R.id.pair_band_setting_up_fun_progress).apply {
            // Progress values are treated as a percentage out of 100.
            max = 100
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Jumps straight to the current value, so a recreated page does not animate from zero. For
        // example, 42.6 rounds to 43, and a null value shows 0.
        mProgressView.setProgressImmediate(viewModel.progress.value?.roundToInt() ?: 0)

        CommonUtils.reObserve(viewModel.progress, this) { progress: Double? ->
            mProgressView.setProgress(progress?.roundToInt() ?: 0)
        }
    }
}
