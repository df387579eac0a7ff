/*
 * Callback contract: implementers process each BetaRecord passed to handle.
 */
package fit.sdk.messages;

public interface BetaRecordListener {
  void handle(BetaRecord record);
}
