/*
 * Extends the confirmation dialog with a text field whose input rules come from nullable
 * constructor options, each applied only when it is set. The constructor routes button clicks and
 * cancels into InputCallback, onCreate configures the field, and onStart begins watching the text.
 * Every text change re-checks the length rules to enable or disable the confirm button. An
 * optional byte limit clips text that grows too large.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;

import app.util.CommonUtils;

public class InputDialog extends ConfirmationDialog implements TextWatcher {

    public interface InputCallback {
        void onConfirm(String input);
        void onCancel();
    }

    @Nullable public final Integer inputType;
    @Nullable public final Integer minLength;
    @Nullable public final Integer maxLength;
    @Nullable public final Integer maxValue;
    @Nullable public final String digits;
    @Nullable public final String initialText;
    @Nullable public final Boolean singleLine;
    @NonNull public final InputCallback callback;
    public EditText inputField;
    public Button confirmButton;

    public InputDialog(@NonNull Context context, String title, String subtitle,
                       String positiveText, String negativeText,
                       @Nullable Integer inputType,
                       @Nullable Integer minLength,
                       @Nullable Integer maxLength,
                       @Nullable Integer maxValue,
                       @Nullable String digits,
                       @Nullable String initialText,
                       @Nullable Boolean singleLine,
                       @NonNull InputCallback callback) {
        // The listeners are set after super() because the lambda reads this instance's callback
        // and inputField. ConfirmationDialog.onCreate later registers the cancelListener assigned
        // here, so a cancel reaches callback.onCancel.
        super(context, title, subtitle, positiveText, negativeText, null,
            null, null);
        this.inputType = inputType;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.maxValue = maxValue;
        this.digits = digits;
        this.initialText = initialText;
        this.singleLine = singleLine;
        this.callback = callback;
        positiveListener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                this.callback.onConfirm(inputField.getText().toString());
            } else {
                this.callback.onCancel();
            }
        };
        cancelListener = wrapCancelListener(positiveListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is part of the confirmation layout, which super.onCreate has already inflated;
        // it is made visible below.
        inputField = findViewById(R.id.dialog_confirmation_input);
        if (this.inputType != null) {
            inputField.setRawInputType(this.inputType);
        }
        if (this.maxLength != null) {
            // This replaces any filters the layout set, so the field accepts at most maxLength
            // characters as typed.
            inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        }
        inputField.setVisibility(View.VISIBLE);
        if (digits != null) {
            inputField.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        if (singleLine != null && singleLine) {
            inputField.setMaxLines(1);
            inputField.setImeOptions(EditorInfo.IME_ACTION_DONE);
            inputField.setHorizontallyScrolling(true);
        }
        // When the dialog is recreated, the field keeps its restored text instead of being reset
        // to initialText.
        if (savedInstanceState == null) {
            inputField.setText(this.initialText);
        }
        confirmButton = this.findViewById(R.id.dialog_confirmation_positive_button);

        // Without a subtitle the field gets 32dp above and below; at a density of 2.0 that is 64
        // pixels each. The cast assumes the field sits in a LinearLayout.
        if (subtitle == null || subtitle.isEmpty()) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int topbottomPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, dm);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) inputField.getLayoutParams();
            lp.setMargins(lp.leftMargin, topbottomPadding, lp.rightMargin, topbottomPadding);
            inputField.setLayoutParams(lp);
        }
    }

    @Override
    public void onStart() {
        // The text set in onCreate changed before the watcher was added, so the button state is
        // computed once here before watching starts.
        updateConfirmEnabled(inputField.getText().toString());
        inputField.addTextChangedListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String text = charSequence.toString();
        if (maxValue != null) {
            // maxValue is a byte limit counted by CommonUtils.byteCount; the setText below
            // re-enters this method with the clipped text.
            final int bytes = CommonUtils.byteCount(text);
            if (bytes > this.maxValue) {
                text = CommonUtils.clipToBytes(text, this.maxValue);
                inputField.setText(text);
            }
        }
        updateConfirmEnabled(text);
    }

    /**
     * Enables confirm only when the length lies within both optional bounds, treating null as
     * empty. With minLength 3 and maxLength 10, "ab" disables it and "abc" enables it. It needs
     * confirmButton, which onCreate sets.
     */
    public final void updateConfirmEnabled(String input) {
        input = (input == null) ? "" : input;
        boolean enabledMin = minLength == null || (input.length() >= minLength);
        boolean enabledMax = maxLength == null || (input.length() <= maxLength);
        confirmButton.setEnabled(enabledMin && enabledMax);
    }

    @Override
    public void afterTextChanged(Editable editable) {}
}
