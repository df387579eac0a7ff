/*
 * Styles an inline text field with the app's regular default font, text sizes taken from dimension
 * resources, and separate backgrounds and text colours for the editing and non-editing states.
 * Everything is set once in init, after the parent constructor has built the title and edit-text
 * views, so each instance starts styled without extra calls.
 */
package com.garmin.android.apps.vivokid.ui.controls.styled

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.util.enums.DefaultFontType
import app.util2.FontUtil
import inline.textfield.InlineTextFieldView

class StyledInlineTextFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : InlineTextFieldView(context, attrs, defStyleAttr) {

    init {
        // Loaded once and shared by the title and the edit text.
        val primaryTypeface = FontUtil.loadDefaultFont(DefaultFontType.REGULAR, context)
        withTitle { title -> title.apply {
            typeface = primaryTypeface
            // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.bodyTextSize))
        } }
        withEditText { editText -> editText.apply {
            typeface = primaryTypeface
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.body2TextSize))
        } }
        nonEditingBackground = ColorDrawable(ContextCompat.getColor(context, R.color.white_background_color))
        editingBackground = ColorDrawable(ContextCompat.getColor(context, R.color.gray_background_color))
        // The title and value colours are swapped between states: the title is black and the value
        // gray when not editing, and the reverse while editing.
        nonEditingTitleColor = ContextCompat.getColor(context, R.color.black_text_color)
        editingTitleColor = ContextCompat.getColor(context, R.color.gray_text_color)
        nonEditingValueColor = ContextCompat.getColor(context, R.color.gray_text_color)
        editingValueColor = ContextCompat.getColor(context, R.color.black_text_color)
    }
}
