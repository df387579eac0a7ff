/*
 * Shows one kid's daily chores as date-paged lists and keeps completed-chore rewards in step with
 * the server, the local caches and the kid's paired device. onCreate wires the date bar, pager
 * adapter and swipe-refresh views, then either forces a network refresh or reloads cached chores
 * and offers a snackbar to approve completed chores. Chore completions wait in
 * pendingCompleteChores and are sent in one updateChoreRewardWithNotification call before a chore
 * upload or reward-coin refresh, or on pause. Passcode and dialog results come back through the
 * two onResult methods, keyed by the request codes below, and RefreshCallback finishes each
 * reward-coin refresh.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.manager.ChoresDataManager;
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager;
import com.garmin.android.apps.vivokid.network.manager.PushNotificationManager;
import com.garmin.android.apps.vivokid.network.request.notifications.PendingCompleteChore;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings;
import com.garmin.android.apps.vivokid.ui.controls.DateBar;
import com.garmin.android.apps.vivokid.ui.controls.KidToolbarFragment;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins.EditCoinsDialogFragment;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;
import com.garmin.proto.generated.FamilyChores;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.primitives.UnsignedInteger;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

import app.util.CommonUtils;

import app.device.dao.LegacyDeviceDataDao;
import app.cache.db.KidCache;
import app.cache.db.ChoreStore;
import app.cache.db.CoinTransactionStore;
import app.managers.VivokidSettingManager;
import app.chores.ChoreSchedule;
import app.challenges.widgets.DateBarPagerController;
import app.challenges.widgets.OnResultListener;
import app.chores.adapter.ChoresPagerAdapter;
import app.util2.AuthUtil;
import app.util2.CoinTransactionUtil;
import app.ui.dialog.DialogValueListener;
import app.device.gdi.PersistentServiceManager;

import core.kid.KidProfile2;
import family.model.ChoreOccurrence;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import retrofit2.Response;

public class ChoresActivity extends AbstractChoresActivity implements DialogValueListener, OnResultListener {

    /**
     * Passed as the fragment tag when the edit-coins dialogs are shown.
     */
    public static final String TAG = ChoresActivity.class.getSimpleName();

    public ViewPager2 viewPager;
    public DateBar dateBar;
    public ChoresPagerAdapter adapter;
    public TextView noChoresText;
    public View viewAllChoresButton;
    public View contentView;
    public View loadingView;
    public View mainLayout;
    public SwipeRefreshLayout refreshView;
    public SwipeRefreshLayout noChoresRefreshView;
    public Snackbar snackbar;
    /**
     * Completions waiting to be sent; queuePendingChore keeps at most one equal entry, and every
     * flush clears the list right after starting its request.
     */
    public ArrayList<PendingCompleteChore> pendingCompleteChores = new ArrayList<>();

    /**
     * Each code routes a passcode, fingerprint or dialog result back to its own branch of the
     * onResult methods below.
     */
    public final int viewAllChoresRequestCode = generateRequestCode();
    public final int addChoreRequestCode2 = generateRequestCode();
    public final int kidCoinsRequestCode = generateRequestCode();
    public final int choreCoinsRequestCode = generateRequestCode();
    public final int chorePopupRequestCode = generateRequestCode();
    public final int editKidCoinsRequestCode = generateRequestCode();
    public final int editChoreCoinsRequestCode = generateRequestCode();

    //Intent Keys
    private static final String FORCE_REFRESH_KEY = "FORCE_REFRESH_KEY";

    @Override
    public View getSnackbarAnchor() {
        // Snackbars shown from this screen, including the completed-chores one, attach to the main
        // layout.
        return mainLayout;
    }

    @Override
    public void refreshChoreViews() {

        // Either map being empty counts as having no chores; the empty state names the kid, and
        // its add button asks for a passcode whose result reaches onResult with
        // addChoreRequestCode2, which calls launchAddChore.
        if (kidChoreSeriesById.isEmpty() || familyChoresById.isEmpty()) {
            setContentVisible(false);
            noChoresText.setText(getString(R.string.no_chores_setup, kid.getName()));
            findViewById(R.id.kid_chores_add_button).setOnClickListener(view -> CommonUtils.showPasscodeDialog(this, addChoreRequestCode2, null));
        } else {
            setContentVisible(true);
            // The adapter is built in onCreate, so a call before that only switches the visible
            // views.
            if (adapter != null) {
                adapter.updateChores(kidChoreSeriesById, familyChoresById);
            }
        }
    }

    @Override
    public void loadDeviceSettings(boolean refreshing) {
        // Posted to the UI thread so callers on other threads can use it; true shows the loading
        // view and hides the main layout, false does the reverse.
        runOnUiThread(() -> {
            loadingView.setVisibility(refreshing ? View.VISIBLE : View.GONE);
            mainLayout.setVisibility(refreshing ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public void onSyncRequired() {
        // With nothing queued the chores upload at once; otherwise the queued completions are sent
        // first and the upload runs after the request ends, on success or on an ordinary failure.
        if (pendingCompleteChores.size() <= 0) {
            ChoresDataManager.uploadChores();
        } else {
            ListenableFuture<Response<Void>> responseListenableFuture = FamilyDataManager.updateChoreRewardWithNotification(pendingCompleteChores, null, null);
            // Cleared as soon as the request is started, so completions queued while it is in
            // flight go into the next flush instead of being sent twice.
            pendingCompleteChores.clear();
            FluentFuture.from(responseListenableFuture).addCallback(new AbstractUICallback<Object>(this) {
                @Override
                public void doOnFailure(Throwable t) {
                    // A not-family-member failure or one that AuthUtil handles ends here without
                    // uploading; any other failure still uploads.
                    if (t instanceof NotFamilyMemberException) {
                        ChoresActivity.this.handleNotFamilyMember();
                        return;
                    }
                    if (AuthUtil.handleAuthFailure(ChoresActivity.this, t)) {
                        return;
                    }

                    ChoresDataManager.uploadChores();
                }

                @Override
                public void doOnSuccess(@Nullable Object result) {
                    ChoresDataManager.uploadChores();
                }
            }, MoreExecutors.directExecutor());
        }
    }

    public DeviceSettings getDeviceSettings() {
        return deviceSettings;
    }

    /**
     * fromCreate becomes RefreshCallback's reload flag, so a failed refresh started from onCreate
     * still falls back to cached chores and hides the loading view, while a failed swipe refresh
     * only stops the spinner.
     */
    public final void refreshChores(boolean fromCreate) {
        // The swipe listeners set in onCreate call this, and without an adapter there is nothing
        // to refresh into.
        if (adapter == null) {
            return;
        }

        // Same order as onSyncRequired: queued completions are sent first, and the reward-coin
        // refresh starts only after that request finishes.
        if (pendingCompleteChores.size() <= 0) {
            FluentFuture.from(ChoresDataManager.refreshChoreRewardCoinData()).addCallback(new RefreshCallback(this, this, fromCreate), MoreExecutors.directExecutor());
        } else {
            ListenableFuture<Response<Void>> responseListenableFuture = FamilyDataManager.updateChoreRewardWithNotification(pendingCompleteChores, null, null);
            pendingCompleteChores.clear();
            FluentFuture.from(responseListenableFuture).addCallback(new AbstractUICallback<Object>(this) {
                @Override
                public void doOnFailure(Throwable t) {
                    if (t instanceof NotFamilyMemberException) {
                        ChoresActivity.this.handleNotFamilyMember();
                        return;
                    }
                    if (AuthUtil.handleAuthFailure(ChoresActivity.this, t)) {
                        return;
                    }
                    // Ordinary failures still refresh so the screen reflects the server state even
                    // if the completions were not accepted.
                    refreshRewardCoins(ChoresActivity.this, fromCreate);
                }

                @Override
                public void doOnSuccess(@Nullable Object result) {
                    refreshRewardCoins(ChoresActivity.this, fromCreate);
                }
            }, MoreExecutors.directExecutor());
        }
    }

    /**
     * Fetches reward-coin data without flushing the queue; callers that may have queued
     * completions use refreshChores instead.
     */
    public final void loadRewardCoins(boolean fromCreate) {
        FluentFuture.from(ChoresDataManager.refreshChoreRewardCoinData()).addCallback(new RefreshCallback(this, this, fromCreate), MoreExecutors.directExecutor());
    }

    /**
     * Any earlier snackbar is dismissed first; in kid mode that is all, so no approve action is
     * offered there.
     */
    public final void showCompletedChoresSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
        if (CommonUtils.isKidMode()) {
            return;
        }
        // Keeps only completed occurrences whose family chore is in both maps and whose day,
        // parsed as yyyy-MM-dd in the default zone, is a due day of the kid's series; null entries
        // and unparsable days are dropped.
        List<ChoreOccurrence> completedChores = Lists.newArrayList(Iterables.filter(ChoreStore.getInstance().getCompletedOccurrencesForKid(kid.getKidId()), chore -> {
            if (chore == null) {
                return false;
            }
            ChoreSchedule kidChoreSeries = kidChoreSeriesById.get(chore.getFamilyChoreId());
            if (kidChoreSeries == null) {
                return false;
            }
            FamilyChores.FamilyChore familyChore = familyChoresById.get(chore.getFamilyChoreId());
            if (familyChore == null) {
                return false;
            }
            DateTime currentDay = CommonUtils.parseDateTime(chore.getDay(), "yyyy-MM-dd", DateTimeZone.getDefault());
            return currentDay != null &&
                    kidChoreSeries.isDueOn(currentDay, familyChore);
        }));

        int completedChoreCount = completedChores.size();
        if (completedChoreCount > 0) {
            // One chore picks the singular string; three chores pick the plural string with the
            // kid's name and "3".
            String message = getString(completedChoreCount == 1 ? R.string.single_chore_done : R.string.multiple_chores_done, kid.getName(), String.valueOf(completedChoreCount));
            snackbar = CommonUtils.showSnackbar(this, getSnackbarAnchor(), message, R.color.old_dark_blue);
            // Approving marks each listed occurrence complete on its day, pushes the updated
            // series to the adapter and adds up the coin values; an occurrence whose day does not
            // parse adds no coins.
            View.OnClickListener approveListener = view -> {
                int totalCoins = 0;
                for (ChoreOccurrence completedChore : completedChores) {
                    ChoreSchedule chore = kidChoreSeriesById.get(completedChore.getFamilyChoreId());
                    DateTime currentDay = CommonUtils.parseDateTime(completedChore.getDay(), "yyyy-MM-dd", DateTimeZone.getDefault());
                    if (currentDay == null) {
                        continue;
                    }
                    chore.setOccurrenceCompleted(currentDay, true, false);
                    adapter.addChoreSeries(chore);

                    totalCoins += completedChore.getCoinValue();
                }

                UnsignedInteger kidId = kid.getKidId();
                // The sum is added to the kid's cached balance: chores worth 5 and 10 with a
                // cached 20 store 35, and the value setCoins returns is what is sent to the
                // device.
                totalCoins += KidCache.getInstance().getCoins(kidId);

                int newCoins = KidCache.getInstance().setCoins(kidId, totalCoins);

                // Coins reach the device only when the kid has a device with paired data; the
                // persistent service is started first if needed.
                DeviceData device = LegacyDeviceDataDao.getDeviceByKidId(kid.getKidId());
                if (device != null && device.getPairedDeviceData() != null) {
                    PersistentServiceManager.Companion.getInstance()
                            .startIfNeeded(service -> service.setCoins(device.getPairedDeviceData().getMacAddress(), newCoins));
                }
            };
            snackbar.setAction(R.string.approve, approveListener);
            snackbar.show();
        }
    }

    /**
     * Switches between the empty state and the pager with its date bar; invalidateOptionsMenu
     * makes onCreateOptionsMenu run again so the add item follows the content view.
     */
    public final void setContentVisible(boolean contentVisible) {
        noChoresRefreshView.setVisibility(contentVisible ? View.GONE : View.VISIBLE);
        contentView.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
        dateBar.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
        invalidateOptionsMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This code is also used when ChoresListActivity is launched from onResult, so returning
        // from the list reloads chores and device settings.
        if (requestCode == addChoreRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // needsSync only ever turns on here, so one result asking for a sync is enough;
                // onBackPressed hands it back to the caller.
                needsSync = needsSync || data.getBooleanExtra("NEEDS_SYNC_KEY", false);
                // Newly added chores are synced before the cached chores are reloaded.
                if (data.getBooleanExtra("addedChoresKey", false)) {
                    onSyncRequired();
                }
                reloadChores();
                refreshDeviceSettings(true);
            }
        } else if (requestCode == newChoreRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                needsSync = needsSync || data.getBooleanExtra("NEEDS_SYNC_KEY", false);
                handleCreateResult(data);
            }
        } else if (requestCode == editChoreRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                needsSync = needsSync || data.getBooleanExtra("NEEDS_SYNC_KEY", false);
                handleEditResult(data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The caller receives the sync flag and the kid's ID so it can sync that kid if needed.
        Intent result = new Intent();
        result.putExtra("NEEDS_SYNC_KEY", needsSync);
        result.putExtra("KID_ID_KEY", kid.getKidId());
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chores);

        Intent intent = getIntent();
        if (intent != null) {
            // kid must be set by the launching intent, as createIntent does; the toolbar setup and
            // everything after use it.
            kid = (KidProfile2) intent.getSerializableExtra("kidBundleKey");
        }

        KidToolbarFragment fragment = (KidToolbarFragment) getSupportFragmentManager().findFragmentById(R.id.kid_toolbar);
        fragment.configureWithIcon(kid.getKid(), 1, getString(R.string.daily_chores), R.drawable.ic_back_android);

        dateBar = findViewById(R.id.chores_date_bar);
        noChoresRefreshView = findViewById(R.id.kid_no_chores_refresh_view);
        noChoresText = findViewById(R.id.kid_no_chores_text);
        viewAllChoresButton = findViewById(R.id.chores_view_all_chores_button);
        contentView = findViewById(R.id.chores_content_view);
        refreshView = findViewById(R.id.chore_refresh_view);
        loadingView = findViewById(R.id.chore_loading_view);
        mainLayout = findViewById(R.id.chore_main_layout);
        viewPager = findViewById(R.id.chores_container_items);

        // The earliest page is six months back, or the day after a stored deletion date when that
        // is later; a deletion 30 days ago gives 29 days ago, and one a year ago gives six months
        // back. The latest page is two weeks ahead.
        LocalDate today = LocalDate.now();
        LocalDate deletionDate = CommonUtils.parseLocalDate(VivokidSettingManager.getStringOrNullByKey("ChoresUtil_deletionDate"));
        LocalDate sixMonthsInPast = today.minusMonths(6);
        LocalDate minDate = (deletionDate == null || !deletionDate.plusDays(1).isAfter(sixMonthsInPast)) ? sixMonthsInPast : deletionDate.plusDays(1);

        LocalDate twoWeeksInFuture = today.plusWeeks(2);


        // Reopens on the date saved in onSaveInstanceState; a missing or zero value falls back to
        // today.
        LocalDate chosenDate = today;
        if (savedInstanceState != null) {
            long selectedDateInMillis = savedInstanceState.getLong("selectedDateKey");
            if (selectedDateInMillis > 0) {
                chosenDate = new LocalDate(selectedDateInMillis);
            }
        }

        adapter = new ChoresPagerAdapter(this, kidChoreSeriesById, familyChoresById, kid.getKidId(), chosenDate);
        // The controller links the date bar and pager over the computed range; no reference to it
        // is kept here.
        new DateBarPagerController(dateBar, viewPager, adapter, chosenDate, minDate, twoWeeksInFuture);

        // Opening the full list needs a passcode or fingerprint; the result arrives in onResult
        // with viewAllChoresRequestCode.
        viewAllChoresButton.setOnClickListener(
                (View.OnClickListener) view -> CommonUtils.showPasscodeOrFingerprintDialog(
                        ChoresActivity.this,
                        getSupportFragmentManager(),
                        ChoresActivity.this,
                        viewAllChoresRequestCode,
                        null));

        refreshView.setOnRefreshListener(() -> refreshChores(false));
        noChoresRefreshView.setOnRefreshListener(() -> refreshChores(false));

        if (intent != null) {
            // A forced refresh runs only on a fresh start, so a recreated activity takes the
            // cached path instead of fetching again.
            if (intent.getBooleanExtra(FORCE_REFRESH_KEY, false) && savedInstanceState == null) {
                loadDeviceSettings(true);
                refreshChores(true);
            } else {
                reloadChores();
                // The cached path clears this kid's CHORE_COMPLETION notifications, since the
                // snackbar below lists those completions.
                PushNotificationManager.INSTANCE.clearActiveNotifications(this, Arrays.asList(new String[]{"CHORE_COMPLETION"}), null, kid.getKidId().toString());
                refreshDeviceSettings(true);
                showCompletedChoresSnackbar();
                loadDeviceSettings(false);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);

        MenuItem addChore = menu.findItem(R.id.menu_item_add);
        // The add item is shown only while the chore content is visible.
        addChore.setVisible(contentView.getVisibility() == View.VISIBLE);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_add:
                CommonUtils.showPasscodeOrFingerprintDialog(ChoresActivity.this, getSupportFragmentManager(), this, addChoreRequestCode2, null);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Queued completions are sent on pause without waiting for the result, so they are not
        // left behind if the screen is not resumed.
        if (pendingCompleteChores.size() > 0) {
            FamilyDataManager.updateChoreRewardWithNotification(pendingCompleteChores, null, null);
            pendingCompleteChores.clear();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the selected date as millis at the current time of day, which onCreate turns back
        // into a LocalDate.
        outState.putLong("selectedDateKey", dateBar.getSelectedDate().toDateTimeAtCurrentTime().getMillis());
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the launch intent read by onCreate; forceRefresh true makes the first start fetch
     * from the network.
     */
    public static Intent createIntent(Context context, KidProfile2 cymeVio2, Boolean forceRefresh) {
        Intent intent = new Intent(context, ChoresActivity.class);
        intent.putExtra("kidBundleKey", cymeVio2);
        intent.putExtra(FORCE_REFRESH_KEY, forceRefresh);
        return intent;
    }

    /**
     * Removing before adding moves an equal queued entry to the end, so each chore is queued once
     * with its latest state.
     */
    public void queuePendingChore(PendingCompleteChore choreToClose) {
        pendingCompleteChores.remove(choreToClose);
        pendingCompleteChores.add(choreToClose);
    }

    @Override
    public void onResult(int requestCode, Bundle data) {
        if (requestCode == viewAllChoresRequestCode) {
            startActivityForResult(ChoresListActivity.createIntent(this, kid), addChoreRequestCode);
        } else if (requestCode == addChoreRequestCode2) {
            launchAddChore();
        } else if (requestCode == chorePopupRequestCode) {
            if (data != null) {
                // The popup result carries the chore series, the chosen menu item ID and the
                // occurrence day in millis.
                ChoreSchedule choreSchedule = (ChoreSchedule) data.getSerializable("choreSeries");
                if (choreSchedule == null) {
                    return;
                }

                int selectedItemId = data.getInt("selectedItemId");
                DateTime currentDay = new DateTime(data.getLong("currentDay"));

                switch (selectedItemId) {
                    case R.id.menu_delete_chore:
                        deleteChoreSeries(choreSchedule);
                        break;
                    case R.id.menu_dismiss_chore:
                        // Dismissal is refused for a completed occurrence or a chore with an
                        // alarm; otherwise the day is dismissed and the undo snackbar restores it
                        // and refreshes the adapter again.
                        if(choreSchedule.isOccurrenceCompleted(currentDay)) {
                            showErrorMessage(getString(R.string.cannot_dismiss));
                        } else if(choreSchedule.getAlarmId() != null) {
                            ConfirmationDialogFragment.showMessage(getSupportFragmentManager(), getString(R.string.unable_to_dismiss), getString(R.string.chores_with_reminders));
                        } else {
                            choreSchedule.setOccurrenceDismissed(currentDay, true);
                            adapter.addChoreSeries(choreSchedule);
                            showUndoSnackbar(getString(R.string.dismissed_for_today), view -> {
                                choreSchedule.setOccurrenceDismissed(currentDay, false);
                                adapter.addChoreSeries(choreSchedule);
                            }, null);
                        }
                        break;
                    case R.id.menu_edit_chore:
                        launchEditChore(choreSchedule);
                        break;
                }
            }
        } else if (requestCode == editKidCoinsRequestCode) {
            // Opens the kid-coins edit dialog, whose result returns with kidCoinsRequestCode to
            // the four-argument onResult.
            EditCoinsDialogFragment.showEditCoinsDialogWithUnsigned(getSupportFragmentManager(), TAG, kidCoinsRequestCode, kid.getKidId(), data);
        } else if (requestCode == editChoreCoinsRequestCode) {
            if (data != null) {
                ChoreSchedule choreSchedule = (ChoreSchedule) data.getSerializable("choreSeries");
                if (choreSchedule == null) {
                    return;
                }
                DateTime currentDay = new DateTime(data.getLong("currentDay"));
                // The chore-coins dialog starts from that day's current coin value and returns
                // with choreCoinsRequestCode.
                EditCoinsDialogFragment.showEditCoinsDialog(getSupportFragmentManager(), TAG, choreCoinsRequestCode, choreSchedule.getOccurrenceCoinValue(currentDay, false), data);
            }
        }
    }

    @Override
    public void onResult(int requestCode, int oldValue, int newValue, Bundle data) {
        // A kid-coins edit saves a transaction built from the old value, stores the new balance in
        // KidCache and sends the returned value to the paired device.
        if (requestCode == kidCoinsRequestCode) {
            if (data == null) {
                return;
            }

            DateTime currentDay = new DateTime(data.getLong("currentDay"));
            UnsignedInteger kidId = kid.getKidId();

            FamilyChores.Transaction transaction = CoinTransactionUtil.INSTANCE.createTransaction(kidId, oldValue);
            CoinTransactionStore.getInstance().saveTransaction(transaction, true);

            int newCoins = KidCache.getInstance().setCoins(kid.getKidId(), newValue);
            DeviceData device = LegacyDeviceDataDao.getDeviceByKidId(kid.getKidId());
            if (device != null && device.getPairedDeviceData() != null) {
                PersistentServiceManager.Companion.getInstance()
                        .startIfNeeded(service -> service.setCoins(device.getPairedDeviceData().getMacAddress(), newCoins));
            }
            // Every page is redrawn because the balance is not tied to one date.
            adapter.notifyDataSetChanged();
        } else if (requestCode == choreCoinsRequestCode) {
            if (data == null) {
                return;
            }
            ChoreSchedule choreSchedule = (ChoreSchedule) data.getSerializable("choreSeries");
            if (choreSchedule == null) {
                return;
            }
            DateTime currentDay = new DateTime(data.getLong("currentDay"));
            // An unchanged value does nothing; a new value builds an occurrence for that day that
            // keeps its completed state, clears dismissal, and is saved both in the series and in
            // ChoreStore.
            if (choreSchedule.getOccurrenceCoinValue(currentDay, false) != newValue) {
                UnsignedInteger kidId = kid.getKidId();

                FamilyChores.KidChoreOccurrence.Builder kidChoreOccurrence = FamilyChores.KidChoreOccurrence.newBuilder();
                kidChoreOccurrence.setModifiedDate(DateTime.now().getMillis());
                kidChoreOccurrence.setFamilyChoreId(choreSchedule.getFirstChoreId());
                kidChoreOccurrence.setKidId(kidId.intValue());
                kidChoreOccurrence.setIsCompleted(choreSchedule.isOccurrenceCompleted(currentDay));
                kidChoreOccurrence.setIsDismissed(false);
                kidChoreOccurrence.setDay(CommonUtils.formatDateTime(currentDay.getMillis(), "yyyy-MM-dd"));
                kidChoreOccurrence.setCoinValue(choreSchedule.getOccurrenceCoinValue(currentDay, false));
                kidChoreOccurrence.setCoinValue(newValue);
                ChoreOccurrence choreOccurrence = new ChoreOccurrence(kidChoreOccurrence.build());
                if (choreOccurrence.getFamilyChoreId().equals(choreSchedule.getFirstChoreId())) {
                    choreSchedule.occurrencesByDay.put(choreOccurrence.getDay(), choreOccurrence);
                }
                ChoreStore.getInstance().saveOccurrence(choreOccurrence.proto, true);

                // Re-adding the series redraws its pages with the new coin value.
                adapter.addChoreSeries(choreSchedule);
            }
        }
    }

    /**
     * Static entry points used by the anonymous callbacks above and by RefreshCallback.
     */
    public static void refreshRewardCoins(ChoresActivity activity, boolean fromCreate) {
        activity.loadRewardCoins(fromCreate);
    }

    public static void refreshCompletedChoresSnackbar(ChoresActivity activity) {
        activity.showCompletedChoresSnackbar();
    }
}
