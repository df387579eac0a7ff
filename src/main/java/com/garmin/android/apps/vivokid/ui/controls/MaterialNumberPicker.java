/*
 * A NumberPicker that gives every TextView child the app's regular font as it is added, and makes
 * the built-in input field non-editable. Below Android Q, setTextColor and setTextSize store the
 * values and call applyTextStyle. applyTextStyle writes them by reflection into NumberPicker's
 * private selector wheel Paint and into the input EditText. From Q on, both calls go straight to
 * NumberPicker. The two flags record which values a caller has set, so unset ones are left
 * untouched.
 */
package com.garmin.android.apps.vivokid.ui.controls;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garmin.android.apps.vivokid.util.enums.DefaultFontType;

import app.util2.FontUtil;

import java.lang.reflect.Field;

public class MaterialNumberPicker extends NumberPicker {
    public int textColor;
    public float textSize;
    private boolean textColorSet;
    private boolean textSizeSet;

    public MaterialNumberPicker(Context context) {
        // Delegates so both constructors share the input-field setup below.
        this(context, null);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        try {
            // The input field is found by the framework's internal id name. If the lookup or the
            // cast throws, the exception is swallowed and the field keeps its default focus and
            // cursor behavior.
            EditText editText = (EditText) findViewById(Resources.getSystem().getIdentifier("numberpicker_input", "id", "android"));
            if (editText != null) {
                editText.setCursorVisible(false);
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
            }
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    public void addView(View child) {
        // Each addView overload applies the font first, so a TextView gets it whichever overload
        // adds it.
        applyFontToView(child);
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        applyFontToView(child);
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        applyFontToView(child);
        super.addView(child, index, params);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        applyFontToView(child);
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        applyFontToView(child);
        super.addView(child, width, height);
    }

    public final void applyFontToView(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTypeface(FontUtil.loadDefaultFont(DefaultFontType.REGULAR, getContext()));
        }
    }

    @Override
    public void setTextColor(int color) {
        // Below Q the color is kept and applied by reflection; from Q on the platform method
        // handles it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            textColor = color;
            textColorSet = true;
            applyTextStyle();
        } else {
            super.setTextColor(color);
        }
    }

    @Override
    public void setTextSize(float size) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            textSize = size;
            textSizeSet = true;
            applyTextStyle();
        } else {
            super.setTextSize(size);
        }
    }

    @Deprecated
    public final void applyTextStyle() {
        try {
            for (int i = 0; i < this.getChildCount(); ++i) {
                View child = this.getChildAt(i);

                // Only the first EditText child is styled, because the loop breaks right after it.
                // Any reflection failure is swallowed and leaves the earlier styling in place.
                if (child instanceof EditText) {
                    // set paint color / size
                    Field selectorWheelPaintField = NumberPicker.class.getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    if (textColorSet) {
                        ((Paint) selectorWheelPaintField.get(this)).setColor(textColor);
                    }
                    if (textSizeSet) {
                        ((Paint) selectorWheelPaintField.get(this)).setTextSize(textSize);
                    }
                    ((Paint) selectorWheelPaintField.get(this)).setTypeface(FontUtil.loadDefaultFont(DefaultFontType.REGULAR, getContext()));

                    // change text color / size
                    if (textColorSet) {
                        ((EditText) child).setTextColor(textColor);
                    }
                    // textSize is taken as pixels: the Paint gets it directly, and the EditText
                    // gets it divided by scaledDensity because its setTextSize expects sp. For
                    // example, 48px at a scaledDensity of 3.0 becomes 16sp.
                    if (textSizeSet) {
                        ((EditText) child).setTextSize(textSize / getResources().getDisplayMetrics().scaledDensity);
                    }
                    // Redraws so the wheel picks up the changed Paint.
                    invalidate();
                    break;
                }
            }
        } catch (Exception e) {
            // Do nothing
        }
    }
}
