/*
 * Callback contract: implementers process each ZetaRecord passed to handle.
 */
package fit.sdk.messages;

public interface ZetaRecordListener {
  void handle(ZetaRecord record);
}
