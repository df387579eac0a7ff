package app.sdk.multilink.wearable.metrics;

import java.util.UUID;

/**
 * Stand-in for the wearable SDK's real-time metrics UUID table, which is not available. Each
 * real-time characteristic gets a distinct UUID derived from its name (UUID.nameUUIDFromBytes),
 * which is all the app's service tables need to tell them apart.
 */
public final class MetricsUuids {
    public static final UUID vendorServiceUuid = uuid("vendorService");
    public static final UUID heartRateUuid = uuid("heartRate");
    public static final UUID stepsUuid = uuid("steps");
    public static final UUID caloriesUuid = uuid("calories");
    public static final UUID floorsUuid = uuid("floors");
    public static final UUID intensityUuid = uuid("intensity");
    public static final UUID hrvUuid = uuid("hrv");
    public static final UUID stressUuid = uuid("stress");
    public static final UUID spo2Uuid = uuid("spo2");
    public static final UUID bodyBatteryUuid = uuid("bodyBattery");
    public static final UUID respirationUuid = uuid("respiration");

    private MetricsUuids() {
    }

    private static UUID uuid(String name) {
        return UUID.nameUUIDFromBytes(("real-time metric " + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
