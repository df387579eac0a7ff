package com.garmin.android.apps.vivokid.ui.controls.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import com.garmin.android.apps.vivokid.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Subclasses supply their content through createContentView and wire it up in initView; the common
 * bottom-sheet layout wraps it.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clear the background of the view's container to allow for custom styling.
        (view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Create base layout for the dialog. Defines common dimensions.
     * To be used in subclasses to ensure consistent style among dialogs.
     */
    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        // Hide the title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Match the screen width.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Show the sheet fully expanded.
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    /**
     * The sheet gets its view from here, unlike BaseDialogFragment, which builds its layout in
     * onCreateDialog. Inflating with attachToRoot false leaves attaching to the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View =
            inflater.inflate(R.layout.bottom_sheet_dialog_base, container, false)

        // Add the content view inside the base view rendered from the base dialog layout resource.
        val baseView = rootView.findViewById<FrameLayout>(R.id.dialog_base_view)
        // createContentView runs before initView, so initView can find content views through
        // rootView.
        baseView.addView(createContentView())

        // initView receives the whole base layout, not only the content view.
        initView(rootView)

        return rootView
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
