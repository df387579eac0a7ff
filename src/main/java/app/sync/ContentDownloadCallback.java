/*
 * Forwards the downloaded file bytes for one unit to the handshake handler's software-update
 * check. Progress and error reports are accepted without further action.
 */
package app.sync;

import g.e.a.handshake.callback.DeviceFileService.FileOperationCallback;

// Custom file operation callback
public final class ContentDownloadCallback implements FileOperationCallback {

  public final BackgroundHandshakeHandler handler;

  public final long unitId;

  public ContentDownloadCallback(BackgroundHandshakeHandler handler, long unitId) {
    this.handler = handler;
    this.unitId = unitId;
  }

  @Override
  public void onData(byte[] content) throws InterruptedException {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
    handler.checkForDeviceSoftwareUpdate(unitId, content);
  }

  @Override
  public void onProgress(long cur, long max) {
  }

  @Override
  public void onError(String failureReason) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failureReason, "failureReason");
  }
}
