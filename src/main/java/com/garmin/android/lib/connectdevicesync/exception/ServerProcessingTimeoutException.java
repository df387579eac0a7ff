package com.garmin.android.lib.connectdevicesync.exception;

import sync.device.SyncErrorCode;

public class ServerProcessingTimeoutException extends ServerException {

    public ServerProcessingTimeoutException(String error) {
        // The status is always SERVER_PROCESS_TIMEOUT; only the message text varies.
        super(SyncErrorCode.SERVER_PROCESS_TIMEOUT, error);
    }
}
