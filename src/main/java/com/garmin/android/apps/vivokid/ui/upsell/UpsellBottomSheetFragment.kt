/*
 * Shows a promotion as a bottom sheet that opens fully expanded, with a headline, a body, one
 * optional action button and a close button. Unlike the AbstractUpsellFragment subclasses, it
 * binds its views in onStart. Each time, it reads PromoContent from the arguments and throws if it
 * is missing, so instances should come from newInstance. The action button goes through
 * UpsellUtil.handleAction, while the close button only logs a secondary action and dismisses. An
 * activity result that carries the stored request code closes the sheet.
 */
package com.garmin.android.apps.vivokid.ui.upsell

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.upsell.PromoContent
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.util.TouchAreaUtil
import com.garmin.android.apps.vivokid.util.UpsellUtil
import com.garmin.android.apps.vivokid.util.UpsellUtil.ActionClass
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UpsellBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Null only without arguments, because getInt returns 0 for a missing key.
     */
    private val requestCode by lazy { arguments?.getInt(REQUEST_CODE_KEY) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_upsell_bottom_sheet, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Binding runs on every start, so the texts and listeners are set again each time the
        // fragment returns to the started state. The let block always returns the cancel button,
        // so the trailing throw fires only when the PromoContent is absent.
        arguments?.getParcelable<PromoContent>(PROMO_CONTENT_KEY)?.let { promoContent ->
            requireView().findViewById<StyledTextView>(R.id.upsell_dialog_headline).text =
                promoContent.title
            requireView().findViewById<StyledTextView>(R.id.upsell_dialog_body).text =
                promoContent.body
            requireView().findViewById<StyledButton>(R.id.upsell_dialog_primary_button).apply {
                // A null or empty label hides the button. The click listener is attached only when
                // the button is shown.
                if (promoContent.primaryButtonText.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    text = promoContent.primaryButtonText
                    setOnClickListener {
                        UpsellUtil.handleAction(promoContent, ActionClass.Primary, this@UpsellBottomSheetFragment, requestCode)
                    }
                }
            }
            requireView().findViewById<AppCompatImageButton>(R.id.cancel).apply {
                // Copied into a local so the is-check can smart cast the parent to View.
                val parent = parent
                if (parent is View) {
                    // Enlarge the tappable area of the close button within its parent
                    TouchAreaUtil.expandTouchArea(parent = parent, views = *arrayOf(this))
                }
                // Closing does not go through handleAction. It only logs the action as Secondary,
                // then dismisses.
                setOnClickListener {
                    UpsellUtil.logActionEvent(ActionClass.Secondary, promoContent)
                    dismiss()
                }
            }
        } ?: throw IllegalArgumentException("PromoContent must be provied.")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This uses the same window setup as AbstractUpsellFragment.
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCanceledOnTouchOutside(false)
            // Show the sheet fully expanded
            setOnShowListener {
                // design_bottom_sheet is the Material library's sheet container. The sheet is
                // expanded only once the dialog is shown, because that view exists only then.
                BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.design_bottom_sheet))
                    .setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is matched to the stored code only when one exists. Any other request code
        // leaves the sheet open.
        if (this.requestCode != null && requestCode == this.requestCode) {
            dismiss()
        }
    }

    companion object {
        /**
         * Uses the same keys as AbstractUpsellFragment.createArguments, so the sheet and the
         * dialog fragments share an argument layout.
         */
        fun newInstance(promoContent: PromoContent, requestCode: Int) = UpsellBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PROMO_CONTENT_KEY, promoContent)
                putInt(REQUEST_CODE_KEY, requestCode)
            }
        }
    }
}
