/*
 * Runnable that redraws the held CadenceChart by calling invalidate whenever it is run.
 */
package activity.cadence.chart;

public final class ChartInvalidator implements Runnable {
    public final CadenceChart chart;

    public ChartInvalidator(CadenceChart cadenceChart) {
        this.chart = cadenceChart;
    }

    public final void run() {
        this.chart.invalidate();
    }
}
