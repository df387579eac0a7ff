/*
 * Applies a given Typeface object to spanned text for both drawing and measuring, so no lookup by
 * family name takes place; the family string only reaches the TypefaceSpan constructor.
 */
package com.garmin.android.apps.vivokid.util.text;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class VivokidTypefaceSpan extends TypefaceSpan {
    public final Typeface mTypeface;

    public VivokidTypefaceSpan(String family, Typeface type) {
        super(family);
        mTypeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(mTypeface);
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        ds.setTypeface(mTypeface);
    }

}
