package app.metrics;

/**
 * The data a Metric reports.
 */
public interface MetricData {
}
