/*
 * Wraps a NotesEditText with a clear button, a character count label and a dummy view that takes
 * focus when the editor gives it up. Setup inflates the layout, reads a hint and a character limit
 * from styled attributes, and wraps the editor's listeners so each text change refreshes the count
 * label and each focus change shows or hides the button and label. Callers plug in their own
 * watchers through the public properties, and the wrappers call those first.
 */
package com.garmin.android.apps.vivokid.ui.controls

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.StyleableResources
import app.ui.widgets.SimpleTextWatcher
import app.util2.ViewUtils
import com.garmin.android.apps.vivokid.R
import java.text.NumberFormat

class NotesEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val editText: NotesEditText
    val closeButton: ImageView
    val characterCountLabel: TextView
    val dummyInput: View

    var editTextFocusChangeListener: View.OnFocusChangeListener? = null
    var editTextOnClickListener: View.OnClickListener? = null
    var textChangedTextWatcher: SimpleTextWatcher? = null
    /**
     * Replaces all of the editor's input filters with one length filter and rewrites the limit
     * shown in the count label.
     */
    var maxLength: Int = 0
        set(value) {
            field = value
            editText.filters = arrayOf(InputFilter.LengthFilter(field))
            updateCharacterCount()
        }
    var text: String?
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
            updateCharacterCount()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_notes_edit_text, this)

        editText = findViewById(R.id.notes_edit_text)
        closeButton = findViewById(R.id.notes_edit_text_close)
        characterCountLabel = findViewById(R.id.notes_edit_text_character_count)
        dummyInput = findViewById(R.id.notes_edit_text_input_dummy)

        context.theme.obtainStyledAttributes(attrs, StyleableResources.NotesEditTextView, defStyle, 0).also {
            // Attribute indices: 1 is the maximum character count, 0 is the hint
            maxLength = it.getInt(1, 0)
            editText.characterCountView = characterCountLabel
            editText.hint = it.getString(0)
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
            editText.setRawInputType(
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            )

            // The caller's watcher sees each change before the count label updates.
            editText.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    textChangedTextWatcher?.onTextChanged(s, start, before, count)
                    updateCharacterCount()
                }
            })
            editText.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    editTextFocusChangeListener?.onFocusChange(v, hasFocus)
                    updateIconVisibility()
                }
            }
            // Done hides the keyboard and hands focus to the dummy view, which fires the focus
            // listener and hides the button and count; returning true consumes every action.
            editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(editText)
                    ViewUtils.clearFocusCompat(editText, dummyInput)
                }
                true
            }
            editText.setOnClickListener { editTextOnClickListener?.onClick(it) }

            closeButton.setOnClickListener {
                editText.setText(null)
            }
            // Start unfocused so the button and label begin hidden.
            ViewUtils.clearFocusCompat(editText, dummyInput)
            updateIconVisibility()
            it.recycle()
        }
    }

    /**
     * False moves focus to the dummy view rather than only clearing it.
     */
    fun focusEditor(focus: Boolean) {
        if (focus) {
            editText.requestFocus()
            ViewUtils.showKeyboard(editText)
        } else {
            ViewUtils.clearFocusCompat(editText, dummyInput)
        }
    }

    fun updateIconVisibility() {
        val focus = editText.hasFocus()
        closeButton.visibility = if (focus) View.VISIBLE else View.GONE
        characterCountLabel.visibility = if (focus) View.VISIBLE else View.GONE
    }

    fun setIsFocusableInTouchMode(isFocusableInTouchMode: Boolean) {
        editText.isFocusableInTouchMode = isFocusableInTouchMode
    }

    /**
     * Formats length and limit with the default locale's integer format, e.g. 12 of 1000 in a US
     * locale passes "12" and "1,000" to the fraction string.
     */
    private fun updateCharacterCount() {
        val formatter = NumberFormat.getIntegerInstance()
        characterCountLabel.text = context.getString(
            R.string.fraction_value, formatter.format(
                editText.text?.length
            ), formatter.format(
                maxLength
            )
        )
    }

}
