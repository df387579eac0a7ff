/*
 * Base for screens with a coin bar, keeping a kid's balance in step across KidCache, the text view
 * and the kid's paired device. The kid comes from the SEND_KID_DATA_KEY intent extra in onCreate,
 * and every coin method returns early when it is missing. Balances change through addCoins or
 * through the edit-coins dialog, whose result reaches onResult matched by requestCode. Subclasses
 * must assign coinTextView before any coin method runs, and can override onCoinsUpdated to react
 * to changes.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.shared;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins.EditCoinsDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;

import app.cache.db.CoinTransactionStore;
import app.cache.db.KidCache;
import app.device.dao.LegacyDeviceDataDao;
import app.device.gdi.PersistentServiceManager;
import app.challenges.widgets.OnResultListener;
import app.sleep.base.SleepMarker;
import app.util2.CoinTransactionUtil;
import core.kid.KidProfile2;

/**
 * An {@link AbstractBottomBarActivity} with a coin balance bar.
 */
public abstract class CoinBarBaseActivity extends AbstractBottomBarActivity implements SleepMarker, OnResultListener {

    public static final String TAG = CoinBarBaseActivity.class.getSimpleName();

    public TextView coinTextView;

    @Nullable
    public KidProfile2 kidData;

    /**
     * Identifies this screen's edit-coins dialog, so onResult ignores results meant for other
     * listeners.
     */
    public final int requestCode = nextId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent != null) {
            kidData = (KidProfile2) intent.getSerializableExtra("SEND_KID_DATA_KEY");
        }
    }

    /**
     * User has edited the coin balance in a dialog.
     *
     * @param requestCode Unique ID for this result type.
     * @param result      Change in coins.
     * @param data        Amount of coins after the transaction.
     * @param extras      Extras (unused).
     */
    @CallSuper
    @Override
    public void onResult(int requestCode, int result, int data, Bundle extras) {
        if (requestCode != this.requestCode || kidData == null) {
            return;
        }

        UnsignedInteger kidId = kidData.getKidId();

        // The change is stored as a transaction before the cached balance is replaced; result is
        // the delta and data is the new total.
        FamilyChores.Transaction transaction = CoinTransactionUtil.INSTANCE.createTransaction(kidId, result);
        CoinTransactionStore.getInstance().saveTransaction(transaction, true);

        // The old balance is read first so onCoinsUpdated fires only on a real change: setting 10
        // when the balance is already 10 gives no callback.
        int oldBalance = KidCache.getInstance().getCoins(kidData.getKidId());
        int newBalance = KidCache.getInstance().setCoins(kidData.getKidId(), data);

        // The value setCoins returns, not data, is what gets pushed and displayed.
        pushCoinsToDevice(newBalance);

        coinTextView.setText(String.valueOf(newBalance));
        if (newBalance != oldBalance) {
            onCoinsUpdated();
        }
    }

    /**
     * Shows the edit coins dialog.
     */
    public void showEditCoinsDialog() {
        if (kidData == null) {
            return;
        }
        EditCoinsDialogFragment.showEditCoinsDialogWithUnsigned(getSupportFragmentManager(), TAG, requestCode, kidData.getKidId(), null);
    }


    public final void pushCoinsToDevice(int coins) {
        if (kidData == null) {
            return;
        }

        DeviceData deviceData = LegacyDeviceDataDao.getDeviceByKidId(kidData.getKidId());
        // Only a device with paired data receives the balance; the service is started if needed
        // and sent that device's MAC address.
        if (deviceData != null && deviceData.getPairedDeviceData() != null) {
            PersistentServiceManager.Companion.getInstance().startIfNeeded(service -> service.setCoins(deviceData.getPairedDeviceData().getMacAddress(), coins));
        }
    }

    /**
     * Loads the current coin balance and updates the coinTextView.
     */
    public void refreshCoinDisplay() {
        if (kidData == null) {
            return;
        }

        int balance = KidCache.getInstance().getCoins(kidData.getKidId());
        // Compares against the text currently shown, so any difference from what the bar displays
        // counts as a change.
        boolean balanceChanged = !String.valueOf(balance).equals(coinTextView.getText());

        coinTextView.setText(String.valueOf(balance));

        if (balanceChanged) {
            onCoinsUpdated();
        }
    }

    public void addCoins(int count) {
        // A zero count is ignored, with no redraw or callback; negative counts deduct.
        if (kidData == null || count == 0) {
            return;
        }

        // A balance of 40 with count -15 stores 25.
        int balance = KidCache.getInstance().getCoins(kidData.getKidId()) + count;
        // As in onResult, KidCache.setCoins is passed the resulting total rather than the change.
        balance = KidCache.getInstance().setCoins(kidData.getKidId(), balance);

        coinTextView.setText(String.valueOf(balance));
        pushCoinsToDevice(balance);
        // Unlike onResult, no transaction is saved here, and onCoinsUpdated runs without comparing
        // the old and new balances.
        onCoinsUpdated();
    }

    /**
     * Called when the coin balance is updated.
     */
    public void onCoinsUpdated() {
    }
}
