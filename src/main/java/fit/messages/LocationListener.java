/*
 * Callback interface with one method, onMessage, taking a Location.
 */
package fit.messages;

public abstract interface LocationListener {
	public abstract void onMessage(Location location);
}
