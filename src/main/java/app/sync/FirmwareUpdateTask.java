package app.sync;

import android.content.Context;

import com.garmin.android.apps.vivokid.network.response.DeviceFirmwareStatusDto;
import com.garmin.android.apps.vivokid.util.enums.SetupFailureType;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Holds the inputs of one firmware check and its pending future. The constructor never sets
 * future, so it stays null until assigned from outside.
 */
public class FirmwareUpdateTask {

  public byte[] payload = null;
  public String deviceId;
  public String firmwareVersion;
  public FirmwareUpdateListener listener = null;
  public ListenableFuture<DeviceFirmwareStatusDto> future;

  public FirmwareUpdateTask(String deviceId, String firmwareVersion, Context context, byte[] payload, FirmwareUpdateListener listener){
    this.payload = payload;
    this.listener = listener;
    this.deviceId = deviceId;
    this.firmwareVersion = firmwareVersion;
  }

  /**
   * The static accessors return the fields directly, and the raw ListenableFuture type drops the
   * result type.
   */
  public static ListenableFuture getFuture(FirmwareUpdateTask task) {
    return task.future;
  }

  public static FirmwareUpdateListener getListener(FirmwareUpdateTask task) {
    return task.listener;
  }

  /**
   * Receives the outcome of the firmware status check.
   */
  public interface FirmwareUpdateListener {

    void onSucceed(DeviceFirmwareStatusDto status);

    void onFailed(SetupFailureType type);

    void onCancelled();

    /**
     * Called once the check request has been sent. A listener that does not track it keeps this
     * default, which does nothing.
     */
    default void onCheckStarted() {
    }
  }
}
