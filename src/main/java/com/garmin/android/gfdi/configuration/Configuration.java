package com.garmin.android.gfdi.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Provides a mechanism to save Device / Application Configuration at a basic level.
 *
 */

@Deprecated
public class Configuration implements Parcelable {
    public static final String TAG = "Configuration";
    @NonNull
    public final byte[] mCapabilityFlags;

    /**
     * Utility function to convert a set of integers over the range of device capabilities into
     * a stream of byte flags corresponding to the integer value.
     */
    public static byte[] getAllCapabilitiesBytes(@NonNull Set<Integer> capabilities) {
        // An empty set leaves maxIndex at 0, so the result is one zero byte, not an empty array.
        int maxIndex = 0;
        for (int index : capabilities) {
            if (index > maxIndex) {
                maxIndex = index;
            }
        }

        // Process the bits into bytes
        byte[] bytes = new byte[((maxIndex + 1) / 8)
                // Ceil value
                + (((maxIndex + 1) % 8) != 0 ? 1 : 0)];
        // Bit index % 8 of byte index / 8 is set, lowest bit first. E.g. {0, 9}: max 9 gives ten
        // bits, so two bytes {0x01, 0x02}.
        for (int index : capabilities) {
            bytes[index / 8] = (byte) (bytes[index / 8]
                    // OR'd with the corresponding bit
                    | (1 << (index % 8)));
        }

        return bytes;
    }

    /**
     * Merges two configurations.
     *
     * @return a new {@link Configuration} with all capabilities enable from the two inputs.
     */
    @NonNull
    public static Configuration merge(@NonNull Configuration configOne,
                                      @NonNull Configuration configTwo) {
        // The union is rebuilt from sets, so the result is only as long as its highest set bit
        // needs; trailing zero bytes of the inputs are dropped.
        HashSet<Integer> mergedConfig = new HashSet<>();

        mergedConfig.addAll(configOne.getCapabilityFlagsAsSet());
        mergedConfig.addAll(configTwo.getCapabilityFlagsAsSet());

        return new Configuration(mergedConfig);
    }

    /**
     * Construct the default configuration.
     */
    public Configuration() {
        this(Collections.<Integer>emptySet());
    }

    /**
     * Construct a configuration with the given enabled capabilities.
     */
    public Configuration(@NonNull Set<Integer> capabilities) {
        this(getAllCapabilitiesBytes(capabilities));
    }

    /**
     * Construct a configuration from a byte array. This should be an array of bytes with bits
     * corresponding to device capabilities that are set as enabled. The configuration will be
     * truncated to the size of the passed array.
     */
    public Configuration(@Nullable byte[] configBytes) {
        if (configBytes == null) {
            configBytes = new byte[0];
        }
        // Copied, so later writes to the caller's array do not change this configuration.
        mCapabilityFlags = Arrays.copyOf(configBytes, configBytes.length);
    }

    public Configuration(Parcel in) {
        mCapabilityFlags = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(mCapabilityFlags);
    }

    public static final Creator<Configuration> CREATOR = new Creator<Configuration>() {
        @Override
        public Configuration createFromParcel(Parcel in) {
            return new Configuration(in);
        }

        @Override
        public Configuration[] newArray(int size) {
            return new Configuration[size];
        }
    };

    /**
     * A byte array, with bits corresponding to device capabilities that are set as enabled, are
     * enabled for the device who provided this configuration. Support for all capabilities are
     * assumed to be off, unless explicitly specified as on.
     *
     * A value cannot be retrieved from this format until it is translated to a set.
     *
     * @return  Copy of the configuration capability flags.
     */
    @NonNull
    public byte[] getCapabilityFlags() {
        // A copy is returned, which keeps mCapabilityFlags from being changed through it.
        return Arrays.copyOf(mCapabilityFlags, mCapabilityFlags.length);
    }

    /**
     * Generate a set of capabilities from the enabled capability byte array.
     *
     * @return a set containing the indices of the bits within the byte array that are set
     */
    public Set<Integer> getCapabilityFlagsAsSet() {
        HashSet<Integer> enabled = new HashSet<>();

        for (int i = 0; i < mCapabilityFlags.length; ++i) {
            byte b = mCapabilityFlags[i];
            for (int x = 0; x < 8; x++) {
                // The shift sign-extends the byte, but masking with 0x01 keeps only bit x, so bit
                // 7 is read correctly too. E.g. byte 1, bit 2 gives capability 10.
                boolean v = ((b >> x) & 0x01) == 1;
                int capability = i * 8 + x;
                if (v) {
                    enabled.add(capability);
                }
            }
        }

        return enabled;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        out.append(TAG);
        out.append("[");
        // Lists set bits in ascending order, each followed by a comma, e.g. "Configuration[0,9,]".
        for (int i = 0; i < mCapabilityFlags.length; ++i) {
            byte b = mCapabilityFlags[i];
            for (int x = 0; x < 8; x++) {
                boolean v = ((b >> x) & 0x01) == 1;
                int capability = i * 8 + x;
                if (v) {
                    out.append(capability);
                    out.append(",");
                }
            }
        }
        out.append("]");

        return out.toString();
    }
}
