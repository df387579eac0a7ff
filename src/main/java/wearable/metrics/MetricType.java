/*
 * Eleven metric kinds; SensorData's constructor takes one of them.
 */
package wearable.metrics;

public enum MetricType {
    STEPS, HEART_RATE_VARIABILITY, CALORIES, ASCENT, INTENSITY_MINUTES, HEART_RATE, STRESS, ACCELEROMETER, SPO2, RESPIRATION, BODY_BATTERY;
}
