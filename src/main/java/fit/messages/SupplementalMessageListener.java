/*
 * Callback interface with one method, onMessage, taking a SupplementalMessage.
 */
package fit.messages;

public abstract interface SupplementalMessageListener {
  public abstract void onMessage(SupplementalMessage supplementalMessage);
}
