package app.sync.wifi;

import com.garmin.proto.generated.WifiSetup;

import java.util.List;

import k.b.w;

public final class AccessPointSnapshot {
   public w<List<WifiSetup.ScannedAccessPoint>> scannedAccessPoints;
   public w<List<WifiSetup.StoredAccessPoint>> storedAccessPoints;
}
