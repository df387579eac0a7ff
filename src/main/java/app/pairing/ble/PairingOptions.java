package app.pairing.ble;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Immutable pairing settings. extras holds the handshake slots 1 to 3, each an Option plus an
 * optional Boolean.
 */
public class PairingOptions implements Parcelable {
    public static final Parcelable.Creator<PairingOptions> CREATOR = new Parcelable.Creator<PairingOptions>() {
        @Override
        public PairingOptions createFromParcel(Parcel source) {
            return new PairingOptions(source);
        }

        @Override
        public PairingOptions[] newArray(int size) {
            return new PairingOptions[size];
        }
    };
    public final boolean connectable;
    public final boolean respectPermission;
    public final int timeoutSeconds;
    public final int retries;
    public final boolean keepAlive;
    public final int mode;
    @Nullable
    public final HandshakeSettings extras;
    /**
     * Initialized before the static block below. create() gives retries 1, mode 1, timeoutSeconds
     * 1 and respectPermission true. connectable and keepAlive stay false. Slot 1 gets
     * ALWAYS_ON/null and slot 2 gets ALWAYS_OFF/null.
     */
    public static final PairingOptions DEFAULT = PairingOptions.Builder.create().build();
    public static final PairingOptions BARE_ALWAYS_ON;
    public static final PairingOptions RETRY_3_TIMEOUT_3;
    public static final PairingOptions PERMISSION_RETRY_3_MODE_3_TIMEOUT_2;
    public static final PairingOptions RETRY_3;
    public static final PairingOptions PERMISSION_RETRY_3;
    public static final PairingOptions PERMISSION_TIMEOUT_2;
    public static final PairingOptions PERMISSION_TIMEOUT_2_ALWAYS_ON;
    public static final PairingOptions PERMISSION_ALWAYS_ON;
    public static final PairingOptions KEEP_ALIVE;
    public static final PairingOptions KEEP_ALIVE_MODE_2;
    public static final PairingOptions KEEP_ALIVE_MODE_2_ALWAYS_ON;
    public static final PairingOptions KEEP_ALIVE_RETRY_3;
    public static final PairingOptions KEEP_ALIVE_PERMISSION_SECOND;
    public static final PairingOptions PERMISSION_ALWAYS_ON_NO_INIT;
    public static final PairingOptions PERMISSION_ALWAYS_ON_RETRY_3_MODE_3;
    public static final PairingOptions PERMISSION_ALWAYS_ON_RETRY_3_MODE_3_TIMEOUT_2;
    public static final PairingOptions RETRY_3_MODE_3_BASE;
    public static final PairingOptions ALWAYS_ON_RETRY_3_MODE_3;
    public static final PairingOptions ALWAYS_ON_MODE_3;
    public static final PairingOptions PERMISSION_ALWAYS_ON_MODE_3_NO_INIT;
    public static final PairingOptions KEEP_ALIVE_PERMISSION_RETRY_3_MODE_3_TIMEOUT_3;
    public static final PairingOptions PERMISSION_INIT_ONLY_RETRY_3;
    public static final PairingOptions PERMISSION_ALWAYS_ON_INIT_ONLY_RETRY_3;
    public static final PairingOptions INIT_ONLY_BASE;
    public static final PairingOptions INIT_ONLY_RETRY_3;
    public static final PairingOptions INIT_ONLY_RETRY_3_TIMEOUT_2;
    public static final PairingOptions PERMISSION_ONLY_RETRY_3;
    public static final PairingOptions PERMISSION_ONLY_RETRY_3_TIMEOUT_2;

