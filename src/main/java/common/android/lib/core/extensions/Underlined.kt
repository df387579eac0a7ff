package common.android.lib.core.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan

/**
 * The text with an underline over its whole length, for a TextView.
 */
fun String.underlined(): CharSequence =
    SpannableString(this).apply { setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
