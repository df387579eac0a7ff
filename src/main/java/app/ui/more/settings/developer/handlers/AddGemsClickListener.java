/*
 * Shows a numeric text-input dialog titled "Add Gems" on the developer advanced-settings screen.
 * It reads the fragment manager, the request id and the localized cancel label from the activity
 * on each click. The dialog is tagged with the id that getGemsRequestId returns, so it can be told
 * apart from the screen's other dialogs.
 */
package app.ui.more.settings.developer.handlers;

import android.text.InputType;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.dialog.TextInputDialogFragment;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuAdvancedSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddGemsClickListener implements View.OnClickListener {
    public AddGemsClickListener(DevMenuAdvancedSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        TextInputDialogFragment.Companion companion = TextInputDialogFragment.Companion;
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        // checkNotNullExpressionValue throws at once if the activity has no fragment manager,
        // before anything is shown.
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        int requestCode = this.activity.getGemsRequestId();
        String cancelText = this.activity.getString(R.string.cancel);
        // Passed as the dialog's minimum and maximum entry lengths, one to three characters. With
        // a number-only input that is an entry of one to three digits.
        Integer minLength = 1;
        Integer maxLength = 3;
        // A number field; body, byte limit, allowed characters, initial text and single-line are
        // left unset.
        companion.show(fragmentManager, requestCode, "Add Gems", null, "Add", cancelText, InputType.TYPE_CLASS_NUMBER,
                minLength, maxLength, null, null, null, null);
    }

    /**
     * The hosting screen, read again on every click.
     */
    public final DevMenuAdvancedSettingsActivity activity;
}
