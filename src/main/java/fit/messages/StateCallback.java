/*
 * Single-method interface, so a lambda can handle each ChallengeMesg passed to accept.
 */
package fit.messages;

public interface StateCallback {
	void accept(ChallengeMesg message);
}
