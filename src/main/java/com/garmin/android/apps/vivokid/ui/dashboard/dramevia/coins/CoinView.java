/*
 * Provides a non-editable styled text field that shows a number beside a coin icon and acts like a
 * checkbox. Clicks toggle a checked flag, which is merged into the drawable state, so a state list
 * drawable swaps between an active and an inactive coin image. The constructor reads the initial
 * checked flag, checkability, padding and icon side from XML attributes, then measures the view
 * once so the icon can be sized to the text height. getCoinValue reads the shown text back as a
 * number.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledEditText;
import com.garmin.android.apps.vivokid.util.enums.DefaultFontType;

import app.ids.StyleableResources;
import app.util2.BitmapUtil;
import app.util2.FontUtil;

public class CoinView extends StyledEditText implements Checkable {

    public boolean checked;

    /**
     * When false, setChecked ignores every change, so the view keeps whatever checked state the
     * XML attribute gave it.
     */
    public boolean checkable = true;

    public int drawablePadding;

    /**
     * Values 0 and 1 place the icon on the start and end sides, mirrored for right-to-left
     * layouts; 2 places it on top and 3 at the bottom, as the constructor shows.
     */
    public int drawablePosition = 0;

    public StateListDrawable coinDrawable;

    public CoinView(Context context) {
        this(context, null);
    }

    public CoinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, StyleableResources.CoinView, 0, 0);
            try {
                // The indices 0 to 3 are positions in the StyleableResources.CoinView attribute
                // array, and each lookup falls back to the field's current value when the
                // attribute is absent.
                checked = a.getBoolean(0, this.checked);
                checkable = a.getBoolean(3, this.checkable);
                drawablePadding = (int)
                    a.getDimension(2, this.drawablePadding);
                int drawableDirection =
                    a.getInteger(1, 0);
                // Any value outside 1 to 3 falls back to 0.
                switch (drawableDirection) {
                    case 1:
                        drawablePosition = 1;
                        break;
                    case 2:
                        drawablePosition = 2;
                        break;
                    case 3:
                        drawablePosition = 3;
                        break;
                    case 0:
                    default:
                        drawablePosition = 0;
                }
            } finally {
                a.recycle();
            }
        }
        setClickable(true);
        setGravity(Gravity.START);
        setTextIsSelectable(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setCursorVisible(false);
        setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_text_color_coin_text_view));
        setFontType(FontUtil.loadDefaultFont(DefaultFontType.REGULAR, getContext()));
        // Measuring with unspecified specs gives the height the text needs before the view is
        // attached; for example, a measured height of 60 with drawablePadding 8 yields a 44 by 44
        // icon.
        measure(0, 0);
        int height = getMeasuredHeight();
        // No icon is set when the measured height is 0. The height must exceed twice the padding,
        // because createScaledBitmap rejects a width or height of zero or less.
        if (height > 0 && coinDrawable == null) {
            coinDrawable = new StateListDrawable();
            // A StateListDrawable picks the first entry whose states match, and the empty state
            // set matches anything, so the checked entry must be added first or the inactive coin
            // would always show.
            coinDrawable.addState(new int[]{android.R.attr.state_checked},
                    createScaledDrawable(height - drawablePadding * 2,
                            height - drawablePadding * 2, R.drawable.ic_coin));
            coinDrawable.addState(new int[]{},
                    createScaledDrawable(height - drawablePadding * 2,
                            height - drawablePadding * 2, R.drawable.ic_coin_inactive));
            boolean isLayoutLTR = getResources().getBoolean(R.bool.is_layout_left_to_right);
            Drawable leftDrawable = null;
            Drawable rightDrawable = null;
            // The start side (0) maps to left in left-to-right layouts and to right otherwise; the
            // end side (1) does the reverse.
            if ((drawablePosition == 0 && isLayoutLTR) || (drawablePosition == 1 && !isLayoutLTR)) {
                leftDrawable = coinDrawable;
            }
            if ((drawablePosition == 1 && isLayoutLTR) || (drawablePosition == 0 && !isLayoutLTR)) {
                rightDrawable = coinDrawable;
            }
            setCompoundDrawablesWithIntrinsicBounds(
                    leftDrawable,
                    drawablePosition == 2 ? coinDrawable : null,
                    rightDrawable,
                    drawablePosition == 3 ? coinDrawable : null
            );
        }
    }

    /**
     * Loads the resource as a bitmap and rescales it with filtering to exactly width by height, so
     * the aspect ratio is not preserved.
     */
    @NonNull
    public final Drawable createScaledDrawable(int width, int height, @DrawableRes int drawableRes) {
        Bitmap bitmap = BitmapUtil.loadDrawableAsBitmap(getContext(), drawableRes);
        return new BitmapDrawable(getResources(),
                Bitmap.createScaledBitmap(bitmap, width, height, true));
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that state_checked has room when it is merged into the
        // array returned by the superclass.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, new int[]{android.R.attr.state_checked});
        }
        return drawableState;
    }

    /**
     * Returns 0 for empty text, non-numeric text such as "12a", or digits beyond the int range.
     */
    public int getCoinValue() {
        int value = 0;
        try {
            value = Integer.parseInt(this.getText().toString());
        } catch (NumberFormatException exc) {
            value = 0;
        }

        return value;
    }

    @Override
    public void setChecked(boolean checked) {
        // Do nothing if the state didn't change or the view isn't checkable
        if (this.checked != checked && checkable) {
            this.checked = checked;
            // Re-runs onCreateDrawableState so that the coin image switches to match the new flag.
            refreshDrawableState();
        }
    }

    public void setCheckable(boolean checkable) {
        this.checkable =  checkable;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // The state is toggled before super.performClick, so click listeners already see the new
        // checked value.
        toggle();

        return super.performClick();
    }
}
