/*
 * Callback interface whose single method receives a BleDataExtMesg to process.
 */
package fit.messages;

public interface BleDataExtMesgHandler {
	void handle(BleDataExtMesg bleDataExtMesg);
}
