/*
 * Sync message: a numeric id plus its raw payload bytes.
 */
package app.firmware.message;

public interface SyncMessage {

  public int getMessageId();

  public byte[] getPayload();

}
