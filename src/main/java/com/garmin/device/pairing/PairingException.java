/*
 * Checked pairing failure carrying an ErrorCode and optional details. The message names the failed
 * operation, and a retry check is keyed on the code's ordinal.
 */
package com.garmin.device.pairing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.ErrorCode;
import pairing.operation.Operation;
import pairing.operation2.PairingOperation;

public class PairingException extends Exception {
  public ErrorCode failureType;
  public String details;

  public PairingException(@Nullable Operation operation, @NonNull ErrorCode failureType, @Nullable String details) {
    super(String.format(
        "Failed operation [%s] %s (%s)",
        operation != null ? ((PairingOperation)operation).tag.replace("PAIR#", "") : "unknown",
        failureType,
        details));
    this.failureType = failureType;
    this.details = details;
  }

  @Nullable
  public String getDetails() {
    return details;
  }

  /**
   * The specific failure type.
   */
  @NonNull
  public ErrorCode getFailureType() {
    return failureType;
  }

  public boolean isRetryable() {
    // retryable failure types, by position in ErrorCode
    int ordinal = failureType.ordinal();
    // Retryable ordinals are 2, 9, 11, 12, 13, 16 and 17, and every other one, such as 5, returns
    // false. Reordering ErrorCode constants changes this result.
    if (ordinal != 2 && ordinal != 9 && ordinal != 16 && ordinal != 17) {
      switch (ordinal) {
        case 11:
        case 12:
        case 13:
          break;
        default:
          return false;
      }
    }
    return true;
  }
}
