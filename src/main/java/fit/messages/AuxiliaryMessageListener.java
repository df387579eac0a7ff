/*
 * Callback interface with one method, onMessage, taking an AuxiliaryMessage.
 */
package fit.messages;

public abstract interface AuxiliaryMessageListener
{
	public abstract void onMessage(AuxiliaryMessage auxiliaryMessage);
}
