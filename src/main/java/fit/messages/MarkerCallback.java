/*
 * Single-method interface, so a lambda can handle each Marker passed to accept.
 */
package fit.messages;

public interface MarkerCallback {
	void accept(Marker message);
}
