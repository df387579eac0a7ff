/*
 * Base activity for chore screens. It keeps local copies of a kid's chore series and family chores
 * read from ChoreStore, plus device settings fetched through DeviceDataManager, and calls
 * subclasses to redraw through refreshChoreViews. Deleting a chore archives it locally at once and
 * shows an undo snack bar. When the chore has an alarm, a runnable that saves the device settings
 * is queued in pendingRunnables; it runs when the snack bar leaves the window or in onPause, and
 * undo cancels it by removing it first. Edit and create results are saved to the store, after
 * which chores are reloaded and the settings refreshed.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.chores;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.manager.DeviceDataManager;
import com.garmin.android.apps.vivokid.network.response.AlarmDto;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;
import com.garmin.proto.generated.FamilyChores;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.primitives.UnsignedInteger;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

import app.util.CommonUtils;

import app.cache.db.ChoreStore;
import app.chores.ChoreSchedule;
import app.util2.FutureUtil;
import family.model.ChoreSeries;
import core.kid.KidProfile2;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.joda.time.DateTime;

/**
 * This activity is the base for common methods amongst Chores activities.
 */
public abstract class AbstractChoresActivity extends AbstractBannerActivity
{
    public static final String TAG = AbstractChoresActivity.class.getSimpleName();

    /**
     * Copy-on-write because onPause iterates this list while each deletion runnable removes itself
     * from it; iteration runs over a snapshot, so that removal throws no
     * ConcurrentModificationException.
     */
    public List<Runnable> pendingRunnables = new CopyOnWriteArrayList<>();

    public KidProfile2 kid;
    public DateTime currentDay;

    /**
     * Both maps are replaced as a whole by reloadChores and are not edited in place.
     */
    public HashMap<String, ChoreSchedule> kidChoreSeriesById;
    public HashMap<String, FamilyChores.FamilyChore> familyChoresById;
    public DeviceSettings deviceSettings;
    /**
     * Set when a chore with an alarm is deleted, and kept across recreation through the saved
     * state.
     */
    public boolean needsSync;
    /**
     * Holds the latest wrapped settings request, so that onStop can cancel it.
     */
    public ListenableFuture<DeviceSettings> settingsFuture;

    /**
     * Request codes for startActivityForResult; launchAddChore uses newChoreRequestCode and
     * launchEditChore uses editChoreRequestCode.
     */
    public final int addChoreRequestCode = nextId();
    public final int editChoreRequestCode = nextId();
    public final int newChoreRequestCode = nextId();

    /**
     * Redraws the chores after the local copies or the device settings have changed.
     */
    public abstract void refreshChoreViews();

    /**
     * Called with true while the device settings are still loading and with false once they
     * have arrived.
     * @param refreshNow True while the device settings are still loading.
     */
    public abstract void loadDeviceSettings(boolean refreshNow);

    /**
     * Called after chores were created while in kid mode.
     */
    public abstract void onSyncRequired();

    /**
     * @return The view the snack bar attaches to.
     */
    public abstract View getSnackbarAnchor();

    /**
     * These read from child DB to make them local copies.
     */
    public final void reloadChores()
    {
        // Requires kid to be set. Both maps are re-read before the redraw, so refreshChoreViews
        // always draws from the current store contents.
        kidChoreSeriesById = ChoreStore.getInstance().getKidChoreBundles(kid.getKidId());
        familyChoresById = ChoreStore.getInstance().getAllFamilyChores();
        refreshChoreViews();
    }

    /**
     * Gets the current device settings for this unit.
     *
     * @param refreshNow If this should update device settings right away or not.
     */
    public void refreshDeviceSettings(boolean refreshNow)
    {
        long unitId = CommonUtils.getUnitId(kid.getKidId());
        // A unit id of zero or below ends here: no request is made, and deviceSettings keeps its
        // previous value, which may be null.
        if (unitId <= 0)
        {
            return;
        }
        settingsFuture = DeviceDataManager.getInstance().getDeviceSettings(kid.getAccount(), unitId, refreshNow);
        // The wrapped future replaces the raw one in the field, so onStop cancels the wrapper; the
        // lambda lets the wrapper report loading through loadDeviceSettings(true).
        settingsFuture = FutureUtil.withLoadingDeferral(settingsFuture, () -> {
            loadDeviceSettings(true);
        });
        // With directExecutor the callback runs on whichever thread completes the future.
        FluentFuture.from(settingsFuture)
                .addCallback(new AbstractUICallback<DeviceSettings>(this)
                {
                    @Override
                    public void doOnFailure(Throwable t)
                    {
                        ConfirmationDialogFragment
                                .showErrorWithRequestCode(getSupportFragmentManager(),
                                                          AbstractChoresActivity.this, TAG, finishRequestCode);
                    }

                    @Override
                    public void doOnSuccess(DeviceSettings settings)
                    {
                        // The settings are stored before the redraw so that refreshChoreViews sees
                        // them, and only then is the loading state ended with false.
                        deviceSettings = settings;
                        refreshChoreViews();
                        loadDeviceSettings(false);
                    }
                }, MoreExecutors.directExecutor());
    }

