/*
 * Describes a file on a remote device by a data type byte, a three-byte identifier, an index, a
 * size and an optional XML data type, and lets Android pass it between components as a Parcelable.
 * The public constructor enforces the identifier length. writeToParcel and the private parcel
 * constructor must handle the fields in the same order for CREATOR to rebuild the same values.
 */
package com.garmin.android.gfdi.filetransfer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.util.CommonUtils;

import java.util.Locale;

public final class RemoteFile implements Parcelable {
    public static final Creator<RemoteFile> CREATOR = new Creator<RemoteFile>() {
        public RemoteFile createFromParcel(Parcel parcel) {
            return new RemoteFile(parcel);
        }

        public RemoteFile[] newArray(int size) {
            return new RemoteFile[size];
        }
    };
    public final byte mDataType;
    public final byte[] mIdentifier;
    public final int mIndex;
    public final long mSize;
    @Nullable
    public final String mXmlDataType;

    public int describeContents() {
        return 0;
    }

    public byte getDataType() {
        return this.mDataType;
    }

    public byte[] getIdentifier() {
        return this.mIdentifier;
    }

    public int getIndex() {
        return this.mIndex;
    }

    public long getSize() {
        return this.mSize;
    }

    /**
     * Returns the first identifier byte; the constructor's length check guarantees that index 0
     * exists.
     */
    public byte getSubType() {
        return this.mIdentifier[0];
    }

    @Nullable
    public String getXmlDataType() {
        return this.mXmlDataType;
    }

    public String toString() {
        // Size and XML data type are left out; Locale.US keeps the numbers in ASCII digits
        // whatever the device locale.
        return String.format(Locale.US, "dataType: %d, identifier: %s, index: %d", new Object[]{Byte.valueOf(this.mDataType), CommonUtils.bytesToString(this.mIdentifier), Integer.valueOf(this.mIndex)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.mDataType);
        parcel.writeByteArray(this.mIdentifier);
        parcel.writeInt(this.mIndex);
        parcel.writeLong(this.mSize);
        parcel.writeString(this.mXmlDataType);
    }

    public RemoteFile(byte dataType, byte[] identifier, int index, long size, @Nullable String xmlDataType) {
        if (identifier == null || identifier.length != 3) {
            throw new IllegalArgumentException("identifier is invalid");
        }
        this.mDataType = dataType;
        this.mIdentifier = identifier;
        this.mIndex = index;
        this.mSize = size;
        this.mXmlDataType = xmlDataType;
    }

    private RemoteFile(Parcel parcel) {
        this.mDataType = parcel.readByte();
        // Preallocated at three bytes because readByteArray fills an existing array and fails when
        // the parcelled length differs, which matches the constructor's length check.
        this.mIdentifier = new byte[3];
        parcel.readByteArray(this.mIdentifier);
        this.mIndex = parcel.readInt();
        this.mSize = parcel.readLong();
        this.mXmlDataType = parcel.readString();
    }
}
