/*
 * Callback interface with one method, onMessage, taking a RosterHeaderMessage.
 */
package fit.messages;

public abstract interface RosterHeaderMessageListener {
	void onMessage(RosterHeaderMessage rosterHeaderMessage);
}