    @Override
    public void onCreate(@Nullable Bundle icicle)
    {
        super.onCreate(icicle);
        if (icicle != null)
        {
            // Restores the values written by onSaveInstanceState; the day comes back from its
            // epoch millis.
            currentDay = new DateTime(icicle.getLong("currentDayKey"));
            needsSync = icicle.getBoolean("needsSyncKey");
        }
        else
        {
            // On a first start the day begins at now, and needsSync keeps its default of false.
            currentDay = DateTime.now();
        }
    }

    /**
     * Executes all pending runnables which is another way to commit chores.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        // Each deletion runnable removes itself before it works, so after this loop those saves
        // have started, and a later snack bar dismissal finds nothing to run.
        for (Runnable callback : pendingRunnables)
        {
            callback.run();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // These keys must match the ones read in onCreate.
        outState.putBoolean("needsSyncKey", needsSync);
        outState.putLong("currentDayKey", currentDay.getMillis());
        super.onSaveInstanceState(outState);
    }

    /**
     * Cancels the pending device settings request.
     */
    @Override
    public void onStop()
    {
        FutureUtil.cancelFuture(settingsFuture);
        super.onStop();
    }

    /**
     * Deletes any chore and shows a snack bar to undo it.
     *
     * @param chore    The chore to delete
     * @param alarmId  The chore's alarm; if not null, the device settings are saved to the
     *                 server once the deletion is committed.
     */
    public void deleteChore(FamilyChores.FamilyChore chore, final Integer alarmId)
    {
        // Archived with true at once; undo and a failed server save reverse this with false.
        ChoreStore.getInstance().archiveChore(chore, true);
        CommonUtils.setCoinsUpdated(true);

        Runnable pendingServerUpdate = null;
        // Without an alarm, only the local archive and the undo happen: no server save is queued
        // and the snack bar gets no dismiss callback.
        if (alarmId != null)
        {
            needsSync = true;
            pendingServerUpdate = new Runnable()
            {
                @Override
                public void run()
                {
                    // remove returns true only while the runnable is still queued, so the save
                    // runs at most once, whether dismissal or onPause comes first. After undo it
                    // never runs. With null settings, no save is made and the chore stays
                    // archived.
                    if (pendingRunnables.remove(this) && deviceSettings != null)
                    {
                        List<AlarmDto> alarms = DeviceDataManager.getAlarmsWithServerFields(
                                deviceSettings.getAlarm(alarmId), deviceSettings);
                        // The settings are rebuilt with the adjusted alarm list and assigned
                        // before the save, so the field holds the new alarms even while the
                        // request is in flight.
                        deviceSettings = deviceSettings.copyWithAlarms(alarms);
                        FluentFuture.from(DeviceDataManager.getInstance().saveDeviceSettings(kid, deviceSettings))
                                    .addCallback(new AbstractUICallback<DeviceSettings>(AbstractChoresActivity.this)
                                    {
                                        @Override
                                        public void doOnFailure(Throwable t)
                                        {
                                            // A failed save reverses the local archive and
                                            // redraws. The dialog appears only if the activity is
                                            // still resumed and alive, because the save may finish
                                            // after onPause.
                                            ChoreStore.getInstance().archiveChore(chore, false);
                                            reloadChores();
                                            if (resumed && isActivityAlive())
                                            {
                                                ConfirmationDialogFragment.showGenericErrorIfNotShowing(
                                                        getSupportFragmentManager(), AbstractChoresActivity.this);
                                            }
                                        }

                                        @Override
                                        public void doOnSuccess(DeviceSettings deviceSettings)
                                        {
                                            // The parameter shadows the field, so the qualified
                                            // this is needed to store the server's copy.
                                            AbstractChoresActivity.this.deviceSettings = deviceSettings;
                                        }
                                    }, MoreExecutors.directExecutor());
                    }
                }
            };
            pendingRunnables.add(pendingServerUpdate);
        }
        // A final copy is needed for the lambda to capture it, because pendingServerUpdate is
        // reassigned above.
        final Runnable finalPendingServerUpdate = pendingServerUpdate;
        reloadChores();
        // Undo removes the queued save before unarchiving, so the dismiss callback that follows
        // when the snack bar leaves finds nothing to run.
        showUndoSnackbar(getString(R.string.deleted), view ->
        {
            if (finalPendingServerUpdate != null)
            {
                AbstractChoresActivity.this.pendingRunnables.remove(finalPendingServerUpdate);
            }
            ChoreStore.getInstance().archiveChore(chore, false);
            reloadChores();
        }, pendingServerUpdate);
    }

