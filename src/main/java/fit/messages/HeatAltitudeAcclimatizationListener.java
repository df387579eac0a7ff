/*
 * Callback interface with one method, onMessage, taking a HeatAltitudeAcclimatization.
 */
package fit.messages;

public abstract interface HeatAltitudeAcclimatizationListener {
	public abstract void onMessage(HeatAltitudeAcclimatization heatAltitudeAcclimatization);
}
