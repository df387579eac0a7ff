/*
 * Receives sync progress as a count and time text, then completion.
 */
package app.device.gdi.callback;

public interface SyncCallback {
  void onProgress(long cur, String time);

  void onComplete();
}
