/*
 * Callback receiving a which code and an optional data Bundle.
 */
package app.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface DialogValueListener {
    void onResult(int which, @Nullable Bundle data);
}
