/*
 * Sync message with a fixed id and a zero-length payload, held per instance.
 */
package app.firmware.message;

public final class EmptySyncMessage implements SyncMessage {
    public final int messageId = 5065;
    @Override
    public int getMessageId() {
        return messageId;
    }
    public final byte[] payload = new byte[0];
    @Override
    public byte[] getPayload() {
        return payload;
    }
}
