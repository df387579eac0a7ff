/*
 * Callback interface with one method, onMessage, taking an ExtensionMessage.
 */
package fit.messages;

public abstract interface ExtensionMessageListener {
  public abstract void onMessage(ExtensionMessage extensionMessage);
}
