/*
 * Server exception fixed to the server-processing-timeout failure code, keeping the caller's error
 * text.
 */
package com.garmin.android.lib.connectdevicesync.exception;

import sync.device.FailureCode;

public class ServerProcessingTimeoutException extends ServerException {

    public ServerProcessingTimeoutException(String error) {
        super(FailureCode.SERVER_PROCESS_TIMEOUT, error);
    }
}
