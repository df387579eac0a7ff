package app.metrics;

/**
 * A measurement that can report its data.
 */
public interface Metric {
    /** The measured data, or null when there is none. */
    MetricData getData();
}
