/*
 * Single-method interface, so a lambda can handle each Reply passed to accept.
 */
package fit.messages;

public interface ReplyCallback {
	void accept(Reply message);
}
