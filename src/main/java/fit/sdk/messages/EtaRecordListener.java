/*
 * Callback contract: implementers process each EtaRecord passed to handle.
 */
package fit.sdk.messages;

public interface EtaRecordListener {
  void handle(EtaRecord record);
}
