/*
 * Lists every chore series set up for one kid and lets the user reorder them by dragging. onCreate
 * loads the chores, builds the adapter and an up/down ItemTouchHelper, which is attached only
 * while reorder mode is on. savedChoreIds holds the last loaded or saved order, and
 * updateChoreOrder compares the adapter's order against it before renumbering sort orders.
 * choreAdded, choresChanged and needsSync decide the result returned on back.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.chores;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings;
import com.garmin.android.apps.vivokid.ui.controls.KidToolbarFragment;
import com.google.common.primitives.UnsignedInteger;

import app.chores.ChoreSchedule;
import app.chores.adapter.ChoresListAdapter;
import app.ui.widgets.ReorderTouchCallback;
import core.kid.KidProfile2;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Lists the chores that have been set up for the selected kid.
 */
public class ChoresListActivity extends AbstractChoresActivity {

    public View contentLayout;
    public View loadingView;
    public RecyclerView choresRecycler;
    public ChoresListAdapter choresAdapter;
    public View emptyView;
    public View choresListContainer;
    public View reorderLayout;
    public View reorderButton;
    public View reorderDisclaimer;
    public KidToolbarFragment toolbarFragment;
    public ItemTouchHelper touchHelper;
    /**
     * The first chore ids in the order last loaded or saved, used to tell whether dragging changed
     * anything.
     */
    public List<String> savedChoreIds;

    /**
     * Set when an edit or add returns OK, or when a reorder is confirmed. Either flag makes back
     * return RESULT_OK.
     */
    public boolean choreAdded, choresChanged;

    public static Intent createIntent(Context context, KidProfile2 kid) {
        Intent intent = new Intent(context, ChoresListActivity.class);
        // onCreate reads the kid back from this same key.
        intent.putExtra("kidBundleKey", kid);
        return intent;
    }

    @Override
    public View getSnackbarAnchor() {
        return contentLayout;
    }

    @Override
    public void refreshChoreViews() {
        // Reset on every refresh, so the freshly built order becomes the baseline. If the adapter
        // does not exist yet, the list stays empty.
        savedChoreIds = new ArrayList<>();
        if(choresAdapter != null) {
            choresAdapter.choreMap = familyChoresById;
            choresAdapter.setItems(ChoresListAdapter.buildChoreList(kidChoreSeriesById, familyChoresById));
            for (ChoreSchedule choreSchedule : choresAdapter.getItems()) {
                savedChoreIds.add(choreSchedule.getFirstChoreId());
            }
        }
        updateEmptyState();
    }

    @Override
    public void loadDeviceSettings(boolean clearCache) {
        runOnUiThread(() -> {
            // true shows the loading view and hides the content, and false does the opposite.
            loadingView.setVisibility(clearCache ? View.VISIBLE : View.GONE);
            contentLayout.setVisibility(clearCache ? View.GONE : View.VISIBLE);
            updateEmptyState();
        });
    }

    public DeviceSettings getDeviceSettings() {
        return deviceSettings;
    }

    @Override
    public void onSyncRequired() {}

    /**
     * Returns false only when no series has a zero sort order today and the adapter order matches
     * savedChoreIds. Otherwise every series is renumbered from 1 in list order. Example: saved [a,
     * b, c] dragged to [b, a, c] sets b=1, a=2, c=3 and returns true. A zero sort order counts as
     * unordered and forces renumbering even when nothing moved.
     */
    public final boolean updateChoreOrder() {
        boolean unorderedChore = false;
        List<String> updatedChores = new ArrayList<>();
        DateTime currentTime = DateTime.now();
        for(ChoreSchedule choreSchedule:choresAdapter.getItems()) {
            updatedChores.add(choreSchedule.getFirstChoreId());
            if(choreSchedule.getSortOrder(currentTime).equals(UnsignedInteger.ZERO)) {
                unorderedChore = true;
            }
        }
        if(!unorderedChore && savedChoreIds.equals(updatedChores)) {
            return false;
        } else {
            int i = 1;
            for(ChoreSchedule updatedChoreSchedule:choresAdapter.getItems()) {
                updatedChoreSchedule.updateSortOrder(i);
                i++;
            }
            savedChoreIds = updatedChores;
            return true;
        }
    }

    public final void setReorderMode(boolean reorderMode) {
        reorderButton.setVisibility(reorderMode ? View.GONE : View.VISIBLE);
        reorderDisclaimer.setVisibility(reorderMode ? View.VISIBLE : View.GONE);

        // Passing null detaches the helper, so rows can be dragged only in reorder mode.
        touchHelper.attachToRecyclerView(reorderMode ? choresRecycler : null);
        choresAdapter.reorderMode = reorderMode;
        choresAdapter.notifyDataSetChanged();

        toolbarFragment.applyActionBar(reorderMode ? R.drawable.ic_cancel : R.drawable.ic_back_android);
        // Makes onCreateOptionsMenu swap between the confirm and add menus.
        invalidateOptionsMenu();
    }

