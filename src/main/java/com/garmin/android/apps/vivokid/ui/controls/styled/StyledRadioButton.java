/*
 * RadioButton that loads a font from the StyledText attributes when it is inflated from XML and
 * applies it to its label. The one-argument constructor passes null attrs, so no font is read and
 * the field stays null. setFontType replaces the font at any time.
 */
package com.garmin.android.apps.vivokid.ui.controls.styled;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import app.ids.StyleableResources;
import app.util2.FontUtil;

/**
 * Component to provide some default styled radio button attribute to
 * un-styled RadioButton declarations in XML.
 */
public class StyledRadioButton extends RadioButton {

    public Typeface typeface;

    public StyledRadioButton(Context context) {
        super(context);
        applyStyledAttributes(null);
    }

    public StyledRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyledAttributes(attrs);
    }

    public StyledRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyledAttributes(attrs);
    }

    /**
     * This constructor needs API 21, the level where the RadioButton constructor with a
     * defStyleRes argument exists.
     */
    @TargetApi(21)
    public StyledRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyStyledAttributes(attrs);
    }

    public final void applyStyledAttributes(AttributeSet attrs){

        // Null attrs skip the theme lookup and leave typeface as it is, which is null on first
        // construction.
        if(attrs!=null) {
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(
                    attrs, StyleableResources.StyledText, 0, 0);
            try {
                typeface = FontUtil.loadFontFromStyle(Typeface.NORMAL, ta, getContext());
            } finally{
                ta.recycle();
            }
        }

        // Layout preview tools report edit mode, so the font is not applied there.
        if(!isInEditMode()) {
            setTypeface(typeface);
        }
    }

    /**
     * Updates the field and the shown font together, with no edit-mode check.
     */
    public void setFontType(Typeface newTypeface) {
        typeface = newTypeface;
        setTypeface(typeface);
    }
}
