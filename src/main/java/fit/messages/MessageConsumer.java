/*
 * Single-method callback receiving PersonalRecordMessage values, so a lambda can implement it.
 */
package fit.messages;

public interface MessageConsumer {
	void handle(PersonalRecordMessage arg);
}
