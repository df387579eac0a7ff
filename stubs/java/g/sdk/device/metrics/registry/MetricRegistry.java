/*
 * The map is filled once when the class loads and cannot be changed; a characteristic that is not
 * put there looks up as null.
 */
package g.sdk.device.metrics.registry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.sdk.multilink.wearable.metrics.MetricsUuids;
import wearable.metrics.MetricType;

/**
 * Stand-in for the wearable SDK's metric registry, which is not available: the metric type that
 * each real-time characteristic of MetricsUuids carries.
 */
public final class MetricRegistry {
    public static final Map<UUID, MetricType> metricTypesByCharacteristic;

    static {
        Map<UUID, MetricType> map = new HashMap<>();
        map.put(MetricsUuids.heartRateUuid, MetricType.HEART_RATE);
        map.put(MetricsUuids.stepsUuid, MetricType.STEPS);
        map.put(MetricsUuids.caloriesUuid, MetricType.CALORIES);
        map.put(MetricsUuids.floorsUuid, MetricType.ASCENT);
        map.put(MetricsUuids.intensityUuid, MetricType.INTENSITY_MINUTES);
        map.put(MetricsUuids.hrvUuid, MetricType.HEART_RATE_VARIABILITY);
        map.put(MetricsUuids.stressUuid, MetricType.STRESS);
        map.put(MetricsUuids.spo2Uuid, MetricType.SPO2);
        map.put(MetricsUuids.bodyBatteryUuid, MetricType.BODY_BATTERY);
        map.put(MetricsUuids.respirationUuid, MetricType.RESPIRATION);
        metricTypesByCharacteristic = Collections.unmodifiableMap(map);
    }

    private MetricRegistry() {
    }
}
