/*
 * Delivers, 300 ms after a scan starts, each band advertisement one of its filters matches (all,
 * for a null or empty list): one onScanResult per result while that callback is registered, or one
 * intent holding the list while any scan is active.
 */
package band;

import android.app.PendingIntent;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * The phone's LE scanner with the stand-in bands (see {@link Band}) in range: every scan the app starts hears each
 * band's advertisement that passes the scan's filters, through the scan's callback or its PendingIntent.
 */
@Implements(BluetoothLeScanner.class)
public class ShadowBandScanner extends ShadowBluetoothLeScanner {

    private static final long ADVERTISING_INTERVAL_MILLIS = 300;

    @Implementation
    @Override
    protected void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        super.startScan(filters, settings, callback);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            for (ScanResult result : heard(filters)) {
                if (getScanCallbacks().contains(callback)) {
                    callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }
        }, ADVERTISING_INTERVAL_MILLIS);
    }

    @Implementation
    @Override
    protected int startScan(List<ScanFilter> filters, ScanSettings settings, PendingIntent callbackIntent) {
        int started = super.startScan(filters, settings, callbackIntent);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ArrayList<ScanResult> results = heard(filters);
            if (!results.isEmpty() && !getActiveScans().isEmpty()) {
                Intent found = new Intent()
                        .putExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, results);
                try {
                    callbackIntent.send(RuntimeEnvironment.getApplication(), 0, found);
                } catch (PendingIntent.CanceledException e) {
                    // the app has stopped this scan
                }
            }
        }, ADVERTISING_INTERVAL_MILLIS);
        return started;
    }

    /** The bands' advertisements that the scan's filters let through. */
    private static ArrayList<ScanResult> heard(List<ScanFilter> filters) {
        ArrayList<ScanResult> heard = new ArrayList<>();
        for (Band band : Band.all()) {
            ScanResult result = band.advertisement();
            if (filters == null || filters.isEmpty() || filters.stream().anyMatch(filter -> filter.matches(result))) {
                heard.add(result);
            }
        }
        return heard;
    }
}
