/*
 * Callback with one handle method accepting a SpindleCalStatusDef argument.
 */
package fit.messages;

public interface MessageProcessor {
	void handle(SpindleCalStatusDef arg);
}
