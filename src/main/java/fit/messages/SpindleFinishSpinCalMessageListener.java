/*
 * Callback interface with one method, onMessage, taking a SpindleFinishSpinCalMessage.
 */
package fit.messages;

public abstract interface SpindleFinishSpinCalMessageListener {
  public abstract void onMessage(SpindleFinishSpinCalMessage spindleFinishSpinCalMessage);
}
