/*
 * Built with a MetricType that the constructor does not keep, so instances hold no state.
 */
package wearable.metrics;

public class SensorData {
    public SensorData(MetricType metricType) {
    }
}
