/*
 * Callback contract: implementers process each GammaRecord passed to handle.
 */
package fit.sdk.messages;

public interface GammaRecordListener {
  void handle(GammaRecord record);
}
