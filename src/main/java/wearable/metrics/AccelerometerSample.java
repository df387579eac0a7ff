/*
 * Parcelable value holding one accelerometer reading: three axis values, a freq field and a
 * millisecond timestamp. CREATOR rebuilds instances through the Parcel constructor, which reads
 * the fields in the same order that writeToParcel writes them.
 */
package wearable.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Locale;

public final class AccelerometerSample implements Parcelable {
    public static final Parcelable.Creator<AccelerometerSample> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new AccelerometerSample(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new AccelerometerSample[size];
        }
    };
    public final int x;
    public final int y;
    public final int z;
    /**
     * RealTimeAccelerometer fills this with a per-sample 13-bit time value minus interval offsets,
     * not with a rate.
     */
    public short freq;
    public long timeStamp;

    public AccelerometerSample(int accelX, int accelY, int accelZ, short freq, long timeStamp) {
        this.x = accelX;
        this.y = accelY;
        this.z = accelZ;
        this.freq = freq;
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{timestamp=");
        // The default time zone applies, and Calendar.HOUR is the 12-hour field. Parts are not
        // zero-padded, so 14:05:03.007 prints as "2:5:3:7".
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(this.timeStamp);
        String time = String.format(Locale.getDefault(), "%d:%d:%d:%d",
                cl.get(Calendar.HOUR),
                cl.get(Calendar.MINUTE),
                cl.get(Calendar.SECOND),
                cl.get(Calendar.MILLISECOND));

        b.append(time)
                .append("   ")
                .append(this.freq)
                    .append(", x=")
                    .append(this.x)
                    .append(", y=")
                    .append(this.y)
                    .append(", z=")
                    .append(this.z).append('}');
        return b.toString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order must match the Parcel constructor: timeStamp, x, y, z, freq.
        parcel.writeLong(this.timeStamp);
        parcel.writeInt(this.x);
        parcel.writeInt(this.y);
        parcel.writeInt(this.z);
        // freq is widened to int here and cast back to short on read, which round-trips every
        // short value.
        parcel.writeInt(this.freq);
    }

    public AccelerometerSample(Parcel parcel) {
        this.timeStamp = parcel.readLong();
        this.x = parcel.readInt();
        this.y = parcel.readInt();
        this.z = parcel.readInt();
        this.freq = (short) parcel.readInt();
    }
}
