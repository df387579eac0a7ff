/*
 * Acts as the per-MAC proxy for one connected device and serves as its own file, download,
 * authentication and pairing callback capability. Callers obtain it through register, which reuses
 * a proxy already stored under the MAC. setGfdiDevice attaches the connected device and builds
 * wrappers for its system-event, file and settings handlers; until then, and after terminate
 * clears the device, the forwarding methods do nothing and the getters report fallback values. The
 * device reference, multi-link flag and pairing state are written under the inherited lock.
 */
package com.garmin.android.gfdi.framework;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.gfdi.AuthRegistry;
import com.garmin.device.datatypes.DeviceProfile;
import com.google.common.base.Preconditions;

import g.e.a.handshake.ConnectedDeviceRegistry;
import g.e.a.handshake.DeviceContext;
import g.e.a.handshake.Gdi;
import g.e.a.handshake.HandshakeState;
import g.e.a.b.bluetooth.ObjectDescriber;
import g.e.a.handshake.callback.DeviceAuthenticator;
import g.e.a.handshake.callback.DownloadService;
import g.e.a.handshake.callback.DeviceFileService;
import g.e.a.handshake.callback.PairingCallbacks;
import app.rensalia.device.DeviceInfo;
import app.rensalia.device.GfdiDevice;
import app.file.FileManager;
import app.sync3.CurrentTimeManager;
import app.sync3.SyncEvent2;
import app.sync3.SystemEventSender;
import org.slf4j.Logger;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

public final class DeviceManager extends CapabilitiesProxy implements DeviceContext, DeviceFileService, DownloadService, DeviceAuthenticator, PairingCallbacks {
    public static final int INVALID = -1;
    public FileManagerCompat mFileManager;
    public GfdiDevice mGfdiDevice;
    public SetDeviceSettingsCompat mSetDeviceSettings;
    public SystemEventCompat mSystemEvent;
    /**
     * Last pairing stage recorded by setPairingState, or null once a finished state arrives;
     * isPairing reads it.
     */
    public HandshakeState pairingState = null;
    public boolean supportsMultiLink = false;

    @NonNull
    public static DeviceManager register(@NonNull Context context, @NonNull String macAddress, int connectionType) {
        ConnectedDeviceRegistry registry = Gdi.getInstance(context).core.bleHelper;
        DeviceContext proxyByMac = registry.getProxyByMac(macAddress);
        if (proxyByMac == null) {
            DeviceManager deviceManager = new DeviceManager(macAddress, connectionType);
            if (!TextUtils.isEmpty(macAddress)) {
                registry.devices.put(macAddress, deviceManager);
                registry.logger.debug(new StringBuilder("Registered remote device proxy: ")
                        .append(DeviceManager.class.getSimpleName()).append(" (hashCode=")
                        .append(deviceManager.hashCode()).append(", macAddress=").append(macAddress).append(")")
                        .toString());
            }
            return deviceManager;
        } else if (proxyByMac instanceof DeviceManager) {
            return (DeviceManager) proxyByMac;
        } else {
            throw new IllegalStateException("Registered RemoteDeviceProxy is not a DeviceManager");
        }
    }

    public DeviceManager(@NonNull String macAddress, int connectionType) {
        super(macAddress, connectionType);
        // Registering this object under its four interfaces lets getCapability answer those types
        // from the map before it consults the device.
        setGenericCapability(DeviceFileService.class, this);
        setGenericCapability(DownloadService.class, this);
        setGenericCapability(DeviceAuthenticator.class, this);
        setGenericCapability(PairingCallbacks.class, this);
    }

    public String getTag() {
        // The superclass constructor calls this before any device can be attached, so the logger's
        // tag carries the -1 unit ID fallback.
        return ObjectDescriber.describe("GDI#", DeviceManager.class.getSimpleName(), this, getMacAddress(), getUnitId());
    }

