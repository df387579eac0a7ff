/*
 * Builds a titled text field that switches between a display mode and an editing mode, with the
 * mIsEditing flag as the state every update method reads. A click on the view turns editing on,
 * and focus loss on the edit text turns it off. Both paths end in updateEditingState, which
 * restyles the view, animates colors and alpha, toggles icons and filters, and opens the keyboard.
 * Most property setters write straight into the inflated child views, so the inflation in init
 * must come before any of them runs. Text changes flow through a watcher into onEditTextChanged,
 * which refreshes the character count.
 */
package inline.textfield

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.util.setVisible

import design.system.components.inline.R
import design.system.components.text.ByteLimitWatcher

open class InlineTextFieldView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  class ActionButtonData

  /**
   * Reads from the real title only, while writes go to both the title and its dummy through
   * withTitle.
   */
  var title: String?
    get() = findViewById<TextView>(R.id.inline_text_field_title).text?.toString()
    set(value) {
      withTitle { it.text = value }
    }

  var editTextValue: String
    get() = findViewById<EditText>(R.id.inline_text_field_edit_text).text.toString()
    set(value) {
      // Writes both edit texts through withEditText, so the dummy holds the same text.
      withEditText { it.setText(value) }

      // Emptiness decides value visibility outside editing, so setting "" while not editing hides
      // the value row and gives the title a bottom margin.
      updateTitleMargins()
      // Places the cursor after the last character, so further typing appends.
      findViewById<EditText>(R.id.inline_text_field_edit_text).setSelection(findViewById<EditText>(R.id.inline_text_field_edit_text).text?.length ?: 0)
    }

  /**
   * The error icon shows only when this is true and the field is not editing, so an error stays
   * hidden while typing.
   */
  var hasError = false
    set(value) {
      field = value
      updateErrorIconVisibility()
    }

  var imageIcon: Drawable? = null
    set(value) {
      field = value
      (findViewById<ImageView>(R.id.inline_text_field_image_icon)).setImageDrawable(field)
    }

  var imageIconTint: ColorStateList? = null
    set(value) {
      field = value
      (findViewById<ImageView>(R.id.inline_text_field_image_icon)).imageTintList = field
    }

  var editHintText: String? = null
    set(value) {
      field = value
      (findViewById<EditText>(R.id.inline_text_field_edit_text)).hint = value
    }

  /**
   * The limit becomes an input filter only during editing, but it always feeds the count text and
   * the count's visibility.
   */
  var editCharLimit: Int? = null
    set(value) {
      field = value
      updateLengthFilters()
      updateCharacterCount()
      updateCharacterCountVisibility()
    }

  var editByteLimit: Int? = null
    set(value) {
      field = value
      // Drops the previous byte watcher before attaching a new one, so at most one is installed,
      // and null leaves none.
      textWatcher?.let(findViewById<EditText>(R.id.inline_text_field_edit_text)::removeTextChangedListener)
      this.textWatcher = value?.let { ByteLimitWatcher(findViewById<EditText>(R.id.inline_text_field_edit_text), it).also(findViewById<EditText>(R.id.inline_text_field_edit_text)::addTextChangedListener) }
    }

  private var textWatcher: TextWatcher? = null

  var onStartEditing: (() -> Unit)? = null
  var onDoneEditing: ((String) -> Unit)? = null

  var inputType = InputType.TYPE_CLASS_TEXT
    set(value) {
      // setRawInputType changes the content type without swapping the key listener, so an
      // allowedDigits listener survives a change here.
      field = value
      (findViewById<EditText>(R.id.inline_text_field_edit_text)).setRawInputType(value)
    }
  var showCharacterCount: Boolean = true
    set(value) {
      field = value
      updateCharacterCountVisibility()
    }

  var allowedDigits: String? = null
    set(value) {
      field = value
      findViewById<EditText>(R.id.inline_text_field_edit_text).setKeyListener(
        when (value) {
          // Null restores the key listener the edit text had after construction, and any string
          // limits typed characters to the ones it contains.
          null -> defaultKeyListener
          else -> DigitsKeyListener.getInstance(value)
        }
      )
    }

  var nonEditingBackground: Drawable? = null
    set(value) {
      field = value
      updateBackground()
    }
  var editingBackground: Drawable? = null
    set(value) {
      field = value
      updateBackground()
    }

  /**
   * Each of these color setters repaints only when its own mode is active, and otherwise stores
   * the value for the next transition's animation.
   */
  var nonEditingTitleColor: Int = ContextCompat.getColor(context, R.color.black_primary)
    set(value) {
      field = value
      if (!mIsEditing) (findViewById<TextView>(R.id.inline_text_field_title)).setTextColor(value)
    }

  var editingTitleColor: Int = ContextCompat.getColor(context, R.color.black_primary)
    set(value) {
      field = value
      if (mIsEditing) (findViewById<TextView>(R.id.inline_text_field_title)).setTextColor(value)
    }

  var nonEditingValueColor: Int = ContextCompat.getColor(context, R.color.black_primary)
    set(value) {
      field = value
      if (!mIsEditing) (findViewById<EditText>(R.id.inline_text_field_edit_text)).setTextColor(value)
    }

  var editingValueColor: Int = ContextCompat.getColor(context, R.color.black_primary)
    set(value) {
      field = value
      if (mIsEditing) (findViewById<EditText>(R.id.inline_text_field_edit_text)).setTextColor(value)
    }

  var actionButtonColor: Int = ContextCompat.getColor(context, R.color.black_primary)
    set(value) {
      field = value
      (findViewById<TextView>(R.id.inline_text_field_action_button)).setTextColor(value)
    }

  /**
   * The getter returns null whatever was set.
   */
  var actionButtonData: ActionButtonData?
    get() = null
    set(value) {
      // ActionButtonData carries no label or action, so only an absent value can be applied
      if (value != null) throw NullPointerException()
      (findViewById<TextView>(R.id.inline_text_field_action_button)).text = null
      if (value == null) {
        findViewById<TextView>(R.id.inline_text_field_action_button).setOnClickListener(null)
      } else {
        findViewById<TextView>(R.id.inline_text_field_action_button).setOnClickListener { throw NullPointerException() }
      }
    }

  init {
    // Inflates the children into this frame, and every findViewById below depends on it, including
    // the ones in property setters.
    LayoutInflater.from(context).inflate(R.layout.rc_view_inline_text_field, this)
    // Replaces only the top padding with standard_partial_margin and keeps the other three sides.
    setPadding(
      paddingLeft,
      resources.getDimensionPixelSize(R.dimen.standard_partial_margin),
      paddingRight,
      paddingBottom
    )

    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

    // Unset color attributes fall back to the current property values, and an unset drawable
    // yields null, which leaves that mode with no background.
    val attributes = context.obtainStyledAttributes(attrs, R.styleable.InlineTextFieldView)
    title = attributes.getString(R.styleable.InlineTextFieldView_title)
    nonEditingTitleColor = attributes.getColor(R.styleable.InlineTextFieldView_nonEditingTitleColor, nonEditingTitleColor)
    editingTitleColor = attributes.getColor(R.styleable.InlineTextFieldView_editingTitleColor, editingTitleColor)
    nonEditingValueColor = attributes.getColor(R.styleable.InlineTextFieldView_nonEditingValueColor, nonEditingValueColor)
    editingValueColor = attributes.getColor(R.styleable.InlineTextFieldView_editingValueColor, editingValueColor)
    actionButtonColor = attributes.getColor(R.styleable.InlineTextFieldView_actionButtonColor, actionButtonColor)
    nonEditingBackground = attributes.getDrawable(R.styleable.InlineTextFieldView_nonEditingBackground)
    editingBackground = attributes.getDrawable(R.styleable.InlineTextFieldView_editingBackground)
    attributes.recycle()

    // Once editing starts, updateEditingState makes this view non-clickable, so in practice this
    // click turns editing on and focus loss turns it off.
    setOnClickListener {
      mIsEditing = !mIsEditing
      updateEditingState()
    }

    (findViewById<EditText>(R.id.inline_text_field_edit_text)).setOnFocusChangeListener { _, hasFocus ->
      post {
        // Posting defers the work until after the focus event. On focus loss the text is trimmed
        // and written to both edit texts before the callback, so "  ab " is stored and reported as
        // "ab".
        if (!hasFocus) {
          val value = (findViewById<EditText>(R.id.inline_text_field_edit_text)).text.toString().trim()
          withEditText { it.setText(value) }
          onDoneEditing?.invoke(value)
        }

        // Following focus keeps the flag in step with the edit text, whether editing ended by
        // Done, by clearing focus, or by focus moving elsewhere.
        mIsEditing = hasFocus
        updateEditingState()
      }
    }

    (findViewById<EditText>(R.id.inline_text_field_edit_text)).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(editable: Editable) {
        // Runs after each change, including setText and the clear button.
        onEditTextChanged()
      }

      override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    })

    (findViewById<EditText>(R.id.inline_text_field_edit_text)).imeOptions = EditorInfo.IME_ACTION_DONE
    (findViewById<EditText>(R.id.inline_text_field_edit_text)).setRawInputType(inputType)
    (findViewById<EditText>(R.id.inline_text_field_edit_text)).setOnEditorActionListener { _, actionId, _ ->
      when (actionId) {
        EditorInfo.IME_ACTION_DONE -> {
          hideKeyboard()
        }
      }
      // Returning true consumes every editor action. Done hides the keyboard, and its clearFocus
      // ends editing through the focus listener.
      true
    }

    (findViewById<ImageView>(R.id.inline_text_field_clear_button)).setOnClickListener { findViewById<EditText>(R.id.inline_text_field_edit_text).text.clear() }

    // With empty text and no editing, the value row starts hidden.
    updateTitleMargins()
  }

  /**
   * Declared after init, so setters that read it during init see the JVM default false. Assigning
   * it restyles nothing by itself, so updateEditingState must follow.
   */
  var mIsEditing = false

  /**
   * Must stay after init because it reads the key listener of the edit text, which exists only
   * after inflation.
   */
  private val defaultKeyListener: KeyListener? = findViewById<EditText>(R.id.inline_text_field_edit_text).keyListener

  /**
   * Applies the block to the real edit text and then to its dummy, keeping the two in step.
   */
  fun withEditText(block: (EditText) -> Unit) {
    block(findViewById<EditText>(R.id.inline_text_field_edit_text))
    block(findViewById<EditText>(R.id.inline_text_field_edit_text_dummy))
  }

  fun withTitle(block: (TextView) -> Unit) {
    block(findViewById<TextView>(R.id.inline_text_field_title))
    block(findViewById<TextView>(R.id.inline_text_field_title_dummy))
  }

  fun updateCharacterCount() {
    // Counts the text's chars against the limit, so "abc" with limit 10 gives "3 / 10". With no
    // limit it reads "3 / 0", but the count is then hidden.
    findViewById<TextView>(R.id.inline_text_field_character_count).text = "${findViewById<EditText>(R.id.inline_text_field_edit_text).text.toString().length} / ${editCharLimit ?: 0}"
  }

  fun updateCharacterCountVisibility() {
    // Shown only when a limit exists, the field is editing and showCharacterCount is on.
    findViewById<TextView>(R.id.inline_text_field_character_count).setVisible(editCharLimit != null && mIsEditing && showCharacterCount)
  }

  fun updateLengthFilters() {
    val editCharLimit = editCharLimit
    // Replaces the whole filter array. Leaving editing removes the limit, and a LengthFilter only
    // restricts new input, so longer existing text is kept.
    findViewById<EditText>(R.id.inline_text_field_edit_text).filters = if (mIsEditing && editCharLimit != null) {
      arrayOf(InputFilter.LengthFilter(editCharLimit))
    } else {
      emptyArray()
    }
  }

  fun updateTitleMargins() {
    // The value row shows while editing or when it holds text, and when it is hidden the title
    // takes a bottom margin instead.
    val shouldShowValue = mIsEditing || findViewById<EditText>(R.id.inline_text_field_edit_text).text.isNotEmpty()

    ((findViewById<TextView>(R.id.inline_text_field_title))
      .layoutParams as? ViewGroup.MarginLayoutParams)
      ?.apply {
        // Layout params that are not margin params are skipped by the safe cast, which leaves the
        // margins unchanged.
        val bottomMargin = when (shouldShowValue) {
          true -> 0
          false -> resources.getDimensionPixelSize(R.dimen.standard_partial_margin)
        }
        setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
      }

    findViewById<EditText>(R.id.inline_text_field_edit_text).setVisible(shouldShowValue)
  }

  fun updateErrorIconVisibility() {
    (findViewById<ImageView>(R.id.inline_text_field_error_icon)).setVisible(hasError && !mIsEditing)
  }

  /**
   * Applies mIsEditing to the whole UI and must be called after the flag changes. onStartEditing
   * runs before any visuals change.
   */
  open fun updateEditingState() {
    if (mIsEditing) {
      onStartEditing?.invoke()
    }

    // Disables the click toggle while editing, so only focus loss can end editing.
    isClickable = !mIsEditing

    updateBackground()

    (ValueAnimator.ofObject(ArgbEvaluator(), if (mIsEditing) nonEditingTitleColor else editingTitleColor, if (mIsEditing) editingTitleColor else nonEditingTitleColor).setDuration(200)).apply {
      // Each color animator runs from the other mode's color to the current one over 200 ms.
      // Entering editing, for example, animates the title from nonEditingTitleColor to
      // editingTitleColor.
      addUpdateListener { findViewById<TextView>(R.id.inline_text_field_title).setTextColor(it.animatedValue as Int) }
    }.start()

    (ValueAnimator.ofObject(ArgbEvaluator(), if (mIsEditing) nonEditingValueColor else editingValueColor, if (mIsEditing) editingValueColor else nonEditingValueColor).setDuration(200)).apply {
      addUpdateListener { findViewById<EditText>(R.id.inline_text_field_edit_text).setTextColor(it.animatedValue as Int) }
    }.start()

    (ValueAnimator.ofFloat(if (mIsEditing) 0f else 1f, if (mIsEditing) 1f else 0f).setDuration(200)).apply {
      // Fades the clear button and count in from 0 when editing starts, and out from 1 when it
      // ends.
      addUpdateListener(ClearButtonFadeListener(this@InlineTextFieldView))
    }.start()

    (findViewById<ImageView>(R.id.inline_text_field_clear_button)).setVisible(mIsEditing)
    // Visibility is set at once, and the fade above only changes alpha.
    updateCharacterCountVisibility()

    (findViewById<ImageView>(R.id.inline_text_field_image_icon)).setVisible(!mIsEditing)
    // The image icon hides while editing and returns when editing ends, and the error icon returns
    // only if hasError is set.
    updateErrorIconVisibility()

    updateTitleMargins()

    if (mIsEditing) {
      // The cursor moves to the end and the keyboard opens only on entering editing.
      findViewById<EditText>(R.id.inline_text_field_edit_text).setSelection(findViewById<EditText>(R.id.inline_text_field_edit_text).text.length)
      showKeyboard()
    }

    // Runs after the flag is applied, so the character limit exists only while editing.
    updateLengthFilters()

    (findViewById<TextView>(R.id.inline_text_field_action_button)).setVisible(false)
    (findViewById<View>(R.id.inline_text_field_button_separator)).setVisible(false)
  }

  fun showKeyboard() {
    // Requests focus first so showSoftInput targets the focused edit text.
    findViewById<EditText>(R.id.inline_text_field_edit_text).requestFocus()
    (findViewById<EditText>(R.id.inline_text_field_edit_text).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(findViewById<EditText>(R.id.inline_text_field_edit_text), InputMethodManager.SHOW_IMPLICIT)
  }

  fun hideKeyboard() {
    // Clearing focus fires the focus listener, which ends editing in its posted block.
    findViewById<EditText>(R.id.inline_text_field_edit_text).clearFocus()
    findViewById<EditText>(R.id.inline_text_field_edit_text)?.apply {
      (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
    }
  }

  /**
   * Open so subclasses can react to text changes. An override that skips super stops the count
   * from updating.
   */
  open fun onEditTextChanged() {
    updateCharacterCount()
  }

  fun updateBackground() {
    // A null drawable for the current mode clears the background.
    background = (if (mIsEditing) editingBackground else nonEditingBackground)
  }

  companion object
}
