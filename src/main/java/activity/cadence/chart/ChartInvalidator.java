package activity.cadence.chart;

/**
 * Lets invalidate() be passed wherever a Runnable is required. It holds the chart until run.
 */
public final class ChartInvalidator implements Runnable {
    public final /* synthetic */ CadenceChart this$0;

    public ChartInvalidator(CadenceChart cadenceChart) {
        this.this$0 = cadenceChart;
    }

    public final void run() {
        this.this$0.invalidate();
    }
}
