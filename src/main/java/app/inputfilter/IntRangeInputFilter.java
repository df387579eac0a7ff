/*
 * Input filter that accepts an edit only if the whole resulting text parses as an integer between
 * min and max, inclusive.
 */
package app.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * A filter for EditText views that only allows integers between a given range.
 */
public final class IntRangeInputFilter implements InputFilter {

	public int min;
	public int max;

	public IntRangeInputFilter(final int min, final int max) {
		this.min = min;
		this.max = max;
	}

	@Override
	public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
		try {
			// Rebuilds the text as it would be after the edit: dest before dstart, then the new
			// source, then dest after dend. For example, with range 1 to 12 and text "1", typing
			// "5" gives "15", which is rejected.
			final int value = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
			boolean isInRange;
			// The bounds may be passed in either order.
			if (max > min) {
				isInRange = value >= min && value <= max;
			} else {
				isInRange = value >= max && value <= min;
			}

			if (isInRange) { // allowed
				return null;
			} else { // not allowed
				return "";
			}
		} catch (final NumberFormatException e) {
			return ""; // not allowed
		}
	}
}
