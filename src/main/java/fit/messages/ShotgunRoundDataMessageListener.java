/*
 * Callback interface with one method, onMessage, taking a ShotgunRoundDataMessage.
 */
package fit.messages;

public abstract interface ShotgunRoundDataMessageListener {
  public abstract void onMessage(ShotgunRoundDataMessage shotgunRoundDataMessage);
}
