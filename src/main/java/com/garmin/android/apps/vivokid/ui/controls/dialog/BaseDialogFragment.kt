package com.garmin.android.apps.vivokid.ui.controls.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import com.garmin.android.apps.vivokid.R

/**
 * Builds the whole layout in onCreateDialog and sets it on the dialog; onCreateView is not
 * overridden.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Create base layout for the dialog. Defines common dimensions and background.
     * To be used in subclasses to ensure consistent style among dialogs.
     */
    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The title feature below has to be requested before setContentView, which Window rejects
        // once content is set.
        val dialog = super.onCreateDialog(savedInstanceState)

        // Hide the title bar.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // Make the window background transparent.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Inflated without a parent, so the root's layout params are not applied; the width comes
        // from setLayout below.
        val baseDialogLayout =
            LayoutInflater.from(dialog.context).inflate(R.layout.dialog_base, null)

        // Add the content view inside the base view rendered from the base dialog layout resource.
        val baseView = baseDialogLayout.findViewById<FrameLayout>(R.id.dialog_base_view)
        baseView.addView(createContentView())
        dialog.setContentView(baseDialogLayout)

        // Match the screen width.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Runs after the content is attached, so initView can look up views inside
        // baseDialogLayout.
        initView(baseDialogLayout)

        return dialog
    }

    abstract fun initView(rootView: View)

    /**
     * Create the content for the base dialog - this view will be injected in the base layout.
     */
    abstract fun createContentView(): View

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
