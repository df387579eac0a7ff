/*
 * EditText that applies a font from the StyledText attributes. It also drops focus when back is
 * pressed while the input method is active, and moves the cursor to the end each time its text is
 * set. The typeface field and setFontType work as in the other styled controls.
 */
package com.garmin.android.apps.vivokid.ui.controls.styled;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.StyleableResources;
import app.util2.FontUtil;

/**
 * Component to provide some default styled attribute to
 * un-styled text declarations in XML.
 */
public class StyledEditText extends AppCompatEditText {

    public Typeface typeface;

    public StyledEditText(Context context) {
        super(context);
        applyStyledAttributes(null);
    }

    public StyledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyledAttributes(attrs);
    }

    public StyledEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyledAttributes(attrs);
    }

    public final void applyStyledAttributes(AttributeSet attrs){

        // With null attrs, as from the one-argument constructor, no font is read and typeface
        // stays null.
        if(attrs!=null) {
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(
                    attrs, StyleableResources.StyledText, 0, 0);
            try {
                typeface = FontUtil.loadFontFromStyle(Typeface.NORMAL, ta, getContext());
            } finally {
                ta.recycle();
            }
        }

        if(!isInEditMode()) {
            if(!isInEditMode())
                setTypeface(typeface);
        }
    }

    /**
     * Records the font even in layout preview, but applies it only outside edit mode.
     */
    public void setFontType(Typeface newTypeface) {
        typeface = newTypeface;
        if(!isInEditMode())
            setTypeface(typeface);
    }

    /**
     * onKeyPreIme runs before the input method consumes the key. A back press that would otherwise
     * only close the keyboard therefore also clears focus. The event still goes to super, and
     * super's result is returned, so normal handling is unchanged.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            clearFocus();
        return super.onKeyPreIme(keyCode, keyEvent);
    }

    /**
     * After every setText the selection is collapsed to the end of the text. For example, setting
     * "abc" puts the cursor at offset 3. The null check covers getText returning null.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        Editable editable = getText();
        if(editable!=null)
            setSelection(editable.length());
    }
}
