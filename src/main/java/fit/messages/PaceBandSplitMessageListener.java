/*
 * Callback interface with one method, onMessage, taking a PaceBandSplitMessage.
 */
package fit.messages;

public abstract interface PaceBandSplitMessageListener {
	void onMessage(PaceBandSplitMessage paceBandSplitMessage);
}
