/*
 * Tracks one factory-reset request in two stages and reports its outcome. In stage 1,
 * processReceivedEvent(false) reports failure at once, while true registers a receiver for the
 * device-disconnected action and moves to stage 2. The next event, such as that disconnect,
 * unregisters the receiver and posts a delayed success report on the main thread. The outcome goes
 * to the callback if one is given, otherwise out as a global broadcast through BroadcastUtils.
 * currentStage becomes null after a report, so later events do nothing.
 */
package g.e.c.d.f.factoryreset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.datatypes.DeviceProfile;
import app.util.callback.ValueCallback;
import g.e.a.b.bluetooth.BroadcastUtils;
import g.e.a.b.bluetooth.ObjectDescriber;
import g.e.a.handshake.callback.PairingCallbacks;
import app.core.logger.LoggerFactory;

import org.slf4j.Logger;

public class FactoryResetListener implements PairingCallbacks.FactoryResetRequest {

    /**
     * This is the only action the disconnect receiver is registered for, and DisconnectReceiver
     * compares against the same literal.
     */
    public static final String[] ACTIONS = {"com.garmin.android.gdi.ACTION_DEVICE_DISCONNECTED"};

    public final Context context;

    public final DeviceProfile deviceProfile;

    /**
     * Delay in milliseconds, passed to Handler.postDelayed, between the stage-2 event and the
     * success report.
     */
    public final int resultDelay;

    @Nullable
    public final ValueCallback<Boolean> callback;

    public final Logger logger;

    public Handler handler = new Handler(Looper.getMainLooper());

    public final BroadcastReceiver receiver = new DisconnectReceiver(this);

    public FactoryResetStage currentStage = FactoryResetStage.FACTORY_RESET_STAGE_1;

    public enum FactoryResetStage {
        FACTORY_RESET_STAGE_1,
        FACTORY_RESET_STAGE_2
    }

    public static final class DisconnectReceiver extends BroadcastReceiver {

        private final FactoryResetListener listener;

        public DisconnectReceiver(FactoryResetListener factoryResetListener) {
            this.listener = factoryResetListener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.garmin.android.gdi.ACTION_DEVICE_DISCONNECTED".equals(intent.getAction())) {
                // Every matching disconnect is forwarded as a true event, and what it does depends
                // on the listener's current stage.
                FactoryResetListener.dispatchReceivedEvent(this.listener, true);
            }
        }
    }

    public FactoryResetListener(@NonNull Context context, @NonNull DeviceProfile deviceProfile, int resultDelay, @Nullable ValueCallback<Boolean> valueCallback) {
        this.context = context.getApplicationContext();
        this.deviceProfile = deviceProfile;
        this.resultDelay = resultDelay;
        this.callback = valueCallback;
        // getTag reads deviceProfile, so that field must be set before this line.
        this.logger = LoggerFactory.getLogger(getTag());
    }

    public static void dispatchReceivedEvent(FactoryResetListener factoryResetListener, boolean event) {
        factoryResetListener.processReceivedEvent(event);
    }

    public final void processReceivedEvent(boolean event) {
        StringBuilder message = new StringBuilder("processReceivedEvent: currentOperation=");
        message.append(this.currentStage);
        this.logger.debug(message.toString());
        FactoryResetStage factoryResetStage = this.currentStage;
        if (factoryResetStage != null) {
            // Ordinal 0 is stage 1 and falls through to the code below; ordinal 1 is stage 2.
            int ordinal = factoryResetStage.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    this.logger.debug("unregisterBroadcastReceiver");
                    try {
                        // Exceptions are swallowed so the success report is still posted; one
                        // example is the IllegalArgumentException thrown for a receiver that is
                        // not registered.
                        this.context.unregisterReceiver(this.receiver);
                    } catch (Exception ignored) {
                    }
                    // currentStage stays at stage 2 until ResultNotifier runs and clears it.
                    this.handler.postDelayed(new ResultNotifier(this), (long) this.resultDelay);
                }
                return;
            }
            int index = 0;
            if (!event) {
                notifyResult(false);
                this.currentStage = null;
                return;
            }
            this.logger.debug("registerBroadcastReceiver");
            IntentFilter intentFilter = new IntentFilter();
            String[] actions = ACTIONS;
            if (actions != null) {
                int length = actions.length;
                while (index < length) {
                    intentFilter.addAction(actions[index]);
                    index++;
                }
                this.context.registerReceiver(this.receiver, intentFilter);
            }
            // Set only after registration, so the disconnect that follows finds the listener in
            // stage 2.
            this.currentStage = FactoryResetStage.FACTORY_RESET_STAGE_2;
        }
    }

    public final void notifyResult(boolean success) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_PROFILE", this.deviceProfile);
        bundle.putString("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", this.deviceProfile.getMacAddress());
        bundle.putLong("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID", this.deviceProfile.getUnitId());
        ValueCallback<Boolean> valueCallback = this.callback;
        // With a callback, only the boolean is delivered and no broadcast is sent.
        if (valueCallback != null) {
            valueCallback.accept(success);
        } else if (success) {
            BroadcastUtils.sendGlobalBroadcastWithPermission("com.garmin.device.pairingACTION_FACTORY_RESET_REQUESTED", bundle, getTag(), this.context);
        } else {
            BroadcastUtils.sendGlobalBroadcastWithPermission("com.garmin.device.pairingACTION_FACTORY_RESET_REQUESTING_FAILURE", bundle, getTag(), this.context);
        }
    }

    public final String getTag() {
        // The tag combines this object with the device's MAC address and unit ID; it names the
        // logger and is passed to each result broadcast.
        return ObjectDescriber.describe("GDI#", "FactoryResetListenerImpl", this, this.deviceProfile.getMacAddress(), this.deviceProfile.getUnitId());
    }

    public static final class ResultNotifier implements Runnable {

        public final FactoryResetListener listener;

        public ResultNotifier(FactoryResetListener factoryResetListener) {
            this.listener = factoryResetListener;
        }

        @Override
        public void run() {
            // Reports success before clearing the stage, on the main thread after resultDelay.
            this.listener.notifyResult(true);
            this.listener.currentStage = null;
        }
    }
}
