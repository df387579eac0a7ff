/*
 * Callback interface with one method, onMessage, taking an AccelTempCalMessage.
 */
package fit.messages;

public abstract interface AccelTempCalMessageListener {
  public abstract void onMessage(AccelTempCalMessage accelTempCalMessage);
}
