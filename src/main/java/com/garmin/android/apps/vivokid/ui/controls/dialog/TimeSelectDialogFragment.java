/*
 * Shows a TimePicker preset from a LocalTime argument, displayed in 12- or 24-hour form according
 * to the device setting. On confirm it reports the request code and the chosen hour and minute to
 * an OnTimePickedListener on the parent fragment or, failing that, the activity, and then
 * dismisses. showTimePicker packs the arguments and shows the dialog under the caller's tag with
 * the request code appended.
 */
package com.garmin.android.apps.vivokid.ui.controls.dialog;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.timepicker.OnTimePickedListener;

import com.garmin.android.apps.vivokid.R;

import org.joda.time.LocalTime;

public class TimeSelectDialogFragment extends BaseDialogFragment {

    private static final String CURRENT_TIME_KEY = "currentTimeKey";
    private static final String REQUEST_CODE_KEY = "requestCodeBundleKey";

    public int requestCode;
    public LocalTime currentTime;
    public TimePicker timePicker;

    public TimeSelectDialogFragment() {
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_time, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            requestCode = args.getInt(REQUEST_CODE_KEY);
            // initView dereferences currentTime, so a null time passed to showTimePicker fails
            // there.
            currentTime = (LocalTime) args.getSerializable(CURRENT_TIME_KEY);
        }
    }

    @Override
    public void initView(final View view) {
        final int hour = currentTime.getHourOfDay();
        final int minute = currentTime.getMinuteOfHour();
        boolean is24HrView = DateFormat.is24HourFormat(view.getContext());
        timePicker = view.findViewById(R.id.select_time);
        timePicker.setIs24HourView(is24HrView);
        // getHourOfDay gives 0–23, which the picker takes whether it displays 12- or 24-hour form.
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);

        view.findViewById(R.id.time_select_confirm_button).setOnClickListener(v -> {
            OnTimePickedListener listener = null;
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment instanceof OnTimePickedListener) {
                listener = (OnTimePickedListener) parentFragment;
            } else {
                FragmentActivity activity = getActivity();
                if (activity != null && activity instanceof OnTimePickedListener) {
                    listener = (OnTimePickedListener) activity;
                }
            }

            if(listener != null) {
                // Seconds are dropped, so the listener gets whole minutes; for example, 7:30 PM
                // picked in 12-hour view arrives as LocalTime 19:30.
                listener.onTimePicked(requestCode, new LocalTime(timePicker.getCurrentHour().intValue(), timePicker.getCurrentMinute().intValue()));
            }
            dismiss();
        });
        view.findViewById(R.id.time_select_cancel_button).setOnClickListener(v -> dismiss());
    }

    public static void showTimePicker(FragmentManager fm,
                                      String tag,
                                      int requestCode,
                                      LocalTime currentTime) {
        TimeSelectDialogFragment dialogFragment = new TimeSelectDialogFragment();
        Bundle args = new Bundle();
        args.putInt(REQUEST_CODE_KEY, requestCode);
        args.putSerializable(CURRENT_TIME_KEY, currentTime);
        dialogFragment.setArguments(args);
        // Using tag plus request code as the fragment tag gives separate pickers with different
        // codes distinct tags.
        dialogFragment.show(fm, tag + requestCode);
    }
}
