/*
 * Checked exception carrying a sync failure code, keeping that code in a public field next to the
 * message.
 */
package com.garmin.android.lib.connectdevicesync.exception;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import sync.device.FailureCode;

public class ServerException extends Exception {

    @NonNull
    public FailureCode status;

    public ServerException(@NonNull FailureCode status, String error) {
        // Null or empty error text falls back to the enum name, e.g. "SERVER_PROCESS_TIMEOUT".
        super(TextUtils.isEmpty(error) ? status.name() : error);
        this.status = status;
    }
}
