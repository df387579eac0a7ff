/*
 * Dialog whose content is a vertical LinearLayout filled with views chosen by a Delegate.
 * bindViews asks the delegate for ViewConfig entries and gives each wrap-content layout params
 * with its top and bottom margins converted from dp. It then adds them in list order. createButton
 * and createTextView let the delegate build views themed with a given style resource. A back press
 * dismisses the dialog.
 */
package app.ui.dialog

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import app.util.dpToPx
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView

class VerticalStackDialog(
    context: Context,
    private val mDelegate: Delegate
) : BaseDialog(context) {

    interface Delegate {
        /**
         * The views the dialog shows, top to bottom.
         */
        fun buildDialogViews(dialog: VerticalStackDialog): List<ViewConfig>
    }

    /**
     * Margins are in dp and converted to pixels in bindViews; by default there is no top margin
     * and 16 dp below each view.
     */
    data class ViewConfig(
        val view: View,
        val topMarginDp: Int = 0,
        val bottomMarginDp: Int = 16
    )

    override fun createContentView(): View =
        LayoutInflater.from(context)
            .inflate(R.layout.dialog_vertical_stack, null)

    /**
     * The delegate decides which views the dialog shows and in what order.
     */
    override fun bindViews() {
        val container =
            findViewById<LinearLayout>(R.id.dialog_vertical_stack_view_container)

        /**
         * The delegate gets this dialog so it can build views with createButton and
         * createTextView. A view that already has a parent makes addView throw.
         */
        mDelegate.buildDialogViews(this).forEach {
            it.view.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        0,
                        it.topMarginDp.dpToPx(context),
                        0,
                        it.bottomMarginDp.dpToPx(context)
                    )
                }
            container.addView(it.view)
        }
    }

    fun createButton(text: String, @StyleRes textStyle: Int): StyledButton =
        StyledButton(ContextThemeWrapper(context, textStyle), null, 0).apply {
            this.text = text
        }

    fun createTextView(text: String, @StyleRes textStyle: Int): StyledTextView =
        StyledTextView(ContextThemeWrapper(context, textStyle), null, 0).apply {
            this.text = text
            gravity = Gravity.CENTER_HORIZONTAL
        }

    override fun onBackPressed() {
        dismiss()
    }
}
