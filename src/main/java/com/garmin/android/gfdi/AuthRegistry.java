package com.garmin.android.gfdi;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.e.a.handshake.PairingKeys;
import g.e.a.b.bluetooth.ObjectDescriber;
import app.rensalia.auth.PasskeyCallback;
import app.core.logger.LoggerFactory;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.slf4j.Logger;

/**
 * Provides access to all authentication information obtained throughout the application
 * lifecycle. {@link PairingKeys} is a POJO for authentication information received successfully
 * from a connected device.
 *
 */
public class AuthRegistry {
    /**
     * Callback for authentication status.
     */
    public interface Callback {
        /**
         * Device successfully authenticated.
         *
         * @param macAddress The MAC address of the device authenticated.
         * @param ltk The LTK associated with the device.
         * @param ediv The encrypted diversifier associated with the device.
         * @param rand The random number associated with the device.
         */
        void onDeviceAuthenticated(@NonNull String macAddress, @NonNull byte[] ltk,
                                   @NonNull byte[] ediv, @NonNull byte[] rand);

        /**
         * An application callback has been registered and a passkey is required for a given MAC
         * address.
         *
         * @param macAddress The MAC address of the device requiring the passkey.
         */
        void onPasskeyRequired(@NonNull String macAddress, int authenticationRequired);
    }

    public static AuthRegistry self;

    public final Logger mLogger;

    public final ConcurrentHashMap<String, PairingKeys> authDictionary =
            new ConcurrentHashMap<>();

    /**
     * Guards both HashMaps below. Read or change them only while holding this lock. authDictionary
     * and appCallbacks are concurrent collections and need no lock.
     */
    public final Object passkeyLock = new byte[0];

    public final HashMap<String, byte[]> outOfBandPasskeys = new HashMap<>();
    public final HashMap<String, PasskeyCallback> passkeyHandlers = new HashMap<>();

    /**
     * Iteration sees a snapshot, so callbacks may be added or removed during a dispatch. Adding
     * the same callback twice keeps one copy.
     */
    public final CopyOnWriteArraySet<Callback> appCallbacks = new CopyOnWriteArraySet<>();

    public AuthRegistry() {
        mLogger = LoggerFactory.getLogger(getTag());
    }

    private String getTag() {
        return ObjectDescriber.describe("GDI#", "AuthRegistry", this);
    }

    /**
     * @return the instance of this class.
     */
    public static synchronized AuthRegistry getInstance() {
        if (self == null) {
            self = new AuthRegistry();
        }

        return self;
    }

    /**
     * Adds an {@link Callback} to receive communication of authentication completion. This is a
     * copy on write set.
     *
     * @param callback A single application callback.
     */
    public void addCallback(@NonNull Callback callback) {
        appCallbacks.add(callback);
    }

    /**
     * Hands a stored out of band passkey to the handler, or registers the handler and notifies
     * the application callbacks that a passkey is required.
     */
    public void awaitPasskey(@NonNull String macAddress, @NonNull PasskeyCallback handler,
                             @Nullable Integer authenticationRequired) {
        // An empty or null address is ignored: no handler is stored and no callback runs.
        if (TextUtils.isEmpty(macAddress)) {
            return;
        }

        synchronized (passkeyLock) {
            // A stored out of band passkey is used only once. It is removed and given straight to
            // the handler, and the application callbacks are not told.
            byte[] passkeyBytes = outOfBandPasskeys.remove(macAddress);
            if (passkeyBytes != null) {
                handler.onPasskeyBytes(passkeyBytes);
                return;
            }
            // Replaces any handler already waiting for this address.
            passkeyHandlers.put(macAddress, handler);
        }

        // Callbacks run outside the lock, so a slow one does not stall setPasskey or
        // setOutOfBandPasskey on other threads. With a null authenticationRequired the handler
        // just waits quietly.
        if (authenticationRequired != null) {
            for (Callback callback : appCallbacks) {
                try {
                    callback.onPasskeyRequired(macAddress, authenticationRequired);
                } catch (Exception e) {
                    mLogger.error("Failed to onPasskeyRequired", e);
                }
            }
        }
    }

    /**
     * Destroy all authentication information.
     *
     */
    public void clear() {
        // Cleared outside the lock because it is a ConcurrentHashMap.
        authDictionary.clear();
        synchronized (passkeyLock) {
            outOfBandPasskeys.clear();
            passkeyHandlers.clear();
        }
    }

    /**
     * @return the authentication information associated with the passed macAddress.
     *
     * @param macAddress The MAC address of the device to retrieve authentication information.
     */
    public PairingKeys getAuthInfo(String macAddress) {
        return TextUtils.isEmpty(macAddress) ? null : authDictionary.get(macAddress);
    }

    /**
     * @return the {@link PairingKeys#ediv} associated with the passed macAddress.
     *
     * @param macAddress The MAC address of the device to retrieve authentication information.
     */
    public byte[] getEncryptedDiversifier(String macAddress) {
        PairingKeys authInfo = getAuthInfo(macAddress);
        return authInfo != null ? authInfo.ediv : null;
    }