    public <T> T childGetCapability(@NonNull Class<T> cls) {
        GfdiDevice gfdiDevice;
        synchronized (this.lock) {
            gfdiDevice = this.mGfdiDevice;
        }
        // Exposes the attached device's handlers as capabilities; returns null before
        // setGfdiDevice or after terminate.
        return gfdiDevice == null ? null : gfdiDevice.findHandler(cls);
    }

    /**
     * Always -1, no mask: a sync the app starts keeps the download types of the band's last own sync request (5037),
     * and without one browses no downloads (DownloadSession.configure).
     */
    public long getDownloadBitMask() {
        long downloadBitMask;
        synchronized (this.lock) {
            downloadBitMask = -1;
        }
        return downloadBitMask;
    }

    @Nullable
    private GfdiDevice getGfdiDevice() {
        GfdiDevice gfdiDevice;
        synchronized (this.lock) {
            gfdiDevice = this.mGfdiDevice;
        }
        return gfdiDevice;
    }

    @Nullable
    public DeviceProfile getProfile() {
        GfdiDevice gfdiDevice;
        synchronized (this.lock) {
            gfdiDevice = this.mGfdiDevice;
        }
        if (gfdiDevice == null) {
            return null;
        }
        DeviceInfo deviceInfo = gfdiDevice.getDeviceInfo();
        return new DeviceProfile(deviceInfo.getUnitId(), deviceInfo.getProductNumber(), deviceInfo.getDeviceName(), deviceInfo.getSoftwareVersion(), deviceInfo.getConnectionId(), getConnectionType(), deviceInfo.getConfigurationFlags(), getDualPairingMacAddress(), this.supportsMultiLink, deviceInfo.getBluetoothLimitation());
    }

    @Nullable
    private String getDualPairingMacAddress() {
        GfdiDevice gfdiDevice = this.mGfdiDevice;
        if (gfdiDevice == null) {
            return null;
        }
        // Connection type 1 yields the BTC address; every other type yields the BLE address.
        if (getConnectionType() == 1) {
            return gfdiDevice.getDeviceInfo().getBtcMacAddress();
        }
        return gfdiDevice.getDeviceInfo().getBleMacAddress();
    }

    /**
     * The reference is published under lock first so lookups see the device; the wrappers are
     * built afterwards, outside the lock. The system-event and file wrappers are assigned only
     * when the matching handler is found, so a missing handler leaves the earlier value in place.
     */
    public void setGfdiDevice(@NonNull GfdiDevice gfdiDevice) {
        synchronized (this.lock) {
            this.mGfdiDevice = gfdiDevice;
        }
        SystemEventSender systemEventSender = gfdiDevice.findHandler(SystemEventSender.class);
        if (systemEventSender != null) {
            this.mSystemEvent = new SystemEventCompat(systemEventSender, gfdiDevice.getDeviceInfo().getConnectionId());
        }
        FileManager fileManager = gfdiDevice.findHandler(FileManager.class);
        if (fileManager != null) {
            this.mFileManager = new FileManagerCompat(fileManager, gfdiDevice.getDeviceInfo());
            // Registered so that getCapability(FileManagerCompat.class) resolves from the map
            // without going through the device's handlers.
            setGenericCapability(FileManagerCompat.class, this.mFileManager);
        }
        // Rebuilt on every call, even when findHandler returns no CurrentTimeManager.
        this.mSetDeviceSettings = new SetDeviceSettingsCompat(gfdiDevice.getDeviceInfo(), gfdiDevice.findHandler(CurrentTimeManager.class));
    }

    /**
     * The fallbacks when no device is attached are -1 for the numbers, an empty string for the
     * name, null for the model name and false for the dual connection flag; toString prints these.
     */
    private long getUnitId() {
        GfdiDevice gfdiDevice = getGfdiDevice();
        return gfdiDevice != null ? gfdiDevice.getDeviceInfo().getUnitId() : -1;
    }

