/*
 * Checked I/O exception for multi-link failures, with optional message text.
 */
package com.garmin.device.multilink;

import java.io.IOException;

/**
 * Custom {@link java.io.IOException} for multi-link.
 */
public class MultiLinkException extends IOException {

  /**
   * With this constructor getMessage returns null.
   */
  public MultiLinkException() {
    super();
  }

  public MultiLinkException(String message) {
    super(message);
  }
}
