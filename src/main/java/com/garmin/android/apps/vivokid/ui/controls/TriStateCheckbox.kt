/*
 * Renders a three-valued state on a platform CheckBox held in a FrameLayout, using its own
 * drawables and ignoring the inner box's checked flag. Every change of that flag, from a tap or
 * from toggle(), runs the current TriStateHandler. First canChangeTo may veto, then getNextState
 * picks the new value, and then onStateChanged is told. The view is its own default handler, and
 * both the state setter and setEnabled redraw through updateAppearance.
 */
package com.garmin.android.apps.vivokid.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import com.garmin.android.apps.vivokid.R
import app.challenges.widgets.TriStateHandler
import app.util.toggleState

/**
 * Custom checkbox that provides 3 state options:
 * * Checked
 * * Unchecked
 * * Indeterminate
 *
 * [state] property exposes the current [TriState]
 */
class TriStateCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TriStateHandler {

    enum class TriState {
        Unchecked,
        Indeterminate,
        Checked
    }

    /**
     * Starts as the view itself, whose defaults allow every change and take the next state from
     * toggleState.
     */
    private var onStateChangeListener: TriStateHandler = this

    private val checkBox = CheckBox(context).apply {
        id = View.generateViewId()
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Assigning here only redraws and calls no handler, so changes made in code are silent.
     */
    var state: TriState = TriState.Unchecked
        set(value) {
            field = value
            updateAppearance()
        }

    init {
        addView(checkBox)
        updateAppearance()
        checkBox.setOnCheckedChangeListener { _, _ ->
            val oldState = state

            // On a veto the state and drawable stay as they were, although the inner box's boolean
            // has already flipped; only toggle() reads that boolean.
            if (!onStateChangeListener.canChangeTo(this, oldState)) {
                return@setOnCheckedChangeListener
            }

            // The state is stored before onStateChanged runs, so the handler already sees the new
            // value through state.
            state = onStateChangeListener.getNextState(this, oldState)
            onStateChangeListener.onStateChanged(this, oldState, state)
        }
    }

    fun setOnStateChangeListener(l: TriStateHandler) {
        onStateChangeListener = l
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateAppearance()
    }

    override fun getNextState(checkbox: TriStateCheckbox, oldState: TriState): TriState {
        return checkbox.toggleState(oldState)
    }

    override fun onStateChanged(checkbox: TriStateCheckbox, oldState: TriState, newState: TriState) = Unit

    override fun canChangeTo(checkbox: TriStateCheckbox, oldState: TriState): Boolean = true

    private fun updateAppearance() {
        val drawable = when (state) {
            TriState.Unchecked -> R.drawable.ic_checkbox
            TriState.Indeterminate -> R.drawable.ic_checkbox_pending
            TriState.Checked -> R.drawable.ic_checkbox_checked
        }

        checkBox.setButtonDrawable(drawable)
        // A disabled box is drawn at half opacity.
        checkBox.alpha = if (isEnabled) 1.0f else 0.5f
    }

    fun toggle() {
        // Negating always changes the flag, so the change listener fires and the same handler path
        // runs as for a tap.
        checkBox.isChecked = !checkBox.isChecked
    }

}
