/*
 * One-method handler for NmeaSentenceMessage values that a method reference can implement.
 */
package fit.messages;

public interface MessageSink {
	void handle(NmeaSentenceMessage arg);
}
