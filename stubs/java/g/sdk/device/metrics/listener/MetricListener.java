package g.sdk.device.metrics.listener;

import wearable.metrics.MetricType;
import wearable.metrics.SensorData;

/**
 * Stand-in for the wearable SDK's real-time metric listener, which is not available: receives
 * each decoded real-time sample of a device.
 */
public interface MetricListener {
    void onSensorData(String macAddress, MetricType type, SensorData data);
}
