/*
 * Single-method interface, so a lambda can handle each Message2 passed to accept.
 */
package fit.messages;

public interface MessageCallback {
	void accept(Message2 message);
}
