/*
 * Callback contract: implementers process each AlphaRecord passed to handle.
 */
package fit.sdk.messages;

public interface AlphaRecordListener {
  void handle(AlphaRecord record);
}
