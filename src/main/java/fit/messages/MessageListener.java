/*
 * Single-method callback for ListenedMessage objects, so a lambda can implement it.
 */
package fit.messages;

public interface MessageListener {
	void handle(ListenedMessage arg);
}
