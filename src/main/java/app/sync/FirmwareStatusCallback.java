/*
 * Passes the result of a firmware status request to the listener of a FirmwareUpdateTask, which is
 * cast to FirmwareCheckCallback. If the task's future is already cancelled, both success and
 * failure are dropped.
 */
package app.sync;

import com.garmin.android.apps.vivokid.network.request.GcApi;
import com.garmin.android.apps.vivokid.network.response.DeviceFirmwareStatusDto;
import com.garmin.android.apps.vivokid.util.Logging;
import com.garmin.android.apps.vivokid.util.enums.SetupFailureType;
import com.google.common.util.concurrent.FutureCallback;

import app.device.gdi.callback.FirmwareCheckCallback;

public class FirmwareStatusCallback implements FutureCallback {

  public final FirmwareUpdateTask task;

  public FirmwareStatusCallback(FirmwareUpdateTask task) {
    this.task = task;
  }

  @Override
  public void onSuccess(Object returnObj) {
    // The result is cast before the cancel check, so a result of another type throws
    // ClassCastException even for a cancelled task.
    DeviceFirmwareStatusDto result = (DeviceFirmwareStatusDto) returnObj;
    if (!FirmwareUpdateTask.getFuture(task).isCancelled()) {
      FirmwareCheckCallback listener =
          (FirmwareCheckCallback) FirmwareUpdateTask.getListener(task);
      listener.onSucceed(result);
    }
  }

  @Override
  public void onFailure(Throwable t) {
    if (!task.future.isCancelled()) {
      // Logs the failure message with the task as the tag before notifying.
      Logging.w(task, t.getMessage());
      FirmwareCheckCallback listener = (FirmwareCheckCallback) task.listener;
      SetupFailureType error;
      String exception = GcApi.translateException(t);
      // Only the translated text SERVER_UNAVAILABLE maps to NO_INTERNET_CONNECTION, and any other
      // string, such as a timeout name, becomes OTHER_FATAL.
      switch (exception) {
        case "SERVER_UNAVAILABLE":
          error = SetupFailureType.NO_INTERNET_CONNECTION;
          break;
        default:
          error = SetupFailureType.OTHER_FATAL;
      }
      listener.onFailed(error);
    }
  }
}
