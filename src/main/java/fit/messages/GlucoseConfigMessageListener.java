/*
 * Callback interface with one method, onMessage, taking a GlucoseConfigMessage.
 */
package fit.messages;

public abstract interface GlucoseConfigMessageListener {
  public abstract void onMessage(GlucoseConfigMessage glucoseConfigMessage);
}
