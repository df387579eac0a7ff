/*
 * Base TextWatcher that leaves beforeTextChanged and afterTextChanged empty, so subclasses supply
 * only onTextChanged, which stays abstract.
 */
package app.ui.widgets;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public abstract void onTextChanged(CharSequence charSequence, int start, int before, int count);

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // do nothing
    }

}
