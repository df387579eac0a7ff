/*
 * Holds the state of one device through pairing and carries it between Android components as a
 * Parcelable. An instance is built either from a scanned BleDevice, whose product number picks the
 * ProductModel, or from DeviceDetails with an explicit model. Pairing options come from the caller
 * or else from the model's capability. Details, info and the BLE scan result act as layered
 * sources: the getters for unit id, product number and display name each try them in a fixed
 * order. Flags and key bytes are set through setters, and all of them survive parcelling, which
 * writes and reads fields in one fixed order.
 */
package app.device;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.ble.BleDevice;
import app.device.ble.DeviceDetails;
import app.device.ble.DeviceInfoDto;
import app.pairing.ble.PairingOptions;
import app.pairing.handshake.DeviceGateway;

import java.util.Objects;

public class PairedDevice
implements DeviceGateway.DeviceSnapshot, Parcelable {
    @NonNull
    public final ProductModel mDeviceType;
    @Nullable
    public BleDevice mBLEDevice;
    @Nullable
    public DeviceDetails mDeviceDto;
    @Nullable
    public DeviceInfoDto mDeviceInfo;
    /**
     * Never null: it is either passed in or taken from the model's capability, and the
     * constructors reject a model without one when no options are given.
     */
    @NonNull
    public final PairingOptions mOptions;
    public boolean mDidReset;
    public boolean mRequiresReset;
    /**
     * Tri-state: null means not decided yet, and parcelling keeps that apart from true and false.
     */
    public Boolean mShouldRegisterAsActiveActivityTracker;
    public boolean mHasConfiguredPermissions;
    public boolean mIsNewRegistration;
    public long mAntId;
    public boolean mSendPairingStart;
    public boolean mShouldFailOnDisconnect;
    public byte[] mGarminDeviceXMLBytes;
    /**
     * The three key arrays start as null; Parcel keeps a null array distinct from an empty one, so
     * null comes back as null after a round trip.
     */
    public byte[] mGBLEEdiv = null;
    public byte[] mGBLERand = null;
    public byte[] mGBLELongTermKey = null;
    public static final Parcelable.Creator<PairedDevice> CREATOR = new Parcelable.Creator<PairedDevice>(){

        public PairedDevice createFromParcel(Parcel in) {
            return new PairedDevice(in);
        }

        public PairedDevice[] newArray(int size) {
            return new PairedDevice[size];
        }
    };

    @NonNull
    public static ProductModel getDeviceType(String productNumber) {
        // Unknown product numbers, and known models lacking a capability, both fall back to NONE,
        // so the result is never null.
        ProductModel type = ProductModel.byProductNumber.get(productNumber);
        if (type == null || type.capability == null) {
            type = ProductModel.NONE;
        }
        return type;
    }

    public PairedDevice(@NonNull BleDevice deviceBLE) {
        this(deviceBLE, null);
    }

    public PairedDevice(@NonNull BleDevice deviceBLE, @Nullable PairingOptions options) {
        // The type is resolved from the scanned product number before the BLE device is attached;
        // with null options, an unmatched product resolves to NONE, and the delegated constructor
        // throws if NONE has no capability.
        this((DeviceDetails)null, PairedDevice.getDeviceType(deviceBLE.productNumber), options);
        this.setBLEDevice(deviceBLE);
    }

    public PairedDevice(@Nullable DeviceDetails deviceDto, @NonNull ProductModel productModel) {
        this(deviceDto, productModel, null);
    }

    public PairedDevice(@Nullable DeviceDetails deviceDto, @NonNull ProductModel productModel, @Nullable PairingOptions options) {
        this.mDeviceType = productModel;
        // Explicit options win; the model's capability is used only when none are given.
        if (options != null) {
            this.mOptions = options;
        } else {
            this.mOptions = productModel.capability;
            if (this.mOptions == null) {
                throw new IllegalArgumentException("Cannot initialize with device type that doesn't have handshake options");
            }
        }
        this.mDeviceDto = deviceDto;
        // Pairing start is on by default; callers turn it off with setSendPairingStart.
        this.mSendPairingStart = true;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other; mDeviceDto is not part of the parcel and comes back null.
     */
    public PairedDevice(Parcel in) {
        // valueOf throws IllegalArgumentException when the written string names no ProductModel
        // constant.
        this.mDeviceType = ProductModel.valueOf(in.readString());
        // Options are required, so a parcel that carried null options fails here with
        // NullPointerException rather than yielding a half-built object.
        this.mOptions = (PairingOptions) Objects.requireNonNull(in.readParcelable(PairingOptions.class.getClassLoader()));
        this.mBLEDevice = in.readParcelable(BleDevice.class.getClassLoader());
        this.mDeviceInfo = in.readParcelable(DeviceInfoDto.class.getClassLoader());
        this.mGBLEEdiv = in.createByteArray();
        this.mGBLERand = in.createByteArray();
        this.mGBLELongTermKey = in.createByteArray();
        this.mRequiresReset = in.readByte() != 0;
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and any other value gives false.
        byte bActiveTracker = in.readByte();
        this.mShouldRegisterAsActiveActivityTracker = bActiveTracker == 0 ? null : Boolean.valueOf(bActiveTracker == 1);
        this.mGarminDeviceXMLBytes = in.createByteArray();
        this.mDidReset = in.readByte() != 0;
        this.mHasConfiguredPermissions = in.readByte() != 0;
        this.mIsNewRegistration = in.readByte() != 0;
        this.mAntId = in.readLong();
        this.mSendPairingStart = in.readByte() != 0;
        this.mShouldFailOnDisconnect = in.readByte() != 0;
    }

    @Nullable
    public BleDevice getBLEDevice() {
        return this.mBLEDevice;
    }

    public boolean didReset() {
        return this.mDidReset;
    }

    public long getAntId() {
        return this.mAntId;
    }

    @NonNull
    public ProductModel getDeviceType() {
        return this.mDeviceType;
    }

    @Nullable
    public DeviceDetails getDeviceDto() {
        return this.mDeviceDto;
    }

    @Override
    @Nullable
    public DeviceInfoDto getDeviceInfo() {
        return this.mDeviceInfo;
    }

    @Nullable
    public String getDeviceProductNbr() {
        // A positive product number in the info wins; for example, info with 0 and details with a
        // non-empty model code return that code, and if neither source has one the result is null.
        if (this.mDeviceInfo != null && this.mDeviceInfo.getProductNumber() > 0L) {
            return String.valueOf(this.mDeviceInfo.getProductNumber());
        }
        if (this.mDeviceDto != null) {
            String deviceDtoProductNbr = this.mDeviceDto.getModelCode();
            if (!TextUtils.isEmpty((CharSequence)deviceDtoProductNbr)) {
                return deviceDtoProductNbr;
            }
        }
        return null;
    }

    @Override
    public long getDeviceUnitID() {
        // Takes the first positive id from info, then details, then the BLE scan; for example,
        // info 0, details 0 and BLE 12345 return 12345, and -1 means no source has one.
        if (this.mDeviceInfo != null && this.mDeviceInfo.getUnitId() > 0L) {
            return this.mDeviceInfo.getUnitId();
        }
        if (this.mDeviceDto != null && this.mDeviceDto.getDeviceId() > 0L) {
            return this.mDeviceDto.getDeviceId();
        }
        if (this.mBLEDevice != null && this.mBLEDevice.unitId > 0L) {
            return this.mBLEDevice.unitId;
        }
        return -1L;
    }

    public byte[] getGBLEEdiv() {
        return this.mGBLEEdiv;
    }

    public byte[] getGBLELongTermKey() {
        return this.mGBLELongTermKey;
    }

    public byte[] getGBLERand() {
        return this.mGBLERand;
    }

    @Override
    public byte[] getGarminDeviceXMLBytes() {
        return this.mGarminDeviceXMLBytes;
    }

    @Override
    @Nullable
    public String getMacAddress() {
        if (this.mBLEDevice != null) {
            return this.mBLEDevice.macAddress;
        }
        return null;
    }

    @NonNull
    public PairingOptions getOptions() {
        return this.mOptions;
    }

    @NonNull
    public String getProductDisplayName() {
        // An empty display name in details falls through to the BLE friendly name; with no details
        // name and no BLE device, the result is an empty string.
        if (this.mDeviceDto != null) {
            String deviceDtoDisplayName = this.mDeviceDto.getDisplayName();
            if (!TextUtils.isEmpty((CharSequence)deviceDtoDisplayName)) {
                return deviceDtoDisplayName;
            }
        }
        if (this.mBLEDevice != null) {
            return this.mBLEDevice.friendlyName;
        }
        return "";
    }

    public boolean hasConfiguredPermissions() {
        return this.mHasConfiguredPermissions;
    }

    public boolean isNewRegistration() {
        return this.mIsNewRegistration;
    }

    public boolean requiresReset() {
        return this.mRequiresReset;
    }

    public void setAntId(long antId) {
        this.mAntId = antId;
    }

    public void setBLEDevice(@Nullable BleDevice bleDevice) {
        this.mBLEDevice = bleDevice;
    }

    public void setDeviceDto(@NonNull DeviceDetails Dto) {
        this.mDeviceDto = Dto;
    }

    public void setDeviceInfo(@Nullable DeviceInfoDto deviceInfo) {
        this.mDeviceInfo = deviceInfo;
        // Copies the info's unit id into the details so both report the same id; nothing is copied
        // when either is null.
        if (this.mDeviceInfo != null && this.mDeviceDto != null) {
            this.mDeviceDto.setDeviceId(deviceInfo.getUnitId());
        }
    }

    public void setDidReset(boolean didReset) {
        this.mDidReset = didReset;
        // Setting true also clears the permissions flag; setting false leaves that flag as it was.
        if (this.mDidReset) {
            this.mHasConfiguredPermissions = false;
        }
    }

    public void setGBLEEdiv(byte[] eDiv) {
        this.mGBLEEdiv = eDiv;
    }

    public void setGBLELongTermKey(byte[] longTermKey) {
        this.mGBLELongTermKey = longTermKey;
    }

    public void setGBLERand(byte[] rand) {
        this.mGBLERand = rand;
    }

    public void setGarminDeviceXMLBytes(byte[] garminDeviceXMLBytes) {
        this.mGarminDeviceXMLBytes = garminDeviceXMLBytes;
    }

    public void setHasConfiguredPermissions(boolean hasConfiguredPermissions) {
        this.mHasConfiguredPermissions = hasConfiguredPermissions;
    }

    public void setIsNewRegistration(boolean isNew) {
        this.mIsNewRegistration = isNew;
    }

    public void setRequiresReset(boolean requiresReset) {
        this.mRequiresReset = requiresReset;
    }

    public void setSendPairingStart(boolean sendPairingStart) {
        this.mSendPairingStart = sendPairingStart;
    }

    public void setShouldFailOnDisconnect(boolean shouldFailOnDisconnect) {
        this.mShouldFailOnDisconnect = shouldFailOnDisconnect;
    }

    public void setShouldRegisterAsActiveActivityTracker(boolean shouldRegisterAsActivityTracker) {
        this.mShouldRegisterAsActiveActivityTracker = shouldRegisterAsActivityTracker;
    }

    public boolean shouldFailOnDisconnect() {
        return this.mShouldFailOnDisconnect;
    }

    public Boolean shouldRegisterAsActiveActivityTracker() {
        return this.mShouldRegisterAsActiveActivityTracker;
    }

    public boolean shouldSendPairingStart() {
        return this.mSendPairingStart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the enum by name, so reading depends on the constant names, not on their order.
        dest.writeString(this.mDeviceType.name());
        dest.writeParcelable(this.mOptions, flags);
        dest.writeParcelable(this.mBLEDevice, flags);
        dest.writeParcelable(this.mDeviceInfo, flags);
        dest.writeByteArray(this.mGBLEEdiv);
        dest.writeByteArray(this.mGBLERand);
        dest.writeByteArray(this.mGBLELongTermKey);
        // Each boolean takes one byte, 1 for true and 0 for false, matching the != 0 checks on
        // read.
        dest.writeByte(this.mRequiresReset ? (byte)1 : 0);
        // 0 = unset, 1 = true, 2 = false
        dest.writeByte((byte)(this.mShouldRegisterAsActiveActivityTracker == null ? 0 : (this.mShouldRegisterAsActiveActivityTracker != false ? 1 : 2)));
        dest.writeByteArray(this.mGarminDeviceXMLBytes);
        dest.writeByte(this.mDidReset ? (byte)1 : 0);
        dest.writeByte(this.mHasConfiguredPermissions ? (byte)1 : 0);
        dest.writeByte(this.mIsNewRegistration ? (byte)1 : 0);
        dest.writeLong(this.mAntId);
        dest.writeByte(this.mSendPairingStart ? (byte)1 : 0);
        dest.writeByte(this.mShouldFailOnDisconnect ? (byte)1 : 0);
    }
}
