/*
 * Callback contract: implementers process each DeltaRecord passed to handle.
 */
package fit.sdk.messages;

public interface DeltaRecordListener {
  void handle(DeltaRecord record);
}
