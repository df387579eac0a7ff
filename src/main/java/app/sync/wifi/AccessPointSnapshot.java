/*
 * Holds one session's two deferred results, the scanned and the stored access point lists, both of
 * which start null.
 */
package app.sync.wifi;

import com.garmin.proto.generated.WifiSetup;

import java.util.List;

import kotlinx.coroutines.CompletableDeferred;

public final class AccessPointSnapshot {
   public CompletableDeferred<List<WifiSetup.ScannedAccessPoint>> scannedAccessPoints;
   public CompletableDeferred<List<WifiSetup.StoredAccessPoint>> storedAccessPoints;
}
