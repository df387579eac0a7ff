/*
 * Callback receiving a dialog's request code, result code and optional Bundle.
 */
package app.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface DialogResultListener {
    void onResult(int requestCode, int resultCode, @Nullable Bundle data);
}
