/*
 * Keeps the clear button and character count at one shared alpha, driven by the float animator
 * that InlineTextFieldView starts on each editing change.
 */
package inline.textfield

import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.TextView

import design.system.components.inline.R

// Fades the clear button and the character count with the editing transition
class ClearButtonFadeListener(private val inlineTextField: InlineTextFieldView) : ValueAnimator.AnimatorUpdateListener {

  /**
   * animatedValue is cast to Float, so this listener only suits animators built with ofFloat.
   */
  override fun onAnimationUpdate(animation: ValueAnimator) {
    (inlineTextField.findViewById<ImageView>(R.id.inline_text_field_clear_button)).alpha = animation.animatedValue as Float
    (inlineTextField.findViewById<TextView>(R.id.inline_text_field_character_count)).alpha = animation.animatedValue as Float
  }
}
