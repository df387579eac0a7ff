/*
 * Holds a device's address, its BLE pairing keys (LTK, EDIV and a random value), a paired flag and
 * optional service types, and passes them between components as a Parcelable. Key arrays are
 * stored by reference, while service types are copied on construction. writeToParcel and CREATOR
 * must keep the same field order: the address, each key as a presence int followed by its bytes,
 * the paired int, and then the service type array.
 */
package g.e.a.handshake;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ble.connection.ServiceType;

import java.util.Arrays;

public class PairingKeys implements Parcelable, Cloneable {
    public final String address;

    /**
     * Long Term Key
     */
    public final byte[] ltk;
    /**
     * Encrypted Diversifier for LTK
     */
    public final byte[] ediv;
    /**
     * Random value paired with EDIV; null when absent.
     */
    public final byte[] rand;
    public final boolean paired;
    @Nullable
    public final ServiceType[] serviceTypes;

    public PairingKeys(@NonNull String address, @Nullable byte[] ltk, @Nullable byte[] ediv, @Nullable byte[] rand, boolean isPaired) {
        this(address, ltk, ediv, rand, isPaired, null);
    }

    /**
     * True when at least one key array is present, even if that array is empty.
     */
    public boolean hasKeys() {
        return ltk != null || ediv != null || rand != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy is shallow: it shares the key arrays, though the constructor gives it its own
        // serviceTypes array.
        return new PairingKeys(address, ltk, ediv, rand, paired, serviceTypes);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(address);
        sb.append('\n');
        // Reports only whether each key is present and non-empty, never its bytes.
        sb.append("   ").append("ltk ").append(ltk != null && ltk.length > 0 ? "[Yes]" : "[No]");
        sb.append(", ").append("ediv").append(ediv != null && ediv.length > 0 ? "[Yes]" : "[No]");
        sb.append(", ").append("rand").append(rand != null && rand.length > 0 ? "[Yes]" : "[No]");
        sb.append('\n').append("   isPaired: ").append(paired);

        if (this.serviceTypes != null) {
            String indent = "\n   ";
            sb.append(indent).append("serviceTypes").append(": ");
            // Commas go only between names, so two types A and B print as "A,B"; an empty array
            // prints "none".
            int i = 0;
            for (ServiceType serviceType : serviceTypes) {
                sb.append(serviceType.name());
                i++;
                if (i != serviceTypes.length) {
                    sb.append(",");
                }
            }
            if (this.serviceTypes.length == 0) {
                sb.append("none");
            }
        }

        return sb.toString();
    }

    public PairingKeys(@NonNull final String address, @Nullable final byte[] ltk, @Nullable final byte[] ediv, @Nullable final byte[] rand, final boolean isPaired, @Nullable final ServiceType[] serviceTypes) {
        this.address = address;
        this.ltk = ltk;
        this.ediv = ediv;
        this.rand = rand;
        this.paired = isPaired;

        if (serviceTypes != null) {
            // Copying keeps later changes to the caller's array from altering this object.
            this.serviceTypes = Arrays.copyOf(serviceTypes, serviceTypes.length);
        } else {
            this.serviceTypes = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);

        // A presence flag precedes each optional key because the reader must know whether bytes
        // follow.
        dest.writeInt((ltk == null ? 0 : 1));
        if (ltk != null) {
            dest.writeByteArray(this.ltk);
        }
        dest.writeInt((ediv == null ? 0 : 1));
        if (ediv != null) {
            dest.writeByteArray(this.ediv);
        }
        dest.writeInt((rand == null ? 0 : 1));
        if (rand != null) {
            dest.writeByteArray(this.rand);
        }
        dest.writeInt(this.paired ? 1 : 0);
        dest.writeParcelableArray(this.serviceTypes, flags);
    }

    public static final Creator<PairingKeys> CREATOR = new Creator<PairingKeys>() {
        @Override
        public PairingKeys createFromParcel(Parcel source) {
            String address = source.readString();

            byte[] ltk = null;
            int hasLtk = source.readInt();
            if (hasLtk == 1) {
                // Parcel.readByteArray needs a pre-sized array of exactly the written length, so
                // only a 16-byte LTK, a 2-byte EDIV and an 8-byte random value round-trip; other
                // lengths make the read throw.
                ltk = new byte[16];
                source.readByteArray(ltk);
            }

            byte[] ediv = null;
            int hasEdiv = source.readInt();
            if (hasEdiv == 1) {
                ediv = new byte[2];
                source.readByteArray(ediv);
            }

            byte[] rand = null;
            int hasRand = source.readInt();
            if (hasRand == 1) {
                rand = new byte[8];
                source.readByteArray(rand);
            }

            // Any non-zero value reads as paired, matching the 1 written.
            boolean paired = source.readInt() != 0;

            ClassLoader loader = ServiceType.class.getClassLoader();
            Parcelable[] parcelables = source.readParcelableArray(loader);
            // Copies the generic Parcelable array into a ServiceType array; a null array stays
            // null.
            ServiceType[] serviceTypes = parcelables == null ? null : Arrays.copyOf(parcelables, parcelables.length, ServiceType[].class);

            return new PairingKeys(address, ltk, ediv, rand, paired, serviceTypes);
        }

        @Override
        public PairingKeys[] newArray(int size) {
            return new PairingKeys[size];
        }
    };
}