    public PairingOptions(PairingOptions.Builder builder) {
        this.extras = builder.settings.copy();
        this.connectable = builder.connectable;
        this.respectPermission = builder.respectPermission;
        this.timeoutSeconds = builder.timeoutSeconds;
        this.retries = builder.retries;
        this.keepAlive = builder.keepAlive;
        this.mode = builder.mode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && PairingOptions.class == o.getClass()) {
            PairingOptions that = (PairingOptions)o;
            // equals and hashCode cover the same seven fields. Keep them in step when adding a
            // field.
            return this.respectPermission == that.respectPermission && this.connectable == that.connectable && this.timeoutSeconds == that.timeoutSeconds && this.retries == that.retries && this.keepAlive == that.keepAlive && this.mode == that.mode && Objects.equals(this.extras, that.extras);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{Boolean.valueOf(this.respectPermission), Boolean.valueOf(this.connectable), Integer.valueOf(this.timeoutSeconds), Integer.valueOf(this.retries), Boolean.valueOf(this.keepAlive), Integer.valueOf(this.mode), this.extras});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly. Each boolean goes out as one
        // byte.
        dest.writeByte(this.connectable? (byte) 1:0);
        dest.writeByte(this.respectPermission? (byte)1:0 );
        dest.writeInt(this.timeoutSeconds);
        dest.writeInt(this.retries);
        dest.writeByte((byte) (this.keepAlive? 1:0));
        dest.writeInt(this.mode);
        dest.writeParcelable(this.extras, flags);
    }

    public PairingOptions(Parcel in) {
        this.connectable = in.readByte() != 0;
        this.respectPermission = in.readByte() != 0;
        this.timeoutSeconds = in.readInt();
        this.retries = in.readInt();
        this.keepAlive = in.readByte() != 0;
        this.mode = in.readInt();
        // Builder(src) dereferences extras, so options read back with null extras cannot be passed
        // to Builder.from.
        this.extras = in.readParcelable(HandshakeSettings.class.getClassLoader());
    }

    static {
        // Built with new Builder(), not create(). So retries, mode and timeoutSeconds are 0,
        // respectPermission is false, and only slot 1 is set.
        PairingOptions.Builder builder = new PairingOptions.Builder();
        builder.setFirst(Option.ALWAYS_ON, null);
        BARE_ALWAYS_ON = builder.build();

        builder = Builder.create();
        builder.retries = 3;
        builder.timeoutSeconds = 3;
        RETRY_3_TIMEOUT_3 = builder.build();

        // The respectPermission field is forced to false while slot 1 asks for RESPECT_PERMISSION;
        // the two are independent. The result is retries 3, mode 3, timeout 2, with slot 2 still
        // ALWAYS_OFF from create().
        builder = Builder.create();
        builder.retries = 3;
        builder.mode = 3;
        builder.respectPermission = false;
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        builder.timeoutSeconds = 2;
        PERMISSION_RETRY_3_MODE_3_TIMEOUT_2 = builder.build();

        builder = Builder.create();
        builder.retries = 3;
        RETRY_3 = builder.build();

        builder = Builder.create();
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        builder.retries = 3;
        builder.respectPermission = false;
        PERMISSION_RETRY_3 = builder.build();

        builder = Builder.create();
        builder.timeoutSeconds = 2;
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        PERMISSION_TIMEOUT_2 = builder.build();

        // from() carries over every field and the slots, so only slot 2 differs from
        // PERMISSION_TIMEOUT_2.
        builder = Builder.from(PERMISSION_TIMEOUT_2);
        builder.setSecond(Option.ALWAYS_ON, null);
        PERMISSION_TIMEOUT_2_ALWAYS_ON = builder.build();

        builder = Builder.create();
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        builder.setSecond(Option.ALWAYS_ON, null);
        PERMISSION_ALWAYS_ON = builder.build();

        builder = Builder.create();
        builder.keepAlive = true;
        KEEP_ALIVE = builder.build();

        builder = Builder.from(KEEP_ALIVE);
        builder.mode = 2;
        KEEP_ALIVE_MODE_2 = builder.build();

        builder = Builder.from(KEEP_ALIVE_MODE_2);
        // Slot 3 is written alongside the slots inherited from KEEP_ALIVE_MODE_2.
        builder.setSecond(Option.ALWAYS_ON, true);
        builder.setThird(Option.INITIALIZE_ONLY, false);
        KEEP_ALIVE_MODE_2_ALWAYS_ON = builder.build();

        builder = Builder.create();
        builder.retries = 3;
        builder.keepAlive = true;
        KEEP_ALIVE_RETRY_3 = builder.build();

        builder = Builder.create();
        // Only slot 2 is written here, so slot 1 keeps create()'s ALWAYS_ON with null.
        builder.setSecond(Option.RESPECT_PERMISSION, true);
        builder.keepAlive = true;
        KEEP_ALIVE_PERMISSION_SECOND = builder.build();

        builder = Builder.create();
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        builder.setSecond(Option.ALWAYS_ON, null);
        builder.setThird(Option.INITIALIZE_ONLY, false);
        PERMISSION_ALWAYS_ON_NO_INIT = builder.build();

        builder = Builder.create();
        builder.mode = 3;
        builder.respectPermission = false;
        builder.retries = 3;
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        builder.setSecond(Option.ALWAYS_ON, null);
        PERMISSION_ALWAYS_ON_RETRY_3_MODE_3 = builder.build();

        builder = Builder.from(PERMISSION_ALWAYS_ON_RETRY_3_MODE_3);
        builder.timeoutSeconds = 2;
        PERMISSION_ALWAYS_ON_RETRY_3_MODE_3_TIMEOUT_2 = builder.build();

        // An alias of the same instance, not a copy.
        RETRY_3_MODE_3_BASE = PERMISSION_ALWAYS_ON_RETRY_3_MODE_3;

        builder = Builder.from(RETRY_3_MODE_3_BASE);
        builder.setFirst(Option.ALWAYS_ON, true);
        ALWAYS_ON_RETRY_3_MODE_3 = builder.build();

        // Starts from retries 3 and mode 3 but drops retries to 1. All three slots end up holding
        // ALWAYS_ON, with true, null and false.
        builder = Builder.from(RETRY_3_MODE_3_BASE);
        builder.setFirst(Option.ALWAYS_ON, true);
        builder.retries = 1;
        builder.setThird(Option.ALWAYS_ON, false);
        builder.setSecond(Option.ALWAYS_ON, null);
        ALWAYS_ON_MODE_3 = builder.build();

        builder = Builder.from(RETRY_3_MODE_3_BASE);
        builder.retries = 1;
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        builder.setSecond(Option.ALWAYS_ON, null);
        builder.setThird(Option.INITIALIZE_ONLY, false);
        PERMISSION_ALWAYS_ON_MODE_3_NO_INIT = builder.build();

        builder = Builder.create();
        builder.retries = 3;
        builder.mode = 3;
        builder.respectPermission = false;
        builder.keepAlive = true;
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        builder.timeoutSeconds = 3;
        KEEP_ALIVE_PERMISSION_RETRY_3_MODE_3_TIMEOUT_3 = builder.build();

        builder = Builder.create();
        builder.retries = 3;
        builder.respectPermission = false;
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        // Slot 2 holds RESPECT_PERMISSION false, while slot 1 holds it true.
        builder.setSecond(Option.RESPECT_PERMISSION, false);
        builder.setThird(Option.INITIALIZE_ONLY, true);
        PERMISSION_INIT_ONLY_RETRY_3 = builder.build();

        builder = Builder.from(PERMISSION_INIT_ONLY_RETRY_3);
        builder.setSecond(Option.ALWAYS_ON, true);
        PERMISSION_ALWAYS_ON_INIT_ONLY_RETRY_3 = builder.build();

        // An alias of the same instance, not a copy.
        INIT_ONLY_BASE = PERMISSION_INIT_ONLY_RETRY_3;

        // The same as INIT_ONLY_BASE except slot 2, which becomes INITIALIZE_ONLY true.
        builder = Builder.from(INIT_ONLY_BASE);
        builder.setSecond(Option.INITIALIZE_ONLY, true);
        INIT_ONLY_RETRY_3 = builder.build();

        builder = Builder.from(INIT_ONLY_RETRY_3);
        builder.timeoutSeconds = 2;
        INIT_ONLY_RETRY_3_TIMEOUT_2 = builder.build();

        builder = Builder.create();
        builder.retries = 3;
        builder.respectPermission = false;
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        // All three slots hold RESPECT_PERMISSION true, yet the respectPermission field is false.
        builder.setSecond(Option.RESPECT_PERMISSION, true);
        builder.setThird(Option.RESPECT_PERMISSION, true);
        PERMISSION_ONLY_RETRY_3 = builder.build();

        builder = Builder.from(PERMISSION_ONLY_RETRY_3);
        builder.timeoutSeconds = 2;
        PERMISSION_ONLY_RETRY_3_TIMEOUT_2 = builder.build();
    }

    public static class Builder {
        public boolean connectable;
        public boolean respectPermission;
        public int timeoutSeconds;
        public int retries;
        public int mode;
        public boolean keepAlive;
        public HandshakeSettings settings;

        /**
         * Plain constructor: numbers are 0, booleans false, settings new. Use create() for the
         * usual defaults.
         */
        public Builder() {
            this.settings = new HandshakeSettings();
        }

        /**
         * Together with the copying constructor, this takes every field of src as the starting
         * point.
         */
        public static PairingOptions.Builder from(@NonNull PairingOptions src) {
            PairingOptions.Builder bld = new PairingOptions.Builder(src);
            bld.timeoutSeconds = src.timeoutSeconds;
            bld.retries = src.retries;
            bld.keepAlive = src.keepAlive;
            bld.mode = src.mode;
            return bld;
        }

        @NonNull
        public static PairingOptions.Builder create() {
            PairingOptions.Builder bld = new PairingOptions.Builder();
            bld.retries = 1;
            bld.mode = 1;
            bld.respectPermission = true;
            bld.timeoutSeconds = 1;
            bld.setFirst(PairingOptions.Option.ALWAYS_ON, (Boolean)null);
            bld.setSecond(PairingOptions.Option.ALWAYS_OFF, (Boolean)null);
            return bld;
        }

        public void setSecond(@NonNull PairingOptions.Option option, @Nullable Boolean value) {
            // setFirst, setSecond and setThird write slots 1, 2 and 3.
            this.settings.putSetting(2, (HandshakeSetting)(new HandshakeSetting(option, value)));
        }

    public void setFirst(@NonNull PairingOptions.Option option, @Nullable Boolean value) {
        this.settings.putSetting(1, (HandshakeSetting)(new HandshakeSetting(option, value)));
    }

        /**
         * src.extras must not be null. Only settings, respectPermission and connectable are copied
         * here; from() copies the rest.
         */
        public Builder (PairingOptions src) {
            this.settings = src.extras.copy();
            this.respectPermission = src.respectPermission;
            this.connectable = src.connectable;
        }

        public PairingOptions build() {
            return new PairingOptions(this);
        }

        public void setThird(PairingOptions.Option option, @Nullable Boolean value) {
            this.settings.putSetting(3, (HandshakeSetting)(new HandshakeSetting(option, value)));
        }
    }

    /**
     * Values written into the handshake slots.
     */
    public static enum Option {
        INITIALIZE_ONLY,
        RESPECT_PERMISSION,
        ALWAYS_ON,
        ALWAYS_OFF;
    }
}
