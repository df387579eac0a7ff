package wearable.metrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes one 16-byte packet holding three samples of three 12-bit axes each.
 */
public final class RealTimeAccelerometer {
    public final List<AccelerometerSample> samples;
    public final byte range;
    public final byte sampleRate;

    public RealTimeAccelerometer(byte[] buffer) {
        if (buffer == null) {
            throw new IllegalArgumentException("buffer is null");
        } else if (16 > buffer.length) {
            // Bytes 0 and 1 hold the 13-bit time (0 to 8191) and the range. The nine axes run from
            // byte 2 through the low nibble of byte 15.
            throw new IndexOutOfBoundsException("offset");
        } else {
            // first 13 bits: time of the newest sample
            short sampleTime = (short) ((buffer[0] & 255) + ((buffer[1] & 31) << 8));
            long now = System.currentTimeMillis();
            // Truncated to the whole second, so 1234567 ms becomes 1234000. All three samples
            // share it.
            long timestamp = now - now % 1000L;
            // top 3 bits of byte 1 encode the range, top nibble of byte 15 the rate
            this.range = (byte) (((byte) (((buffer[1] & 224) >> 5) + 0) + 1) * 2);
            this.samples = new ArrayList();
            // Range bits 0 to 7 give 2 to 16, so 011 gives 8. A rate nibble of 2 gives 50, which
            // places samples 20 ms apart.
            this.sampleRate = (byte) ((byte) (((buffer[15] & 240) >> 4) + 0) * 25);
            // A zero rate gives an interval of 0 instead of dividing by zero.
            int rate = ((buffer[15] & 240) >> 4) * 25;
            int interval = rate != 0 ? 1000 / rate : 0;
            // Oldest sample first. With interval 20 the times are sampleTime-40, sampleTime-20 and
            // sampleTime.
            this.samples.add(new AccelerometerSample(readLow12(buffer, 2), readHigh12(buffer, 3), readLow12(buffer, 5), (short) (sampleTime - interval * 2), timestamp));
            this.samples.add(new AccelerometerSample(readHigh12(buffer, 6), readLow12(buffer, 8), readHigh12(buffer, 9), (short) (sampleTime - interval), timestamp));
            this.samples.add(new AccelerometerSample(readLow12(buffer, 11), readHigh12(buffer, 12), readLow12(buffer, 14), sampleTime, timestamp));
        }
    }

    // Scales a 12-bit raw value by the configured range
    public final short scale(int raw) {
        short divisor = 16;
        // Shifting into the top of a short sign-extends 12 bits: 0xFFF becomes -16, and range 4
        // divides that by 8 to give -2. The divisor stays between 2 and 16.
        short shifted = (short) ((raw & 4095) << 4);
        return (short) (shifted / (divisor / (this.range / 2)));
    }

    // Reads a 12-bit value from the byte at offset and the low nibble of the next byte
    public final int readLow12(byte[] buffer, int offset) {
        if (buffer == null) {
            throw new IllegalArgumentException("buffer is null");
        } else if (offset >= 0 && offset + 2 <= buffer.length) {
            // Neighbouring fields share a byte: this reads all of offset plus the low nibble of
            // offset+1.
            int raw = ((buffer[offset + 0] & 255) << 0) + ((buffer[offset + 1] & 15) << 8);
            return scale((short) raw);
        } else {
            throw new IndexOutOfBoundsException("offset is out of bounds");
        }
    }

    // Reads a 12-bit value from the high nibble at offset and the next byte
    public final int readHigh12(byte[] buffer, int offset) {
        if (buffer == null) {
            throw new IllegalArgumentException("buffer is null");
        } else if (offset >= 0 && offset + 2 <= buffer.length) {
            // Sign bits from the second byte are dropped by the 4095 mask in scale.
            int raw = ((buffer[offset + 0] & 240) >> 4) + (buffer[offset + 1] << 4);
            return scale(raw);
        } else {
            throw new IndexOutOfBoundsException("offset");
        }
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("RealTimeAccelerometer{mAccelerometerSamples=");
        b.append(this.samples);
        b.append('}');
        return b.toString();
    }
}
