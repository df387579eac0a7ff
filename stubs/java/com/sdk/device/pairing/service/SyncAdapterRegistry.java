package com.sdk.device.pairing.service;

import app.device.ble.DeviceInfoDto;

/**
 * Stand-in for the pairing SDK's registry of sync adapters, which is not available. No SDK adapter
 * exists here, so the adapter in place handles no device and sync requests go to the app's own
 * DeviceSyncManager.
 */
public final class SyncAdapterRegistry {

    /** A sync adapter that can take over sync requests for some devices. */
    public interface SyncAdapter {
        boolean canHandle(DeviceInfoDto device);

        void requestSync(DeviceInfoDto device);
    }

    private static final SyncAdapter NONE = new SyncAdapter() {
        @Override
        public boolean canHandle(DeviceInfoDto device) {
            return false;
        }

        @Override
        public void requestSync(DeviceInfoDto device) {
            throw new IllegalStateException("No sync adapter registered");
        }
    };

    private SyncAdapterRegistry() {
    }

    public static SyncAdapter getAdapter() {
        return NONE;
    }
}
