/*
 * TextView that, when built, reads a font from the StyledText attributes and optional start and
 * end icons from the VectorDrawableView attributes, and applies them. Icons are placed by layout
 * direction. setTextAppearance reloads the font from the given style, because StyledText values
 * are read only here. The public typeface field always holds the last font chosen by either path
 * or by setFontType.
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
import androidx.appcompat.widget.AppCompatTextView;

import app.ids.StyleableResources;
import app.util2.FontUtil;

/**
 * Component to provide some default styled attribute to
 * un-styled text declarations in XML.
 */
public class StyledTextView extends androidx.appcompat.widget.AppCompatTextView {

    public Typeface typeface;

    public StyledTextView(Context context) {
        super(context);
        applyStyledAttributes(null);
    }

    public StyledTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyStyledAttributes(attrs);
    }

    public StyledTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyledAttributes(attrs);
    }

    /**
     * Both typed arrays are recycled in the finally block even if font or drawable loading throws.
     * The font is applied after they are released.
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
            // Index 1 is the start icon. The -1 default marks an absent attribute.
            @DrawableRes int startIconID = arrayVector.getResourceId(1, -1);
            if (startIconID >= 0) {
                startIcon = AppCompatResources.getDrawable(getContext(), startIconID);
            }

            Drawable endIcon = null;
            // Index 0 is the end icon, read the same way.
            @DrawableRes int endIconID = arrayVector.getResourceId(0, -1);
            if (endIconID >= 0) {
                endIcon = AppCompatResources.getDrawable(getContext(), endIconID);
            }

            // If neither icon is set, existing compound drawables are left alone. If only one is
            // set, the opposite side slot is cleared. Right-to-left swaps the slots: the start
            // icon goes right and the end icon goes left.
            if (startIcon != null || endIcon != null) {
                if (getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    setCompoundDrawablesWithIntrinsicBounds(endIcon, null, startIcon, null);
                }
                else {
                    setCompoundDrawablesWithIntrinsicBounds(startIcon, null, endIcon, null);
                }
            }
        }
        finally {
            ta.recycle();
            arrayVector.recycle();
        }

        // In layout preview the font is loaded but not applied.
        if(!isInEditMode())
            setTypeface(typeface);
    }

    public void setFontType(Typeface newTypeface) {
        typeface = newTypeface;
        setTypeface(typeface);
    }

    /**
     * After super applies the appearance, the font is read again from the same style resource.
     * Without this step, a font given by the StyledText attributes in that style would be lost.
     * Unlike the constructor path, it is applied even in edit mode.
     */
    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);

        // This reads from the style resource resid, not from the view's XML attributes.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(resid, StyleableResources.StyledText);
        try {
            // Need to handle setting the font here.
            typeface = FontUtil.loadFontFromStyle(Typeface.NORMAL, ta, getContext());
        } finally{
            ta.recycle();
        }
        setTypeface(typeface);
    }
}
