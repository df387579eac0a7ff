/*
 * The loading text can come from three places, applied in order. First the XML attribute read in
 * onInflate, then the newInstance argument in onCreate, which overrides it when non-null, then
 * setLoadingText at any later time. onViewCreated shows the label only for non-empty text, and
 * setLoadingText updates the label as well once the view exists. The layout is handed to the
 * PageFragment base through getLayoutResId.
 */
package com.garmin.android.apps.vivokid.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.util.PageFragment;

import app.ids.StyleableResources;

/**
 * Fragment for displaying a loading/progress view and optional text below it
 */
public class LoadingFragment extends PageFragment {

    public static final String TAG = LoadingFragment.class.getSimpleName();

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String LOADING_TEXT_KEY = "loadingTextKey";

    public String loadingText;

    public TextView loadingTextView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_loading;
    }

    /**
     * Create a new instance of the fragment and attach the loading text argument
     */
    public static LoadingFragment newInstance(String loadingText) {
        Bundle args = new Bundle();
        args.putString(LOADING_TEXT_KEY, loadingText);
        LoadingFragment fragment = new LoadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // Reads the first attribute of the Text styleable from the fragment's XML tag; the
        // TypedArray is recycled once the value is taken.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.Text);
        CharSequence text = a.getText(0);
        if (text != null) {
            loadingText = text.toString();
        }
        a.recycle();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String textValue = arguments.getString(LOADING_TEXT_KEY, null);
            // A missing or null argument keeps any XML-supplied text instead of clearing it.
            loadingText = textValue == null ? loadingText : textValue;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingTextView = (TextView) view.findViewById(R.id.loading_text);

        // Show the loading text view if there is text, otherwise hide it
        if (!TextUtils.isEmpty(loadingText)) {
            loadingTextView.setText(loadingText);
            loadingTextView.setVisibility(View.VISIBLE);
        } else {
            loadingTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Convenience method to update the loading text views
     */
    public void setLoadingText(String text) {
        loadingText = text;
        // Before onViewCreated the text is only stored, and it is applied when the view is
        // created.
        if (loadingTextView != null) {
            loadingTextView.setText(text);
            loadingTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}
