/*
 * Shows a promotion as a takeover screen on an opaque background. It reuses all binding and
 * actions from the base class and supplies its own layout and view lookups.
 */
package com.garmin.android.apps.vivokid.ui.upsell

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.upsell.PromoContent
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView

class UpsellTakeoverFragment : AbstractUpsellFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base class sets a transparent background first. Replacing it afterwards gives this
        // dialog a solid old_white fill while keeping the no-title and no-cancel-on-outside-touch
        // setup.
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawableResource(R.color.old_white)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_upsell_takeover, container, false)
    }

    /**
     * The getters resolve through requireView on every access. Reading them before the view is
     * created, or after it is destroyed, throws IllegalStateException.
     */
    override val headlineView: TextView
        get() = requireView().findViewById<StyledTextView>(R.id.upsell_takeover_headline)
    override val bodyView: TextView
        get() = requireView().findViewById<StyledTextView>(R.id.upsell_takeover_body)
    override val imageView: ImageView
        get() = requireView().findViewById<ImageView>(R.id.upsell_takeover_image)
    override val primaryButton: StyledButton
        get() = requireView().findViewById<StyledButton>(R.id.upsell_takeover_primary_button)
    override val secondaryButton: StyledButton
        get() = requireView().findViewById<StyledButton>(R.id.upsell_takeover_secondary_button)

    companion object {
        // Arguments come from the base class helper. Without them, the first access to
        // promoContent throws.
        fun newInstance(promoContent: PromoContent, requestCode: Int) = UpsellTakeoverFragment().apply {
            arguments = AbstractUpsellFragment.createArguments(promoContent, requestCode)
        }
    }
}
