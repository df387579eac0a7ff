package com.garmin.android.apps.vivokid.ui.controls

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledEditText

class NotesEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = R.attr.editTextStyle) : StyledEditText(context, attrs, defStyle) {

    /**requestRectangleOnScreen in this scrolls this edit text so anything below the edittext but above the character count is hidden behind the keyboard
     We're changing the passed [Rect] bottom to include the character count so that scrolling down hits the highest possible edge it can
     */
    override fun requestRectangleOnScreen(rectangle: Rect?, immediate: Boolean): Boolean {
        rectangle?.let {
            // The bottom is in this view's coordinates and is pushed past the edit text to cover
            // the count label. For example, height 120 and label height 40 gives bottom 160. A
            // null rectangle is passed on unchanged.
            it.bottom = height + (characterCountView?.height ?: 0)
        }
        return super.requestRectangleOnScreen(rectangle, immediate)
    }

    /**
     * Set by NotesEditTextView. While it is null, only this view's own height is used.
     */
    var characterCountView: View? = null

}
