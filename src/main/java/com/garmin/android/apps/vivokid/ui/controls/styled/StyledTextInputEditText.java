/*
 * StyledEditText whose setBackground rebuilds inset backgrounds. It drops their horizontal insets
 * and keeps only the vertical padding that the outer inset adds beyond the inner drawable's own
 * padding. Any other background, including null, passes through unchanged.
 */
package com.garmin.android.apps.vivokid.ui.controls.styled;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;

public class StyledTextInputEditText extends StyledEditText {

    public StyledTextInputEditText(Context context) {
        super(context);
    }

    public StyledTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Example: if the outer padding is top 12, bottom 10 and the inner padding is top 4, bottom 4,
     * the new inset is left 0, top 8, right 0, bottom 6.
     */
    @Override
    public void setBackground(Drawable drawable) {

        if (drawable instanceof InsetDrawable) {
            InsetDrawable insetDrawable = (InsetDrawable) drawable;

            // Capture padding for drawable
            Rect padding = new Rect();
            insetDrawable.getPadding(padding);

            // Capture padding for inner drawable
            Drawable innerDrawable = insetDrawable.getDrawable();
            Rect innerPadding = new Rect();
            innerDrawable.getPadding(innerPadding);

            // Create new inset with diff
            drawable = new InsetDrawable(innerDrawable, 0, padding.top - innerPadding.top, 0, padding.bottom - innerPadding.bottom);
        }

        super.setBackground(drawable);
    }
}
