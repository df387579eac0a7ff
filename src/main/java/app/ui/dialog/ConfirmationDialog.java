/*
 * Shows a title, a subtitle and up to two buttons, hiding each part whose text is empty, and
 * reports the outcome through one DialogInterface.OnClickListener. Both buttons go through
 * onClick, which passes BUTTON_POSITIVE or BUTTON_NEGATIVE to positiveListener and then dismisses.
 * The back and cancel paths report BUTTON_NEGATIVE unless a separate cancelListener is set. The
 * listeners are public and mutable, and onCreate reads cancelListener only when the dialog is
 * created, so subclasses can replace it in their own constructors before then.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garmin.android.apps.vivokid.R;

public class ConfirmationDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnCancelListener {
    public final String title;
    public final String subtitle;
    public final String positiveText;
    public final String negativeText;
    public final Integer buttonTextColor;

    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnCancelListener cancelListener;

    /**
     * Without a negative label only the positive button shows; cancelling still reports
     * BUTTON_NEGATIVE to positiveListener through wrapCancelListener.
     */
    public ConfirmationDialog(@NonNull Context context, String title, String subtitle,
            String positiveText,
            @Nullable DialogInterface.OnClickListener positiveListener) {
        this(context, title, subtitle, positiveText, null, positiveListener,
            wrapCancelListener(positiveListener), null);
    }

    public ConfirmationDialog(@NonNull Context context, String title, String subtitle,
            String positiveText, String negativeText,
            @Nullable DialogInterface.OnClickListener positiveListener) {
        this(context, title, subtitle, positiveText, negativeText, positiveListener,
            wrapCancelListener(positiveListener), null);
    }

    /**
     * Adapts a click listener so that cancelling the dialog reports a click with -2, the value of
     * DialogInterface.BUTTON_NEGATIVE. A null listener gives null back, which leaves the dialog
     * with no cancel callback.
     */
    public static DialogInterface.OnCancelListener wrapCancelListener(@Nullable final DialogInterface.OnClickListener onClickListener) {
        if (onClickListener == null) {
            return null;
        } else {
            return new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    onClickListener.onClick(dialog, -2);
                }
            };
        }
    }

    public ConfirmationDialog(@NonNull Context context, String title, String subtitle,
            String positiveText,
            String negativeText,
            @Nullable DialogInterface.OnClickListener positiveListener,
            @Nullable DialogInterface.OnCancelListener cancelListener,
            Integer buttonTextColor) {
        super(context);
        this.title = title;
        this.subtitle = subtitle;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveListener = positiveListener;
        this.cancelListener = cancelListener;
        this.buttonTextColor = buttonTextColor;
    }

    @Override
    public View createContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirmation, null);
        return contentView;
    }

    @Override
    public void bindViews() {
        TextView title = findViewById(R.id.dialog_confirmation_title);
        TextView subtitle = findViewById(R.id.dialog_confirmation_subtitle);
        Button confirmButton = findViewById(R.id.dialog_confirmation_positive_button);
        Button cancelButton = findViewById(R.id.dialog_confirmation_negative_button);
        View cancelSeparator = findViewById(R.id.dialog_confirmation_vertical_separator);
        // The fields are read through this because the local variables above share their names.
        if (TextUtils.isEmpty(this.title)) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(this.title);
        }
        if (TextUtils.isEmpty(this.subtitle)) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setText(this.subtitle);
        }
        if (TextUtils.isEmpty(this.positiveText)) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setText(this.positiveText);
            confirmButton.setOnClickListener(this);
        }
        // buttonTextColor is a color resource id resolved through ContextCompat, not a color
        // value, and it tints only the positive button.
        if (buttonTextColor != null) {
            confirmButton.setTextColor(ContextCompat.getColor(this.getContext(), buttonTextColor));
        }
        // With no negative label the separator between the buttons is hidden too, so the positive
        // button stands alone.
        if (TextUtils.isEmpty(this.negativeText)) {
            cancelButton.setVisibility(View.GONE);
            cancelSeparator.setVisibility(View.GONE);
        } else {
            cancelButton.setText(this.negativeText);
            cancelButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onBackPressed() {
        if (cancelListener != null) {
            cancelListener.onCancel(this);
        } else if (positiveListener != null) {
            positiveListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        }
        dismiss();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (positiveListener != null) {
            positiveListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Override
    public final void onClick(View view) {
        // With no listener, either button just closes the dialog.
        if (positiveListener == null) {
            dismiss();
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.dialog_confirmation_negative_button:
                positiveListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                break;
            case R.id.dialog_confirmation_positive_button:
                positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                break;
            // bindViews sets this class as the click listener only on the two buttons, so any
            // other view reaches here only if it was registered elsewhere.
            default:
                throw new IllegalArgumentException("No such view!");
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is registered here rather than in the constructor, so a cancelListener that a
        // subclass assigns after super() is the one that gets used.
        this.setOnCancelListener(cancelListener);
    }
}
