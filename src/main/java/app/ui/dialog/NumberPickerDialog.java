/*
 * Shows a list of labels on a wheel picker inside an AlertDialog with OK and Cancel buttons. The
 * constructor inflates the picker under its own theme and maps each label to an index counted from
 * 0. OK hands the starting index and the chosen index to the value-change listener. The chosen
 * index is saved and restored across instance state.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.MaterialNumberPicker;

public class NumberPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public final MaterialNumberPicker picker;
    public final NumberPicker.OnValueChangeListener valueChangeListener;
    public int selectedIndex;

    public NumberPickerDialog(Context context, NumberPicker.OnValueChangeListener listener,
            String[] displayData, int selectedIndex) {
        super(context, R.style.DialogTheme);

        // An out-of-range starting index falls back to 0; with three labels, either 5 or -1
        // selects the first.
        final boolean indexInside = selectedIndex >= 0 && selectedIndex < displayData.length;
        this.valueChangeListener = listener;
        this.selectedIndex = indexInside ? selectedIndex : 0;

        Context themedContext = new ContextThemeWrapper(context, R.style.MaterialNumberPickerTheme);
        View root = LayoutInflater.from(themedContext).inflate(R.layout.dialog_number_picker, null);

        setView(root);
        setButton(BUTTON_POSITIVE, getContext().getString(R.string.lbl_ok), this);
        setButton(BUTTON_NEGATIVE, getContext().getString(R.string.cancel), this);

        // Appends a space to each label, changing the caller's array in place.
        for (int i = 0; i < displayData.length; i++) {
            displayData[i] = displayData[i] + " ";
        }

        picker = root.findViewById(R.id.numberPicker);
        picker.setMinValue(0);
        // Picker values are array indices from 0 to length - 1, each shown as the matching label.
        picker.setMaxValue(displayData.length - 1);
        picker.setDisplayedValues(displayData);
        picker.setValue(this.selectedIndex);
        picker.setBackgroundColor(Color.WHITE);
        picker.setTextColor(ContextCompat.getColor(context, R.color.blue_text_color));
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                16, context.getResources().getDisplayMetrics()));
        picker.setWrapSelectorWheel(false);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (valueChangeListener != null) {
                    picker.clearFocus();
                    final int value = picker.getValue();
                    // The old value passed is selectedIndex, the starting index, and the new value
                    // is the index of the picked label.
                    valueChangeListener.onValueChange(picker, selectedIndex, value);
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // AlertDialog buttons dismiss the dialog on their own; cancel() also fires any
                // cancel listener.
                cancel();
                break;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the index that onSaveInstanceState stored under "value"; getInt yields 0 if the
        // key is absent.
        int value = savedInstanceState.getInt("value");
        picker.setValue(value);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putInt("value", picker.getValue());
        return state;
    }
}