    /**
     * @return the {@link PairingKeys#ltk} associated with the passed macAddress.
     *
     * @param macAddress The MAC address of the device to retrieve authentication information.
     */
    public byte[] getLongTermKey(String macAddress) {
        PairingKeys authInfo = getAuthInfo(macAddress);
        return authInfo != null ? authInfo.ltk : null;
    }

    /**
     * @return the {@link PairingKeys#rand} associated with the passed macAddress.
     *
     * @param macAddress The MAC address of the device to retrieve authentication information.
     */
    public byte[] getRandomNumber(String macAddress) {
        PairingKeys authInfo = getAuthInfo(macAddress);
        return authInfo != null ? authInfo.rand : null;
    }

    /**
     * Register authentication information directly.
     *
     * @param authInfo The {@link PairingKeys} to save.
     */
    public void registerAuthInfo(String macAddress, PairingKeys authInfo) {
        if (TextUtils.isEmpty(macAddress) || authInfo == null) {
            return;
        }

        // Replaces any earlier entry for this address. This overload notifies no callbacks; only
        // the four-array overload does.
        authDictionary.put(macAddress, authInfo);
        mLogger.debug("Registered auth info: "
                + PairingKeys.class.getSimpleName()
                + " (hashCode="
                + authInfo.hashCode()
                + ", macAddress="
                + macAddress
                + authInfo.toString()
                + ")");
    }

    /**
     * Un-registers and application callback for authentication completion.
     *
     * @param callback A single application callback.
     */
    public void removeCallback(@NonNull Callback callback) {
        appCallbacks.remove(callback);
    }

    /**
     * Set the passkey for a given device.
     *
     * @param macAddress The passkey should be associated with.
     * @param passkey passkey to set for the device.
     */
    public boolean setPasskey(@NonNull String macAddress, @NonNull String passkey) {
        if (TextUtils.isEmpty(macAddress)) {
            return false;
        }

        synchronized (passkeyLock) {
            // The handler is removed before use, so it gets at most one passkey. A second call for
            // the same address returns false until awaitPasskey registers again.
            PasskeyCallback handler = passkeyHandlers.remove(macAddress);
            if (handler != null) {
                // Called while holding passkeyLock.
                handler.onPasskey(passkey);
                return true;
            }
            return false;
        }
    }

    /**
     * Set the out of band passkeys for a given device.
     *
     * @param macAddress The MAC address for which the passkey should be associated with.
     * @param passkeyBytes The passkey byte array to set for the device.
     */
    public void setOutOfBandPasskey(@NonNull String macAddress, @Nullable byte[] passkeyBytes) {
        if (TextUtils.isEmpty(macAddress)) {
            return;
        }

        synchronized (passkeyLock) {
            // A null value only removes a stored passkey; a waiting handler stays registered.
            if (passkeyBytes == null) {
                if (outOfBandPasskeys.remove(macAddress) != null) {
                    mLogger.debug("OOB passkey for " + macAddress + " has been removed.");
                }
            } else {
                // A waiting handler takes the bytes at once. Otherwise they are kept for the next
                // awaitPasskey, replacing any earlier value.
                PasskeyCallback handler = passkeyHandlers.remove(macAddress);
                if (handler != null) {
                    handler.onPasskeyBytes(passkeyBytes);
                } else {
                    outOfBandPasskeys.put(macAddress, passkeyBytes);
                }
            }
        }
    }

    /**
     * Indicate that a peer device, associated with the passed macAddress, is to be un-paired.
     *
     * @param macAddress The MAC address of the device for removal.
     */
    public void unregisterAuthInfo(String macAddress) {
        if (!TextUtils.isEmpty(macAddress)) {
            authDictionary.remove(macAddress);
        }
    }

    /**
     * Creates authentication information from the passed macAddress, ltk, ediv and rand.
     *
     * @param macAddress The peer device address
     * @param ltk The LTK associated with the device.
     * @param ediv The encrypted diversifier associated with the device.
     * @param rand The random number associated with the device.
     */
    public void registerAuthInfo(String macAddress, byte[] ltk, byte[] ediv, byte[] rand) {
        // All three arrays are required. If any is null, nothing is stored and no callback runs.
        if (TextUtils.isEmpty(macAddress)
                || ltk == null
                || ediv == null
                || rand == null) {
            return;
        }

        PairingKeys authInfo = new PairingKeys(macAddress, ltk, ediv, rand, true);

        registerAuthInfo(macAddress, authInfo);

        // Dispatch Authenticate Call Back
        for (Callback callback : appCallbacks) {
            try {
                callback.onDeviceAuthenticated(macAddress, ltk, ediv, rand);
            } catch (Exception e) {
                mLogger.error("Failed to onDeviceAuthenticated", e);
            }
        }
    }
}