    public final void updateEmptyState() {
        boolean hasChores = choresAdapter != null && choresAdapter.getItemCount() > 0;
        // Reorder controls appear only when there are at least two chores to move.
        boolean hasMultipleChores = hasChores && choresAdapter.getItemCount() > 1;
        choresListContainer.setVisibility(hasChores ? View.VISIBLE : View.GONE);
        reorderLayout.setVisibility(hasMultipleChores ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(hasChores ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == editChoreRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The flag is OR-ed, so a sync already needed stays needed even if this result
                // reports false.
                needsSync = needsSync || data.getBooleanExtra("NEEDS_SYNC_KEY", false);
                choresChanged = true;
                handleEditResult(data);
            }
        } else if (requestCode == newChoreRequestCode) {
            if(resultCode == Activity.RESULT_OK && data != null) {
                needsSync = needsSync || data.getBooleanExtra("NEEDS_SYNC_KEY", false);
                choreAdded = true;
                handleCreateResult(data);
                // The return value is ignored. Any unordered series, or an order different from
                // savedChoreIds, gets renumbered after the new chore is handled.
                updateChoreOrder();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with the sync and added flags when anything changed, and
        // RESULT_CANCELED otherwise.
        if(choresChanged || choreAdded) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("NEEDS_SYNC_KEY", needsSync);
            resultIntent.putExtra("addedChoresKey", choreAdded);
            setResult(Activity.RESULT_OK, resultIntent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chores_list);
        final Intent intent = getIntent();
        if(intent != null) {
            kid = (KidProfile2) intent.getSerializableExtra("kidBundleKey");
        }

        toolbarFragment = (KidToolbarFragment) getSupportFragmentManager().findFragmentById(R.id.kid_toolbar);
        toolbarFragment.configureWithIcon(kid.getKid(), 1, getString(R.string.all_chores), R.drawable.ic_back_android);

        choresListContainer = findViewById(R.id.chore_list_content);
        reorderLayout = findViewById(R.id.chores_reorder_layout);

        emptyView = findViewById(R.id.chore_list_empty);
        TextView emptyText = findViewById(R.id.chores_list_empty_text);
        String string = getString(R.string.has_no_chores, kid.getName());
        emptyText.setText(string);

        // Runs before the adapter is built, because the adapter takes kidChoreSeriesById and
        // familyChoresById.
        reloadChores();

        choresAdapter = new ChoresListAdapter(this, kidChoreSeriesById, familyChoresById);
        choresRecycler = findViewById(R.id.chores_list);
        choresRecycler.setLayoutManager(choresAdapter.createLayoutManager());
        choresRecycler.setAdapter(choresAdapter);
        // Allows dragging up and down only, with no swipe directions.
        ReorderTouchCallback callback = new ReorderTouchCallback(choresAdapter,
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        touchHelper = new ItemTouchHelper(callback);
        choresAdapter.itemTouchHelper = touchHelper;

        reorderButton = findViewById(R.id.chores_reorder_list_button);
        reorderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setReorderModeFor(ChoresListActivity.this, true);
            }
        });
        reorderDisclaimer = findViewById(R.id.chores_reorder_disclaimer);

        loadingView = findViewById(R.id.chore_list_loading_view);
        contentLayout = findViewById(R.id.chore_list_layout);

        // Shows the content straight away, then asks for device settings with the flag set to
        // true.
        loadDeviceSettings(false);
        refreshDeviceSettings(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reorder mode offers the confirm menu, and normal mode offers the add menu.
        getMenuInflater().inflate(choresAdapter.reorderMode ? R.menu.menu_confirm : R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                if(choresAdapter.reorderMode) {
                    // In reorder mode, home acts as cancel: rebuilding from the maps throws away
                    // the dragged order before leaving the mode.
                    refreshChoreViews();
                    setReorderMode(false);
                } else {
                    onBackPressed();
                }
                return true;
            }
            case R.id.menu_item_add: {
                launchAddChore();
                return true;
            }
            case R.id.menu_item_done: {
                // choresChanged is set even if updateChoreOrder found nothing to change.
                updateChoreOrder();
                this.choresChanged = true;
                setReorderMode(false);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by the reorder button's listener to turn reorder mode on.
     */
    public static void setReorderModeFor(ChoresListActivity activity, boolean reorderMode) {
        activity.setReorderMode(reorderMode);
    }

}
