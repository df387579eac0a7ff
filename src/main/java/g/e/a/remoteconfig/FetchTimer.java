/*
 * Carries the fetch start time in epoch milliseconds and receives the HTTP status of that fetch.
 */
package g.e.a.remoteconfig;

import app.metrics.Metric;
import app.metrics.MetricData;

public class FetchTimer implements Metric {
    public long timestamp;

    @Override
    public MetricData getData() {
        return null;
    }

    public void setStatus(int code) {

    }

    public FetchTimer() {}
}
