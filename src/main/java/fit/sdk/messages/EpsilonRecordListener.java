/*
 * Callback contract: implementers process each EpsilonRecord passed to handle.
 */
package fit.sdk.messages;

public interface EpsilonRecordListener {
  void handle(EpsilonRecord record);
}
