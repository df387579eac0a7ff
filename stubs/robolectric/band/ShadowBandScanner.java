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
 * The phone's LE scanner with the stand-in band (see {@link Band}) in range: every scan the app starts hears the
 * band's advertisement, if it passes the scan's filters, through the scan's callback or its PendingIntent.
 */
@Implements(BluetoothLeScanner.class)
public class ShadowBandScanner extends ShadowBluetoothLeScanner {

    private static final long ADVERTISING_INTERVAL_MILLIS = 300;

    @Implementation
    @Override
    protected void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        super.startScan(filters, settings, callback);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ScanResult result = heard(filters);
            if (result != null && getScanCallbacks().contains(callback)) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }, ADVERTISING_INTERVAL_MILLIS);
    }

    @Implementation
    @Override
    protected int startScan(List<ScanFilter> filters, ScanSettings settings, PendingIntent callbackIntent) {
        int started = super.startScan(filters, settings, callbackIntent);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ScanResult result = heard(filters);
            if (result != null && !getActiveScans().isEmpty()) {
                ArrayList<ScanResult> results = new ArrayList<>();
                results.add(result);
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

    /** The band's advertisement, when the scan's filters let it through. */
    private static ScanResult heard(List<ScanFilter> filters) {
        ScanResult result = Band.get().advertisement();
        if (filters == null || filters.isEmpty()) {
            return result;
        }
        for (ScanFilter filter : filters) {
            if (filter.matches(result)) {
                return result;
            }
        }
        return null;
    }
}
