/*
 * Callback interface whose single handle method accepts VisitedMessage, so a lambda fits.
 */
package fit.messages;

public interface MessageVisitor {
	void handle(VisitedMessage arg);
}
