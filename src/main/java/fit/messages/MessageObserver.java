/*
 * Callback with one handle method taking SsCalDataDef, so a lambda can implement it.
 */
package fit.messages;

public interface MessageObserver {
	void handle(SsCalDataDef arg);
}
