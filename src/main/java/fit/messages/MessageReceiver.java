/*
 * Single-method callback taking each ScheduleResultMessage through handle, so a lambda fits.
 */
package fit.messages;

public interface MessageReceiver {
	void handle(ScheduleResultMessage arg);
}
