/*
 * Callback interface with one method, onMessage, taking a MusicPlayerEventMessage.
 */
package fit.messages;

public abstract interface MusicPlayerEventMessageListener {
  public abstract void onMessage(MusicPlayerEventMessage musicPlayerEventMessage);
}
