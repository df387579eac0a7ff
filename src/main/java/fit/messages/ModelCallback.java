/*
 * Single-method interface, so a lambda can handle each BikeDataMesg passed to accept.
 */
package fit.messages;

public interface ModelCallback {
	void accept(BikeDataMesg message);
}
