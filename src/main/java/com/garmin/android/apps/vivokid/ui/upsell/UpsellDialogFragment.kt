/*
 * Shows a promotion in a compact dialog layout. The base class handles arguments, binding and
 * button actions, and this class supplies only the layout and its five views.
 */
package com.garmin.android.apps.vivokid.ui.upsell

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

class UpsellDialogFragment : AbstractUpsellFragment() {
    /**
     * Inflated without attaching it to the container, because the dialog fragment adds the view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_upsell_dialog, container, false)
    }

    /**
     * Each getter looks the view up again through requireView. The getters are valid only while
     * the view exists, and onViewCreated is where the base class reads them.
     */
    override val headlineView: TextView
        get() = requireView().findViewById<StyledTextView>(R.id.upsell_dialog_headline)
    override val bodyView: TextView
        get() = requireView().findViewById<StyledTextView>(R.id.upsell_dialog_body)
    override val imageView: ImageView
        get() = requireView().findViewById<ImageView>(R.id.upsell_dialog_image)
    override val primaryButton: StyledButton
        get() = requireView().findViewById<StyledButton>(R.id.upsell_dialog_primary_button)
    override val secondaryButton: StyledButton
        get() = requireView().findViewById<StyledButton>(R.id.upsell_dialog_secondary_button)

    companion object {
        // Arguments are built by the shared helper, so promoContent and requestCode resolve in the
        // base class.
        fun newInstance(promoContent: PromoContent, requestCode: Int) = UpsellDialogFragment().apply {
            arguments = AbstractUpsellFragment.createArguments(promoContent, requestCode)
        }
    }
}
