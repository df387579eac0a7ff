/*
 * Button that, when built, reads a font from the theme-resolved StyledText attributes and an
 * optional start icon from the VectorDrawableView attributes, and applies both. Each constructor
 * calls applyStyledAttributes after the superclass has finished its own setup. The loaded font is
 * kept in the public typeface field, and setFontType can replace it later.
 */
package com.garmin.android.apps.vivokid.ui.controls.styled;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;

import app.ids.StyleableResources;
import app.util2.FontUtil;

/**
 * Component to provide some default styled button attribute to
 * un-styled Button declarations in XML.
 */
public class StyledButton extends androidx.appcompat.widget.AppCompatButton {

    /**
     * Holds the font from the last attribute load or the last setFontType call; it is whatever
     * FontUtil returns for the style.
     */
    public Typeface typeface;

    public StyledButton(Context context) {
        super(context);
        applyStyledAttributes(null);
    }

    public StyledButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyStyledAttributes(attrs);
    }

    public StyledButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyledAttributes(attrs);
    }

    /**
     * Both typed arrays are recycled in the finally block, so they are released even if font or
     * drawable loading throws. The typeface is applied only after the try, once both arrays are
     * released.
     */
    public final void applyStyledAttributes(@Nullable AttributeSet attrs){
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(
                attrs, StyleableResources.StyledText, 0, 0);
        TypedArray arrayVector = getContext().obtainStyledAttributes(
                attrs, StyleableResources.VectorDrawableView);

        try {
            // Need to handle setting the font here.
            typeface = FontUtil.loadFontFromStyle(Typeface.NORMAL, ta, getContext());

            Drawable startIcon = null;
            // Index 1 of the VectorDrawableView array is the start icon. The -1 default marks an
            // absent attribute, so any id of 0 or more loads a drawable.
            @DrawableRes int startIconID = arrayVector.getResourceId(1, -1);
            if (startIconID >= 0) {
                startIcon = AppCompatResources.getDrawable(getContext(), startIconID);
            }

            if (startIcon != null) {
                // In a right-to-left configuration the icon goes in the right slot, otherwise in
                // the left, so it stays at the leading edge. The call replaces all four compound
                // drawables, so it clears any others set in XML.
                if (getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, startIcon, null);
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(startIcon, null, null, null);
                }
            }
        }
        finally {
            ta.recycle();
            arrayVector.recycle();
        }

        // isInEditMode is true in layout preview tools, so the font is loaded but not applied
        // there.
        if(!isInEditMode()) {
            setTypeface(typeface);
        }
    }

    public void setFontType(Typeface newTypeface) {
        typeface = newTypeface;
        setTypeface(typeface);
    }
}
