/*
 * TabLayout that loads a font from the StyledText attributes during construction and applies it to
 * the text views of each tab as that tab is added. The font is never set on the layout itself.
 * Each tab picks it up only in addTab, so the typeface field must be set before a tab is added for
 * that tab to use it.
 */
package com.garmin.android.apps.vivokid.ui.controls.styled;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

import app.ids.StyleableResources;
import app.util2.FontUtil;

public class StyledTabLayout extends TabLayout{

    /**
     * Read only by addTab. Changing it afterwards leaves tabs that were already added unchanged.
     */
    public Typeface typeface;

    public StyledTabLayout(Context context) {
        super(context);
        applyStyledAttributes(null);
    }

    public StyledTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyledAttributes(attrs);
    }

    public StyledTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyStyledAttributes(attrs);
    }

    public final void applyStyledAttributes(AttributeSet attrs){

        // With null attrs typeface stays null, and addTab then passes null to setTypeface.
        if(attrs!=null) {
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(
                    attrs, StyleableResources.StyledText, 0, 0);
            try {
                // Need to handle setting the font here.
                typeface = FontUtil.loadFontFromStyle(Typeface.NORMAL, ta, getContext());
            } finally {
                ta.recycle();
            }
        }
    }

    /**
     * super.addTab runs first so that tab.view exists and holds its children. Only direct children
     * of tab.view are checked; TextViews nested deeper keep their font.
     */
    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);

        // Set custom typeface to all text children
        for(int i = 0; i < tab.view.getChildCount(); i++){
            View child = tab.view.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }

}
