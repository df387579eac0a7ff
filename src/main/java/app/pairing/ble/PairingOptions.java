/*
 * Immutable pairing option set: six scalar fields plus a HandshakeSettings of numbered option
 * slots 1 to 3, built through a mutable Builder and passed around as a Parcelable. The static
 * block builds named presets from Builder.create() defaults or from copies of earlier presets. The
 * *_STRATEGY fields after it point at those same objects, so several names share one instance.
 * equals and hashCode cover all seven fields, so presets built the same way compare equal even as
 * distinct objects.
 */
package app.pairing.ble;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class PairingOptions implements Parcelable {
    /**
     * Parcel factory: both methods only delegate, so all field order lives in writeToParcel and
     * the Parcel constructor.
     */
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
    /**
     * Builder.from and Builder(PairingOptions) call copy() on this field, so they need a source
     * whose extras is non-null, which a parcel read does not guarantee.
     */
    @Nullable
    public final HandshakeSettings extras;
    /**
     * Initialized in declaration order, before the static block, from create() defaults: retries
     * 1, mode 1, timeoutSeconds 1, respectPermission true, keepAlive and connectable false, slot 1
     * ALWAYS_ON/null, slot 2 ALWAYS_OFF/null.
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

    /**
     * Takes settings.copy() rather than the builder's own settings object. No preset sets
     * connectable, so it stays false unless a caller assigns it on the builder.
     */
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
            // Compares by value; extras goes through Objects.equals, which also matches two nulls.
            return this.respectPermission == that.respectPermission && this.connectable == that.connectable && this.timeoutSeconds == that.timeoutSeconds && this.retries == that.retries && this.keepAlive == that.keepAlive && this.mode == that.mode && Objects.equals(this.extras, that.extras);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal options give equal hashes.
        return Objects.hash(new Object[]{Boolean.valueOf(this.respectPermission), Boolean.valueOf(this.connectable), Integer.valueOf(this.timeoutSeconds), Integer.valueOf(this.retries), Boolean.valueOf(this.keepAlive), Integer.valueOf(this.mode), this.extras});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor exactly: byte, byte, int, int, byte, int,
        // parcelable. Booleans travel as 1 or 0 bytes, and any non-zero byte reads back as true.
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
        this.extras = in.readParcelable(HandshakeSettings.class.getClassLoader());
    }

    static {
        // A plain Builder, not create(): every scalar stays zero or false and only slot 1 is set,
        // so BARE_ALWAYS_ON has retries 0, mode 0, timeoutSeconds 0 and respectPermission false.
        PairingOptions.Builder builder = new PairingOptions.Builder();
        builder.setFirst(Option.ALWAYS_ON, null);
        BARE_ALWAYS_ON = builder.build();

        builder = Builder.create();
        // Only retries and timeoutSeconds differ from create(); slots 1 and 2 keep ALWAYS_ON/null
        // and ALWAYS_OFF/null.
        builder.retries = 3;
        builder.timeoutSeconds = 3;
        RETRY_3_TIMEOUT_3 = builder.build();

        builder = Builder.create();
        builder.retries = 3;
        builder.mode = 3;
        // Trace: create(), then retries 3, mode 3 and respectPermission false; slot 1 is put as
        // RESPECT_PERMISSION/true, timeoutSeconds becomes 2, and slot 2 keeps ALWAYS_OFF/null. The
        // slot option and the respectPermission field are separate state, so they can disagree, as
        // they do here.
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

        // from() copies all scalars and a copy of the settings, so this keeps timeoutSeconds 2 and
        // slot 1 and writes slot 2 only.
        builder = Builder.from(PERMISSION_TIMEOUT_2);
        builder.setSecond(Option.ALWAYS_ON, null);
        PERMISSION_TIMEOUT_2_ALWAYS_ON = builder.build();

        builder = Builder.create();
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        builder.setSecond(Option.ALWAYS_ON, null);
        PERMISSION_ALWAYS_ON = builder.build();

        builder = Builder.create();
        // keepAlive set on create() defaults; KEEP_ALIVE_MODE_2 and KEEP_ALIVE_MODE_2_ALWAYS_ON
        // build on it in turn.
        builder.keepAlive = true;
        KEEP_ALIVE = builder.build();

        builder = Builder.from(KEEP_ALIVE);
        builder.mode = 2;
        KEEP_ALIVE_MODE_2 = builder.build();

        builder = Builder.from(KEEP_ALIVE_MODE_2);
        // Scalars end as retries 1, timeoutSeconds 1, respectPermission true, keepAlive true and
        // mode 2, with slots 2 and 3 put as ALWAYS_ON/true and INITIALIZE_ONLY/false.
        builder.setSecond(Option.ALWAYS_ON, true);
        builder.setThird(Option.INITIALIZE_ONLY, false);
        KEEP_ALIVE_MODE_2_ALWAYS_ON = builder.build();

        builder = Builder.create();
        builder.retries = 3;
        builder.keepAlive = true;
        KEEP_ALIVE_RETRY_3 = builder.build();

        builder = Builder.create();
        // Slot 1 stays create()'s ALWAYS_ON/null, slot 2 gets RESPECT_PERMISSION/true, and
        // keepAlive is true.
        builder.setSecond(Option.RESPECT_PERMISSION, true);
        builder.keepAlive = true;
        KEEP_ALIVE_PERMISSION_SECOND = builder.build();

        builder = Builder.create();
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        builder.setSecond(Option.ALWAYS_ON, null);
        // Same as PERMISSION_ALWAYS_ON, plus slot 3 INITIALIZE_ONLY/false, with all scalars at
        // create() defaults.
        builder.setThird(Option.INITIALIZE_ONLY, false);
        PERMISSION_ALWAYS_ON_NO_INIT = builder.build();

        builder = Builder.create();
        builder.mode = 3;
        // respectPermission false, retries 3 and mode 3, with slots 1 and 2 put as
        // RESPECT_PERMISSION/true and ALWAYS_ON/null; timeoutSeconds stays 1.
        builder.respectPermission = false;
        builder.retries = 3;
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        builder.setSecond(Option.ALWAYS_ON, null);
        PERMISSION_ALWAYS_ON_RETRY_3_MODE_3 = builder.build();

        builder = Builder.from(PERMISSION_ALWAYS_ON_RETRY_3_MODE_3);
        // Copy of the preset above, differing only in timeoutSeconds 2.
        builder.timeoutSeconds = 2;
        PERMISSION_ALWAYS_ON_RETRY_3_MODE_3_TIMEOUT_2 = builder.build();

        // Alias, not a copy: RETRY_3_MODE_3_BASE is the same object, so == holds between the two
        // and between their strategy aliases.
        RETRY_3_MODE_3_BASE = PERMISSION_ALWAYS_ON_RETRY_3_MODE_3;

        builder = Builder.from(RETRY_3_MODE_3_BASE);
        builder.setFirst(Option.ALWAYS_ON, true);
        ALWAYS_ON_RETRY_3_MODE_3 = builder.build();

        builder = Builder.from(RETRY_3_MODE_3_BASE);
        builder.setFirst(Option.ALWAYS_ON, true);
        // Trace from the base: slot 1 is put as ALWAYS_ON/true, retries drops from 3 to 1, slot 3
        // is put as ALWAYS_ON/false, and slot 2 is put again with the ALWAYS_ON/null it already
        // held. Mode 3, timeoutSeconds 1 and respectPermission false carry over from the base.
        builder.retries = 1;
        builder.setThird(Option.ALWAYS_ON, false);
        builder.setSecond(Option.ALWAYS_ON, null);
        ALWAYS_ON_MODE_3 = builder.build();

        builder = Builder.from(RETRY_3_MODE_3_BASE);
        // retries 1 instead of the base's 3; slots 1 and 2 are put with the values they already
        // held, and slot 3 gets INITIALIZE_ONLY/false.
        builder.retries = 1;
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        builder.setSecond(Option.ALWAYS_ON, null);
        builder.setThird(Option.INITIALIZE_ONLY, false);
        PERMISSION_ALWAYS_ON_MODE_3_NO_INIT = builder.build();

        builder = Builder.create();
        builder.retries = 3;
        builder.mode = 3;
        builder.respectPermission = false;
        // The only preset that combines keepAlive true with mode 3 and timeoutSeconds 3.
        builder.keepAlive = true;
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        builder.timeoutSeconds = 3;
        KEEP_ALIVE_PERMISSION_RETRY_3_MODE_3_TIMEOUT_3 = builder.build();

        builder = Builder.create();
        builder.retries = 3;
        builder.respectPermission = false;
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        // Slot 2 is RESPECT_PERMISSION/false and slot 3 is INITIALIZE_ONLY/true; timeoutSeconds 1,
        // mode 1 and respectPermission false.
        builder.setSecond(Option.RESPECT_PERMISSION, false);
        builder.setThird(Option.INITIALIZE_ONLY, true);
        PERMISSION_INIT_ONLY_RETRY_3 = builder.build();

        builder = Builder.from(PERMISSION_INIT_ONLY_RETRY_3);
        // Only slot 2 changes, to ALWAYS_ON/true; all scalars come across through from().
        builder.setSecond(Option.ALWAYS_ON, true);
        PERMISSION_ALWAYS_ON_INIT_ONLY_RETRY_3 = builder.build();

        // Another alias: INIT_ONLY_BASE is the same object as PERMISSION_INIT_ONLY_RETRY_3.
        INIT_ONLY_BASE = PERMISSION_INIT_ONLY_RETRY_3;

        builder = Builder.from(INIT_ONLY_BASE);
        // Slot 2 is put as INITIALIZE_ONLY/true, so slots 2 and 3 carry the same option and value.
        builder.setSecond(Option.INITIALIZE_ONLY, true);
        INIT_ONLY_RETRY_3 = builder.build();

        builder = Builder.from(INIT_ONLY_RETRY_3);
        builder.timeoutSeconds = 2;
        INIT_ONLY_RETRY_3_TIMEOUT_2 = builder.build();

        builder = Builder.create();
        builder.retries = 3;
        builder.respectPermission = false;
        builder.setFirst(Option.RESPECT_PERMISSION, true);
        // All three slots hold RESPECT_PERMISSION/true while the respectPermission field is false.
        builder.setSecond(Option.RESPECT_PERMISSION, true);
        builder.setThird(Option.RESPECT_PERMISSION, true);
        PERMISSION_ONLY_RETRY_3 = builder.build();

        builder = Builder.from(PERMISSION_ONLY_RETRY_3);
        // Differs from PERMISSION_ONLY_RETRY_3 only in timeoutSeconds 2.
        builder.timeoutSeconds = 2;
        PERMISSION_ONLY_RETRY_3_TIMEOUT_2 = builder.build();
    }

    // The product families' strategies (ProductModel) as the presets above. They come after the
    // static block, which fills the presets first. Read as the tree reads them: retries is the
    // tracker mode (1 ask, 3 never the active tracker), keepAlive the reset/kid setup, mode 2 a full
    // first sync and 3 no firmware step, timeoutSeconds 1 first sync in pairing, 2 by the host, 3 none.
    public static final PairingOptions GENERIC_STRATEGY = DEFAULT;
    // Built on a bare Builder (no tracker, sync or first-sync mode): the entries with no helper.
    public static final PairingOptions BASIC_STRATEGY = BARE_ALWAYS_ON;
    // The one three-step chain of keepAlive trackers: each later band adds full sync, then weather.
    public static final PairingOptions VIVOFIT_STRATEGY = KEEP_ALIVE;
    /**
     * Each strategy field here is the preset object itself, so comparing it with == against its
     * preset is true.
     */
    public static final PairingOptions VIVOFIT3_STRATEGY = KEEP_ALIVE_MODE_2;
    public static final PairingOptions VIVOFIT4_STRATEGY = KEEP_ALIVE_MODE_2_ALWAYS_ON;
    // Kid setup (keepAlive, as JrPairingSetup reads it), never the parent's active tracker.
    public static final PairingOptions VIVOFIT_JR_STRATEGY = KEEP_ALIVE_RETRY_3;
    // The last keepAlive tracker preset: the band family with weather by permission.
    public static final PairingOptions VIVOSMART_HR_STRATEGY = KEEP_ALIVE_PERMISSION_SECOND;
    // Scale: resettable, not a tracker, no firmware step and no first sync over this link.
    public static final PairingOptions WELLNESS_STRATEGY = KEEP_ALIVE_PERMISSION_RETRY_3_MODE_3_TIMEOUT_3;
    // Wellness watches ask to become the active tracker (retries 1); first sync left to the host.
    public static final PairingOptions FITNESS_WELLNESS_STRATEGY = PERMISSION_TIMEOUT_2;
    // The same plus weather, as later forerunners.
    public static final PairingOptions FORERUNNER_630_STRATEGY = PERMISSION_TIMEOUT_2_ALWAYS_ON;
    public static final PairingOptions FORERUNNER_245_STRATEGY = PERMISSION_ALWAYS_ON;
    // All three slots (weather alerts too) for the widest family.
    public static final PairingOptions OUTDOOR_WELLNESS_STRATEGY = PERMISSION_ALWAYS_ON_NO_INIT;
    // Golf: no firmware step (mode 3), not a tracker; the golf trackers below derive from it.
    public static final PairingOptions GOLF_STRATEGY = PERMISSION_ALWAYS_ON_RETRY_3_MODE_3;
    // GOLF plus the host-run first sync (timeoutSeconds 2), like every *_TIMESHIFTING/*_PLUS one.
    public static final PairingOptions GOLF_TIMESHIFTING_STRATEGY = PERMISSION_ALWAYS_ON_RETRY_3_MODE_3_TIMEOUT_2;
    /**
     * Same object as PERMISSION_ALWAYS_ON_MODE_3_NO_INIT: retries 1, mode 3, respectPermission
     * false.
     */
    public static final PairingOptions GOLF_WELLNESS_STRATEGY = PERMISSION_ALWAYS_ON_MODE_3_NO_INIT;
    /**
     * ALWAYS_ON_MODE_3: retries 1, mode 3, timeoutSeconds 1, with slot 1 ALWAYS_ON/true.
     */
    public static final PairingOptions APPROACH_X40_STRATEGY = ALWAYS_ON_MODE_3;
    // Golf-type (mode 3, host sync) built afresh, not from GOLF; no weather slot set.
    public static final PairingOptions GOLF_NEW_TIMESHIFTING_STRATEGY = PERMISSION_RETRY_3_MODE_3_TIMEOUT_2;
    // Bike computers: the INIT_ONLY chain; the PLUS ones add the host-run first sync.
    public static final PairingOptions EDGE_25_STRATEGY = INIT_ONLY_BASE;
    public static final PairingOptions EDGE_130_STRATEGY = INIT_ONLY_RETRY_3;
    /**
     * timeoutSeconds is 2 here, so BlePairingCallback.onSuccess passes true to onPairingFinished
     * for this strategy.
     */
    public static final PairingOptions EDGE_130_PLUS_STRATEGY = INIT_ONLY_RETRY_3_TIMEOUT_2;
    public static final PairingOptions GPS_BTC_STRATEGY = PERMISSION_ONLY_RETRY_3;
    public static final PairingOptions EDGE_1030_PLUS_STRATEGY = PERMISSION_ONLY_RETRY_3_TIMEOUT_2;
    // The tree cannot tell these apart; nearest by family (sensors: upload on, no weather).
    public static final PairingOptions HRM_DUAL_STRATEGY = RETRY_3_TIMEOUT_3;
    public static final PairingOptions RALLY_STRATEGY = RETRY_3;
    public static final PairingOptions ORCA_STRATEGY = ALWAYS_ON_RETRY_3_MODE_3;
    public static final PairingOptions FITNESS_STRATEGY = PERMISSION_RETRY_3;
    /**
     * One object with the golf strategy above, since RETRY_3_MODE_3_BASE aliases
     * PERMISSION_ALWAYS_ON_RETRY_3_MODE_3.
     */
    public static final PairingOptions FENIX_STRATEGY = RETRY_3_MODE_3_BASE;
    /**
     * The same instance as the INIT_ONLY_BASE alias above.
     */
    public static final PairingOptions GPSMAP_64_STRATEGY = PERMISSION_INIT_ONLY_RETRY_3;
    public static final PairingOptions OREGON_7XX_STRATEGY = PERMISSION_ALWAYS_ON_INIT_ONLY_RETRY_3;

    /**
     * Mutable staging for PairingOptions: public fields are set directly, the slot setters write
     * HandshakeSettings, and build() snapshots the state.
     */
    public static class Builder {
        public boolean connectable;
        public boolean respectPermission;
        public int timeoutSeconds;
        public int retries;
        public int mode;
        public boolean keepAlive;
        public HandshakeSettings settings;

        /**
         * Plain constructor: scalars stay zero or false with fresh settings; create() is the one
         * that applies defaults.
         */
        public Builder() {
            this.settings = new HandshakeSettings();
        }

        /**
         * The copy constructor brings only settings, respectPermission and connectable, so the
         * other four scalars must be copied here; Builder(src) alone leaves them at 0 or false.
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
            // These defaults feed every create()-based preset, so changing one shifts all of them,
            // for example DEFAULT, RETRY_3 and KEEP_ALIVE.
            bld.timeoutSeconds = 1;
            bld.setFirst(PairingOptions.Option.ALWAYS_ON, (Boolean)null);
            bld.setSecond(PairingOptions.Option.ALWAYS_OFF, (Boolean)null);
            return bld;
        }

        public void setSecond(@NonNull PairingOptions.Option option, @Nullable Boolean value) {
            // Writes slot index 2; setFirst and setThird use 1 and 3, and the value may be null.
            this.settings.putSetting(2, (HandshakeSetting)(new HandshakeSetting(option, value)));
        }

    public void setFirst(@NonNull PairingOptions.Option option, @Nullable Boolean value) {
        this.settings.putSetting(1, (HandshakeSetting)(new HandshakeSetting(option, value)));
    }

        /**
         * Needs src.extras to be non-null, because it calls copy() on it.
         */
        public Builder (PairingOptions src) {
            this.settings = src.extras.copy();
            this.respectPermission = src.respectPermission;
            this.connectable = src.connectable;
        }

        public PairingOptions build() {
            return new PairingOptions(this);
        }

        /**
         * Slot 3 writer, used by presets that need a third setting.
         */
        public void setThird(PairingOptions.Option option, @Nullable Boolean value) {
            this.settings.putSetting(3, (HandshakeSetting)(new HandshakeSetting(option, value)));
        }
    }

    /**
     * The option carried in a settings slot; each slot pairs one option with a nullable Boolean.
     */
    public static enum Option {
        INITIALIZE_ONLY,
        RESPECT_PERMISSION,
        ALWAYS_ON,
        ALWAYS_OFF;
    }
}
