/*
 * Lets the user choose the weekdays an alarm repeats on. The caller's AlarmDays list arrives as a
 * serializable extra and is turned into calendar day numbers for WeekdaySelectAdapter. On leaving,
 * the adapter's selectedDays are turned back into AlarmDays and returned with RESULT_OK under the
 * same extra key.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.alarms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.response.AlarmDays;
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity;

import app.melmerel.alarms.WeekdaySelectAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlarmRepeatActivity extends AbstractToolbarActivity {

    private static final String ALARM_DAYS_EXTRA_KEY = "ALARM_DAYS_EXTRA_KEY";

    public WeekdaySelectAdapter adapter;

    /**
     * The list is cast to Serializable for the extra, so the caller must pass a list type that
     * implements it, such as ArrayList.
     */
    public static Intent createIntent(final Context context, final List<AlarmDays> selectedDays) {
        final Intent intent = new Intent(context, AlarmRepeatActivity.class);
        intent.putExtra(ALARM_DAYS_EXTRA_KEY, (Serializable) selectedDays);
        return intent;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_repeat);

        initHeaderToolbar(getString(R.string.days), R.drawable.ic_back_android);

        // Starts empty, so with no launching intent the adapter shows no day selected.
        final List<Integer> list = new ArrayList<>();
        final Intent intent = getIntent();
        if (intent != null) {
            list.addAll(AlarmDays.toCalendarDays((List<AlarmDays>) intent.getSerializableExtra(ALARM_DAYS_EXTRA_KEY)));
        }

        final RecyclerView recyclerView = findViewById(R.id.weekday_list_recycler);
        adapter = new WeekdaySelectAdapter(this, WeekdaySelectAdapter.WEEKDAYS, list);
        recyclerView.setLayoutManager(adapter.createLayoutManager());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's back arrow, is treated as back, so the
        // selection is returned either way.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back never cancels: it reports RESULT_OK with the current selection, even if nothing
        // changed.
        final Intent resultIntent = new Intent();
        resultIntent.putExtra(ALARM_DAYS_EXTRA_KEY, (Serializable) AlarmDays.fromCalendarDays(adapter.selectedDays));
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
