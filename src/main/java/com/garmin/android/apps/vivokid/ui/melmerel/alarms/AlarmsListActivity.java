/*
 * Shows the kid's alarms in a list, lets the user open one for editing or add a new one, and hands
 * the full list back to the caller when leaving. The alarms, the maximum count, the device
 * settings and the kid profile come from the launching intent, or from the saved bundle after
 * recreation; the adapter holds the working list. Add and edit both start AlarmEditActivity with a
 * copy of the current list. The result is merged through adapter.updateAlarm, after which the
 * empty-state view is refreshed.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.alarms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.response.AlarmDto;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity;

import app.melmerel.alarms.AlarmListAdapter;
import core.kid.KidProfile2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlarmsListActivity extends AbstractToolbarActivity {

    private static final String ALARM_EXTRA_KEY = "ALARM_EXTRA_KEY";
    private static final String ORIGINAL_ALARM_EXTRA_KEY = "ORIGINAL_ALARM_EXTRA_KEY";
    private static final String ALARMS_LIST_EXTRA_KEY = "ALARMS_LIST_EXTRA_KEY";
    private static final String MAX_ALARM_COUNT_EXTRA_KEY = "MAX_ALARM_COUNT_EXTRA_KEY";
    private static final String DEVICE_SETTINGS_EXTRA_KEY = "DEVICE_SETTINGS_EXTRA_KEY";
    private static final String KID_EXTRA_KEY = "KID_EXTRA_KEY";
    /**
     * Request codes for the two AlarmEditActivity launches; onActivityResult accepts either and
     * treats them the same way.
     */
    public final int editRequestCode = nextId();
    public final int addRequestCode = nextId();
    public AlarmListAdapter adapter;
    /**
     * Upper limit checked by launchAddAlarm; defaults to 1 when neither the bundle nor the intent
     * carries it.
     */
    public int maxAlarmCount;
    public DeviceSettings deviceSettings;
    public KidProfile2 kid;

    /**
     * Takes an ArrayList rather than a List because it is stored as a parcelable array list extra,
     * which onCreate reads back with getParcelableArrayListExtra.
     */
    public static Intent createIntent(@NonNull final Context context, final ArrayList<AlarmDto> alarms,
            final int maxAlarms, DeviceSettings deviceSettings, KidProfile2 kid) {
        final Intent intent = new Intent(context, AlarmsListActivity.class);
        intent.putExtra(ALARMS_LIST_EXTRA_KEY, alarms);
        intent.putExtra(MAX_ALARM_COUNT_EXTRA_KEY, maxAlarms);
        intent.putExtra(DEVICE_SETTINGS_EXTRA_KEY, deviceSettings);
        intent.putExtra(KID_EXTRA_KEY, kid);
        return intent;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_list);

        List<AlarmDto> alarms = null;
        final Intent intent = getIntent();
        // A saved bundle wins over the intent, so edits made before a recreation are kept rather
        // than reset to the list the caller first passed in.
        if (savedInstanceState != null) {
            alarms = savedInstanceState.getParcelableArrayList(ALARMS_LIST_EXTRA_KEY);
            maxAlarmCount = savedInstanceState.getInt(MAX_ALARM_COUNT_EXTRA_KEY, 1);
            deviceSettings = savedInstanceState.getParcelable(DEVICE_SETTINGS_EXTRA_KEY);
            kid = (KidProfile2)savedInstanceState.getSerializable(KID_EXTRA_KEY);
        }
        else if (intent != null) {
            alarms = intent.getParcelableArrayListExtra(ALARMS_LIST_EXTRA_KEY);
            maxAlarmCount = intent.getIntExtra(MAX_ALARM_COUNT_EXTRA_KEY, 1);
            deviceSettings = intent.getParcelableExtra(DEVICE_SETTINGS_EXTRA_KEY);
            kid = (KidProfile2) intent.getSerializableExtra(KID_EXTRA_KEY);
        }

        // Falls back to an empty list so the adapter always gets a list, and the empty view is
        // then shown.
        if (alarms == null) {
            alarms = Collections.emptyList();
        }

        initHeaderToolbar(getString(R.string.alarms), R.drawable.ic_back_android);
        findViewById(R.id.add_alarm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchAddAlarm();
            }
        });

        final RecyclerView recyclerView = findViewById(R.id.alarm_list_recycler);
        adapter = new AlarmListAdapter(this, alarms);
        recyclerView.setLayoutManager(adapter.createLayoutManager());
        recyclerView.setAdapter(adapter);

        updateEmptyView();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Any item other than add, including the toolbar back arrow, returns the list to the
        // caller.
        if (item.getItemId() == R.id.menu_item_add) {
            launchAddAlarm();
        }
        else {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled edits and results without data leave the list unchanged.
        if ((requestCode == editRequestCode || requestCode == addRequestCode) && resultCode == RESULT_OK &&
                data != null) {
            // Both alarms are passed to the adapter as read from the result; either is null if the
            // edit screen did not put it.
            final AlarmDto originalAlarm = data.getParcelableExtra(ORIGINAL_ALARM_EXTRA_KEY);
            final AlarmDto updatedAlarm = data.getParcelableExtra(ALARM_EXTRA_KEY);

            adapter.updateAlarm(originalAlarm, updatedAlarm);
            // The alarm count may have changed, so the empty view is re-evaluated.
            updateEmptyView();
        }
    }

    @Override
    public void onBackPressed() {
        final Intent resultIntent = new Intent();
        // Copied into a new ArrayList because the extra needs an ArrayList of parcelables; leaving
        // always reports RESULT_OK with the current alarms.
        resultIntent.putExtra(ALARMS_LIST_EXTRA_KEY, new ArrayList<>(adapter.getItems()));
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Writes the same keys onCreate reads from the bundle, so a recreated screen keeps the
        // current list, limit, settings and kid.
        outState.putParcelableArrayList(ALARMS_LIST_EXTRA_KEY, new ArrayList<>(adapter.getItems()));
        outState.putInt(MAX_ALARM_COUNT_EXTRA_KEY, maxAlarmCount);
        outState.putParcelable(DEVICE_SETTINGS_EXTRA_KEY, deviceSettings);
        outState.putSerializable(KID_EXTRA_KEY, kid);
        super.onSaveInstanceState(outState);
    }

    public void launchEditAlarm(final AlarmDto alarm) {
        // The edit screen receives a snapshot of all current alarms together with the one being
        // edited.
        final ArrayList<AlarmDto> alarms = new ArrayList<>(adapter.getItems());
        startActivityForResult(AlarmEditActivity.IntentFactory.createIntent(AlarmsListActivity.this, alarm, alarms, deviceSettings, kid),
                editRequestCode);
    }

    public final void launchAddAlarm() {
        // New alarms are allowed only while below the limit; for example, with maxAlarmCount 4 and
        // 4 alarms, the dialog reports the limit of 4 instead of opening the editor.
        if (adapter.alarmCount() < maxAlarmCount) {
            final ArrayList<AlarmDto> alarms = new ArrayList<>(adapter.getItems());
            startActivityForResult(AlarmEditActivity.IntentFactory.createIntent(this, alarms, deviceSettings, kid), addRequestCode);
        }
        else {
            ConfirmationDialogFragment.showMessage(getSupportFragmentManager(), getString(R.string.alarms_full),
                    String.format(getString(R.string.max_alarms_description), Integer.toString(maxAlarmCount)));
        }
    }

    /**
     * Shows the empty placeholder only when the adapter has no alarms; called after creation and
     * after each accepted edit result.
     */
    public final void updateEmptyView() {
        if (adapter.alarmCount() == 0) {
            findViewById(R.id.alarms_list_empty).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.alarms_list_empty).setVisibility(View.GONE);
        }
    }
}
