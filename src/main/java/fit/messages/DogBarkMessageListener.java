/*
 * Callback interface with one method, onMessage, taking a DogBarkMessage.
 */
package fit.messages;

public abstract interface DogBarkMessageListener {
  public abstract void onMessage(DogBarkMessage dogBarkMessage);
}
