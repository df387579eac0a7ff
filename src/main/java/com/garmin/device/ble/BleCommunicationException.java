/*
 * I/O exception for BLE operations that pairs a numeric status with a preformatted message. Each
 * constructor picks an error code, then builds the message through formatMessage. getMessage
 * returns that stored string instead of the superclass message, which these constructors never
 * set.
 */
package com.garmin.device.ble;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public final class BleCommunicationException extends IOException {

  /** Indicates that the operation timed-out */
  public static final int COMMUNICATION_TIMEOUT = -2147483646;

  /** Unspecified failure. */
  public static final int ERROR_UNSPECIFIED = -2147483647;

  /** The device disconnected. */
  public static final int GATT_ERROR_DISCONNECTED = -2147483648;

  public final int errorCode;
  public final String message;

  public BleCommunicationException() {
    // Null text makes the message "Operation failed: Unspecified Failure".
    this(null, ERROR_UNSPECIFIED);
  }

  public BleCommunicationException(String errorMsg) {
    this.errorCode =  ERROR_UNSPECIFIED;
    this.message = formatMessage(errorMsg, errorCode);
  }

  public BleCommunicationException(String errorMsg, int errorCode) {
    this.errorCode = errorCode;
    this.message = formatMessage(errorMsg, errorCode);
  }

  public BleCommunicationException(String errorMsg, Throwable throwable) {
    super(throwable);
    // A TimeoutException cause maps to COMMUNICATION_TIMEOUT, and any other cause, including null,
    // maps to ERROR_UNSPECIFIED.
    this.errorCode = throwable instanceof TimeoutException ?
        COMMUNICATION_TIMEOUT
        : ERROR_UNSPECIFIED;
    this.message = formatMessage(errorMsg, this.errorCode);
  }

  @Override
  public String getMessage() {
    return message;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public static String formatMessage(String errorMsg, int errorCode) {
    String statusStr;
    switch (errorCode) {
      case ERROR_UNSPECIFIED:
        statusStr = "Unspecified Failure";
        break;
      case GATT_ERROR_DISCONNECTED:
        statusStr = "Device Disconnected";
        break;
      case COMMUNICATION_TIMEOUT:
        statusStr = "Communication Timeout";
        break;
      default:
        // For example, code 133 gives "Gatt status [133]".
        statusStr = "Gatt status [" + errorCode + "]";
        break;
    }

    // Null or empty text gives "Operation failed: Device Disconnected"; text "Write" gives "Write:
    // Device Disconnected".
    return TextUtils.isEmpty(errorMsg) ?
        "Operation failed: " + statusStr
        : errorMsg + ": " + statusStr;
  }
}
