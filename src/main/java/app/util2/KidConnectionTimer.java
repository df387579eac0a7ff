/*
 * A countdown timer that, on every tick, sets the proxy's paused state to true for one named
 * device and logs the seconds left, then logs when the countdown ends.
 */
package app.util2;

import android.os.CountDownTimer;

import com.garmin.android.apps.vivokid.services.device.GdiProxy;
import com.garmin.android.apps.vivokid.util.Logging;

/** Timer to keep kid data connection live. */
public class KidConnectionTimer extends CountDownTimer {

    public final GdiProxy proxy;
    public final String deviceName;

    public KidConnectionTimer (final long millisInFuture, final long countDownInterval, final GdiProxy proxy, final String deviceName) {
        super(millisInFuture, countDownInterval);
        this.proxy = proxy;
        this.deviceName = deviceName;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        proxy.setPaused(true, deviceName);
        // Integer division truncates, e.g. 4500 ms left is logged as 4.
        Logging.d("DeviceUtil", "Kid connection live for device: " + deviceName + ", closes in: " + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        Logging.d("DeviceUtil", "Timer finished for: " + deviceName);
        this.cancel();
    }
}