    private int getProductNumber() {
        GfdiDevice gfdiDevice = getGfdiDevice();
        return gfdiDevice != null ? gfdiDevice.getDeviceInfo().getProductNumber() : -1;
    }

    private String getDeviceName() {
        GfdiDevice gfdiDevice = getGfdiDevice();
        return gfdiDevice != null ? gfdiDevice.getDeviceInfo().getDeviceName() : "";
    }

    private String getDeviceModelName() {
        GfdiDevice gfdiDevice = getGfdiDevice();
        return gfdiDevice != null ? gfdiDevice.getDeviceInfo().getDeviceName() : null;
    }

    private int getSoftwareVersion() {
        GfdiDevice gfdiDevice = getGfdiDevice();
        return gfdiDevice != null ? gfdiDevice.getDeviceInfo().getSoftwareVersion() : -1;
    }

    private boolean isDualBluetoothConnection() {
        GfdiDevice gfdiDevice = getGfdiDevice();
        return gfdiDevice != null && gfdiDevice.getDeviceInfo().isDualBluetoothConnection();
    }

    public void setSupportsMultiLink(boolean supportsMultiLink) {
        synchronized (this.lock) {
            this.supportsMultiLink = supportsMultiLink;
        }
    }

    /**
     * The collection must hold only non-null Numbers, each narrowed to a byte. For example, 300
     * becomes 44.
     */
    private byte[] toByteArray(Collection collection) {
        Object[] array = collection.toArray();
        int length = array.length;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            Object element = array[i];
            Preconditions.checkNotNull(element);
            bytes[i] = ((Number) element).byteValue();
        }
        return bytes;
    }

    /**
     * Needs mFileManager from setGfdiDevice; toString checks for it before calling.
     */
    public byte[] getSupportedFitSubTypes() {
        return toByteArray(this.mFileManager.getSupportedFileSubTypes());
    }

    /**
     * The reference is cleared before disconnect, still under lock, so isHandshakeCompleted turns
     * false and childGetCapability stops reaching the device; a second call finds null and does
     * not disconnect again.
     */
    public void terminate() {
        synchronized (this.lock) {
            GfdiDevice gfdiDevice = this.mGfdiDevice;
            this.mGfdiDevice = null;
            if (gfdiDevice != null) {
                this.mLogger.info("Terminating RemoteDeviceProxy (DeviceManager)");
                gfdiDevice.disconnect();
            }
        }
    }

    /**
     * Stores the passkey in the shared AuthRegistry keyed by this proxy's MAC; the byte-array
     * overload stores an out-of-band passkey instead.
     */
    public void authenticateDevice(@NonNull String passkey) {
        AuthRegistry.getInstance().setPasskey(this.mMacAddress, passkey);
    }

    public void authenticateDevice(@NonNull byte[] passkeyBytes) {
        AuthRegistry.getInstance().setOutOfBandPasskey(this.mMacAddress, passkeyBytes);
    }

    public boolean isHandshakeCompleted() {
        boolean handshakeCompleted;
        synchronized (this.lock) {
            // True from setGfdiDevice until terminate; no other handshake step is checked.
            handshakeCompleted = this.mGfdiDevice != null;
        }
        return handshakeCompleted;
    }

    /**
     * Slot 1 is always null and prints as null for the deprecated field; the supported subtypes
     * are printed only when a file manager exists.
     */
    public String toString() {
        Locale locale = Locale.getDefault();
        Object[] objArr = new Object[11];
        objArr[0] = getMacAddress();
        objArr[1] = null;
        objArr[2] = Long.valueOf(getUnitId());
        objArr[3] = Integer.valueOf(getProductNumber());
        objArr[4] = getDeviceName();
        objArr[5] = getDeviceModelName();
        objArr[6] = Integer.valueOf(getSoftwareVersion());
        objArr[7] = Integer.valueOf(getConnectionType());
        objArr[8] = this.mFileManager != null ? Arrays.toString(getSupportedFitSubTypes()) : null;
        objArr[9] = Long.valueOf(getDownloadBitMask());
        objArr[10] = Boolean.valueOf(isDualBluetoothConnection());
        return String.format(locale, "[remote device proxy (device manager)] macAddress: %1$s, deprecated: %2$s, unitId: %3$d, productNumber: %4$d, deviceName: %5$s, deviceModelName: %6$s, softwareVersion: %7$d, connectionType: %8$s, getSupportedFitSubTypes: %9$s, downloadBitMask: %10$d, isDualBluetoothConnection: %11$s", objArr);
    }

    /**
     * The call is dropped without invoking the callback when the ID is empty, the callback is null
     * or no file manager is attached. The ID is parsed as a decimal index, so "12" archives file
     * 12, and a non-numeric ID throws NumberFormatException.
     */
    public void archiveFile(String fileId, DeviceFileService.ArchiveCallback archiveCallback) {
        if (!TextUtils.isEmpty(fileId) && archiveCallback != null && this.mFileManager != null) {
            this.mFileManager.archive(Integer.parseInt(fileId), archiveCallback);
        }
    }

    public void extractFile(String fileId, File file, DeviceFileService.ExtractCallback extractCallback) {
        if (!TextUtils.isEmpty(fileId) && extractCallback != null && this.mFileManager != null) {
            // Reads into the parent directory of file and passes no destination name; the int
            // overload below lets the caller name the file.
            this.mFileManager.readFile(Integer.parseInt(fileId), file.getParent(), null, extractCallback);
        }
    }

    public void extractFile(int fileIndex, File file, String destFileName, DeviceFileService.ExtractCallback extractCallback) {
        if (extractCallback != null && this.mFileManager != null) {
            this.mFileManager.readFile(fileIndex, file.getParent(), destFileName, extractCallback);
        }
    }

    public boolean isFileUploadInProgress(int fileIndex) {
        // False when no file manager is attached.
        return this.mFileManager != null && this.mFileManager.isFileUploadInProgress(fileIndex);
    }

    public void listFiles(byte filterType, byte[] fileSubTypeFilters, DeviceFileService.UploadListCallback uploadListCallback) {
        if (uploadListCallback != null && this.mFileManager != null) {
            this.mFileManager.listFiles(filterType, fileSubTypeFilters, uploadListCallback);
        }
    }

    public void listPendingUploadFiles(byte[] fileSubTypeFilters, DeviceFileService.UploadListCallback uploadListCallback) {
        if (uploadListCallback != null && this.mFileManager != null) {
            // Delegates to listFiles with the pending-uploads filter, which repeats the same null
            // checks.
            listFiles(FileManagerCompat.FILTER_TYPE_PENDING_UPLOADS, fileSubTypeFilters, uploadListCallback);
        }
    }

    public void readGarminDeviceXml(DeviceFileService.FileOperationCallback fileOperationCallback) {
        if (fileOperationCallback != null && this.mFileManager != null) {
            this.mFileManager.readDeviceXml(fileOperationCallback);
        }
    }

    public String resolveGarminDeviceFileType(byte fileSubType) {
        // Has no null check, so it throws NullPointerException if called before setGfdiDevice has
        // installed a file manager.
        return this.mFileManager.resolveGarminDeviceFileType(fileSubType);
    }

    public void saveFile(String itemId, File sourceFile, byte dataType, byte dataSubType, String absoluteFilePathInRemoteDevice, long timeNow, boolean allowCompression, DownloadService.TransferCallback transferCallback) {
        if (transferCallback != null && this.mFileManager != null) {
            // The call is dropped without invoking the callback when the callback is null or no
            // file manager is attached.
            this.mFileManager.saveFile(itemId, sourceFile, dataType, dataSubType, absoluteFilePathInRemoteDevice, allowCompression, transferCallback);
        }
    }

    /**
     * Like the other mSystemEvent forwarders below, this does nothing until setGfdiDevice has
     * found a SystemEventSender handler; until then, callbacks passed to those methods are never
     * invoked.
     */
    public void setApplicationVisibility(boolean foreground) {
        if (this.mSystemEvent != null) {
            this.mSystemEvent.setApplicationVisibility(foreground);
        }
    }

    public void setCurrentTime(@NonNull PairingCallbacks.TimeInfo timeInfo) {
        // mSetDeviceSettings exists only after setGfdiDevice, so time updates that arrive earlier
        // are dropped.
        if (this.mSetDeviceSettings != null) {
            this.mSetDeviceSettings.setCurrentTime(timeInfo);
        }
    }

    /**
     * With no system-event wrapper or a null state, nothing is recorded or sent. Finished states,
     * success or failure, clear pairingState so isPairing turns false; other states are stored, so
     * STARTED makes isPairing true. The state is sent to the device after the lock is released.
     */
    public void setPairingState(HandshakeState handshakeState) {
        if (this.mSystemEvent != null && handshakeState != null) {
            synchronized (this.lock) {
                if (HandshakeState.FINISHED_WITH_SUCCESS == handshakeState || HandshakeState.FINISHED_WITH_FAILURE == handshakeState) {
                    this.pairingState = null;
                } else {
                    this.pairingState = handshakeState;
                }
            }
            this.mSystemEvent.sendPairingState(handshakeState);
        }
    }

    /**
     * Only logs a warning; no passkey is shown or sent.
     */
    public void redisplayPairingPasskey() {
        Logger logger = this.mLogger;
        StringBuilder sb = new StringBuilder();
        sb.append("Unexpected call to ");
        sb.append("redisplayPairingPasskey");
        logger.warn(sb.toString());
    }

    public boolean isPairing() {
        boolean pairing;
        synchronized (this.lock) {
            // Only the STARTED stage counts; any other stored stage, or null, gives false.
            pairing = this.pairingState == HandshakeState.STARTED;
        }
        return pairing;
    }

    public void setSetupWizardState(HandshakeState handshakeState) {
        if (this.mSystemEvent != null && handshakeState != null) {
            this.mSystemEvent.setSetupWizardState(handshakeState);
        }
    }

    public void setSyncState(HandshakeState handshakeState) {
        if (this.mSystemEvent != null && handshakeState != null) {
            this.mSystemEvent.setSyncState(handshakeState);
        }
    }

    public void completeHandshake() {
        if (this.mSystemEvent != null) {
            // Sends HANDSHAKE_COMPLETE with no payload; setTutorialComplete below does the same
            // with TUTORIAL_COMPLETE.
            this.mSystemEvent.sendSystemEvent(SyncEvent2.HANDSHAKE_COMPLETE, null);
        }
    }

    public void setTutorialComplete() {
        if (this.mSystemEvent != null) {
            this.mSystemEvent.sendSystemEvent(SyncEvent2.TUTORIAL_COMPLETE, null);
        }
    }

    public void requestFactoryReset(PairingCallbacks.FactoryResetRequest factoryResetRequest) {
        if (this.mSystemEvent != null) {
            this.mSystemEvent.requestFactoryReset(factoryResetRequest);
        }
    }

    public void requestRemoteDeviceDisconnection(@NonNull PairingCallbacks.ResultCallback resultCallback) {
        if (this.mSystemEvent != null) {
            this.mSystemEvent.requestRemoteDeviceDisconnection(resultCallback);
        }
    }

    public void initiateRemoteDeviceSoftwareUpdate(@NonNull PairingCallbacks.ProgressCallback progressCallback) {
        if (this.mSystemEvent != null) {
            this.mSystemEvent.initiateRemoteDeviceSoftwareUpdate(progressCallback);
        }
    }
}
