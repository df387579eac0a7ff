/*
 * Lets the user pick how often a chore repeats. A row toggles between the every-week and
 * every-other-week labels, and a WeekdaySelectAdapter list picks days. Leaving by back or by any
 * menu item turns the shown label and the day count into a ChoreFrequency, returned with the days
 * as RESULT_OK. createIntent sets the starting frequency, days and alarm flag under the same keys
 * as the result. Every other week cannot be chosen while hasAlarm is true.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.chores;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;
import com.garmin.proto.generated.FamilyChores.ChoreFrequency;

import app.melmerel.alarms.WeekdaySelectAdapter;

import java.util.ArrayList;

/**
 * Child view so setting chore frequency can easily
 * switch from chore view.
 */

public class ChoreFrequencyActivity extends AbstractBannerActivity
{
    /**
     * Its displayed text stores the choice between the two labels; onBackPressed and the click
     * handler both compare against it.
     */
    public TextView selectionText; // Holds selected item
    public WeekdaySelectAdapter dayAdapter;

    public boolean hasAlarm;
    public String everyWeekLabel;
    public String everyOtherWeekLabel;

    /**
     * selectedDays may be null; onCreate then starts from an empty selection.
     */
    public static Intent createIntent(Context context, ChoreFrequency frequency, ArrayList<Integer> selectedDays, boolean hasAlarm)
    {
        Intent startIntent = new Intent(context, ChoreFrequencyActivity.class);
        startIntent.putExtra("frequencyKey", frequency);
        startIntent.putIntegerArrayListExtra("selectedDaysKey", selectedDays);
        startIntent.putExtra("hasAlarmKey", hasAlarm);
        return startIntent;
    }

    @Override
    public void onBackPressed()
    {
        // A copy, so the result does not share the adapter's live selection.
        ArrayList<Integer> daysSelection = new ArrayList<Integer>(dayAdapter.selectedDays);

        // Every other week wins; otherwise selecting all weekdays means daily.
        ChoreFrequency frequency;
        // Example: the every-other-week label gives EVERY_OTHER_WEEK even with all days selected;
        // otherwise a count equal to WEEKDAYS gives DAILY, and three days gives WEEKLY.
        if (everyOtherWeekLabel.equals(selectionText.getText().toString()))
        {
            frequency = ChoreFrequency.EVERY_OTHER_WEEK;
        }
        else if (daysSelection.size() == WeekdaySelectAdapter.WEEKDAYS.size())
        {
            frequency = ChoreFrequency.DAILY;
        }
        else
        {
            frequency = ChoreFrequency.WEEKLY;
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("frequencyKey", frequency);
        returnIntent.putIntegerArrayListExtra("selectedDaysKey", daysSelection);
        // Leaving always returns RESULT_OK; this activity has no cancel path.
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chore_frequency);
        initHeaderToolbar(getString(R.string.days), R.drawable.ic_back_android);
        everyWeekLabel = getString(R.string.every_week);
        everyOtherWeekLabel = getString(R.string.every_other_week);

        Intent startIntent = getIntent();
        if (startIntent == null)
        {
            throw new IllegalStateException("ChoreFrequencyActivity needs a start intent.");
        }

        ChoreFrequency previousFrequency = (ChoreFrequency) startIntent.getSerializableExtra("frequencyKey");
        selectionText = findViewById(R.id.chore_frequency_selection_text);

        // There are 3 frequencies to choose from but it is done by a list item next to the week day
        // selection.
        if (previousFrequency == ChoreFrequency.EVERY_OTHER_WEEK)
        {
            selectionText.setText(everyOtherWeekLabel);
        }
        else
        {
            selectionText.setText(everyWeekLabel);
        }

        findViewById(R.id.chore_frequency_selection_item).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Switching back to every week is always allowed. Switching to every other week
                // shows a not-supported dialog when hasAlarm is set, and the label stays
                // unchanged. hasAlarm is read at click time, after onCreate has assigned it below.
                if (everyOtherWeekLabel.equals(selectionText.getText().toString()))
                {
                    selectionText.setText(everyWeekLabel);
                }
                else if (hasAlarm)
                {
                    ConfirmationDialogFragment.showMessageWithPositive(getSupportFragmentManager(),
                            getString(R.string.not_supported),
                            getString(R.string.every_other_week_no_reminder),
                            getString(R.string.lbl_ok));
                }
                else
                {
                    selectionText.setText(everyOtherWeekLabel);
                }
            }
        });

        ArrayList<Integer> dayList = startIntent.getIntegerArrayListExtra("selectedDaysKey");
        // A missing list becomes empty, so the adapter and onBackPressed never see null.
        dayList = dayList == null ? new ArrayList<>() : dayList;
        hasAlarm = startIntent.getBooleanExtra("hasAlarmKey", false);
        RecyclerView repeatDayList = findViewById(R.id.chore_frequency_day_list);
        dayAdapter = new WeekdaySelectAdapter(this, WeekdaySelectAdapter.WEEKDAYS, dayList);
        repeatDayList.setLayoutManager(dayAdapter.createLayoutManager());
        repeatDayList.setAdapter(dayAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Every menu item, including the toolbar back icon, goes through onBackPressed, so the
        // result is always set before finishing.
        onBackPressed();
        return true;
    }
}