    /**
     * Handles the result of editing a chore.
     */
    public void handleEditResult(Intent returnIntent)
    {
        // Both extras are read under the same keys that handleCreateResult uses.
        FamilyChores.FamilyChore newChore =
                (FamilyChores.FamilyChore) returnIntent.getSerializableExtra("FAMILY_CHORE_KEY");
        ChoreSeries newSeriesBundle =
                (ChoreSeries) returnIntent.getSerializableExtra("KID_CHORE_SERIES_KEY");

        // Assumes the result holds a non-null series. An archived series (the edit screen's delete
        // row) sends the chore through deleteChore, with its undo snack bar. Otherwise chore and
        // series are saved.
        if (!TextUtils.isEmpty(newSeriesBundle.getArchiveDay()))
        {
            deleteChore(newChore, CommonUtils.parseAlarmId(newSeriesBundle));
        }
        else
        {
            ChoreStore.getInstance().saveChore(newChore, true);
            ChoreStore.getInstance().saveSeries(newSeriesBundle.proto, true);
            CommonUtils.setCoinsUpdated(true);
            reloadChores();
        }

        // The settings are refreshed on both paths without forcing an immediate update.
        refreshDeviceSettings(false);
    }

    /**
     * Shows a snack bar with an undo button.
     *
     * @param message    The string to display
     * @param undoAction What to do with the button has been hit
     * @param onDismiss  The callback to be executed only when the snack bar is considered dismissed
     */
    public void showUndoSnackbar(String message, @Nullable View.OnClickListener undoAction,
                                 @Nullable final Runnable onDismiss)
    {
        Snackbar snackbar = CommonUtils.showSnackbar(this, getSnackbarAnchor(), message, R.color.blue_dark_2);
        if (undoAction != null)
        {
            snackbar.setAction(R.string.undo, undoAction);
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.old_white));
        }
        // The view detaches after a timeout, a swipe or an undo tap; after undo the queued
        // runnable has already been removed, so it does nothing.
        if (onDismiss != null)
        {
            // Runs the dismiss callback once the snack bar leaves the window.
            snackbar.getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
            {
                @Override
                public void onViewAttachedToWindow(View v)
                {
                }

                @Override
                public void onViewDetachedFromWindow(View v)
                {
                    // Posting defers onDismiss until after the detach callback returns, on the
                    // looper of the thread that created the Handler.
                    new Handler().post(onDismiss);
                }
            });
        }
        snackbar.show();
    }

    public void launchAddChore()
    {
        // Passes the current deviceSettings, which is null if the settings have not arrived yet.
        startActivityForResult(
                EditChoreActivity.Companion.createNewIntent(this, kid, deviceSettings), newChoreRequestCode);
    }

    public void deleteChoreSeries(ChoreSchedule series)
    {
        // Deletes the series through its first chore together with the series' alarm id; an id
        // missing from the map passes null as the chore.
        deleteChore(familyChoresById.get(series.getFirstChoreId()), series.getAlarmId());
    }

    public void launchEditChore(@NonNull ChoreSchedule series)
    {
        FamilyChores.FamilyChore chore = familyChoresById.get(series.getFirstChoreId());
        // Builds the series as of currentDay; when the result carries no proto, the add screen
        // opens instead of the edit screen.
        ChoreSeries choreSeries = new ChoreSeries(series.createSeriesBuilder(currentDay).build());
        if (choreSeries.proto != null)
        {
            startActivityForResult(
                    EditChoreActivity.Companion.createEditIntent(this, kid, chore, choreSeries, deviceSettings),
                    editChoreRequestCode);
        }
        else
        {
            launchAddChore();
        }
    }

    public void handleCreateResult(Intent returnIntent)
    {
        FamilyChores.FamilyChore choreModel =
                (FamilyChores.FamilyChore) returnIntent.getSerializableExtra("FAMILY_CHORE_KEY");
        ChoreSeries choreSeries =
                (ChoreSeries) returnIntent.getSerializableExtra("KID_CHORE_SERIES_KEY");
        // Maps each additional kid's id to an alarm id string; each non-null key gets its own
        // chore copy and series.
        HashMap<UnsignedInteger, String> dupeKids =
                (HashMap<UnsignedInteger, String>) returnIntent.getSerializableExtra("DUPLICATE_KIDS_KEY");

        ChoreStore.getInstance().saveChore(choreModel, true);
        ChoreStore.getInstance().saveSeries(choreSeries.proto, true);
        CommonUtils.setCoinsUpdated(true);
        if (dupeKids != null)
        {
            for (UnsignedInteger aKid : dupeKids.keySet())
            {
                if (aKid == null)
                {
                    continue;
                }
                // A separate chore is built from choreModel for each duplicate kid, and its series
                // carries that kid's own alarm id.
                FamilyChores.FamilyChore dupeModel =
                        CommonUtils.newChoreBuilder(choreModel)
                                   .build();

                FamilyChores.KidChoreSeries dupeSeries =
                        CommonUtils.buildKidChoreSeries(aKid, dupeModel, choreSeries)
                                   .setAlarmId(dupeKids.get(aKid)).build();
                ChoreStore.getInstance().saveChore(dupeModel, true);
                ChoreStore.getInstance().saveSeries(dupeSeries, true);
            }
        }

        // In kid mode the subclass is told to sync before the reload and settings refresh below.
        if (CommonUtils.isKidMode())
        {
            onSyncRequired();
        }

        reloadChores();
        refreshDeviceSettings(false);
    }
}
