/*
 * Shows a promotional message as a full-screen dialog, built from a PromoContent stored in the
 * fragment arguments. Subclasses supply the layout and the five views. onViewCreated fills those
 * views with the promo's title, body, button labels and image, and sends button taps to
 * UpsellUtil.handleAction with the stored request code. The arguments must come from
 * createArguments before the fragment is shown. A later activity result that carries the same
 * request code closes the dialog.
 */
package com.garmin.android.apps.vivokid.ui.upsell

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.DialogFragment
import com.garmin.android.apps.vivokid.network.response.upsell.PromoContent
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.util.UpsellUtil
import com.garmin.android.apps.vivokid.util.UpsellUtil.ActionClass
import com.squareup.picasso.Picasso

@Suppress("LeakingThis")
abstract class AbstractUpsellFragment : DialogFragment() {

    @VisibleForTesting
    abstract val headlineView: TextView
    @VisibleForTesting
    abstract val bodyView: TextView
    @VisibleForTesting
    abstract val imageView: ImageView
    @VisibleForTesting
    abstract val primaryButton: StyledButton
    @VisibleForTesting
    abstract val secondaryButton: StyledButton

    @VisibleForTesting
    val promoContent: PromoContent by lazy {
        arguments?.getParcelable<PromoContent>(PROMO_CONTENT_KEY)
                ?: throw IllegalArgumentException("Must have promo content.")
    }
    @VisibleForTesting
    val requestCode by lazy { arguments?.getInt(REQUEST_CODE_KEY) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The title feature is requested here, before any content is attached, because
        // Window.requestFeature must come before content is set. The transparent background lets
        // the layout draw its own frame, and touches outside the dialog do not cancel it.
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs after the dialog window exists, so the full-screen size replaces the window's
        // default size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headlineView.text = promoContent.title
        bodyView.text = promoContent.body

        // Each button is hidden when its text is null. An empty string still leaves the button
        // visible.
        bindButtonText(primaryButton, promoContent.primaryButtonText)
        bindButtonText(secondaryButton, promoContent.secondaryButtonText)

        primaryButton.setOnClickListener {
            UpsellUtil.handleAction(promoContent, ActionClass.Primary, this, requestCode)
        }
        secondaryButton.setOnClickListener {
            UpsellUtil.handleAction(promoContent, ActionClass.Secondary, this, requestCode)
        }

        // With no image URL the image view is removed from the layout. Otherwise Picasso loads the
        // image into the view asynchronously.
        if (promoContent.imageUrl == null) {
            imageView.visibility = View.GONE
        } else {
            Picasso.with(context)
                    .load(promoContent.imageUrl)
                    .into(imageView)
        }
    }

    /**
     * This only hides the button or sets its text. It never makes a hidden button visible again.
     */
    fun bindButtonText(button: StyledButton, text: String?) {
        if (text == null) {
            button.visibility = View.GONE
        } else {
            button.text = text
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is matched only when arguments exist. For example, with a stored code
        // of 7, a result for 7 dismisses the dialog and a result for 3 is ignored.
        if (this.requestCode != null && requestCode == this.requestCode) {
            dismiss()
        }
    }

    companion object {
        /**
         * Writes the two keys that promoContent and requestCode read back.
         */
        fun createArguments(promoContent: PromoContent, requestCode: Int) =
                Bundle().apply {
                    putParcelable(PROMO_CONTENT_KEY, promoContent)
                    putInt(REQUEST_CODE_KEY, requestCode)
                }
    }
}

/**
 * Both keys are also used by UpsellBottomSheetFragment, so the two kinds of upsell read the same
 * argument layout.
 */
@VisibleForTesting
const val PROMO_CONTENT_KEY = "promo_content"
@VisibleForTesting
const val REQUEST_CODE_KEY = "request_code"
