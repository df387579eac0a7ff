/*
 * Two static sync helpers: one formats an intent's extras into a debug log line, the other routes
 * a sync request. A request goes to a registered sync adapter that accepts the device, or else to
 * the device sync manager's proxy.
 */
package g.e.c.d.f.sync;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sync.device.DeviceSyncHost;
import sync.device.DeviceSyncManager;
import app.device.ble.DeviceInfoDto;
import com.sdk.device.pairing.service.SyncAdapterRegistry;

import app.core.logger.LoggerFactory;
import org.slf4j.Logger;

public class FullSyncUtil {

    public static final Logger LOGGER;

    static {
        LOGGER = LoggerFactory.getLogger("FullSyncUtil");
    }

    public static void logReceiverExtras(@Nullable String action, @Nullable Bundle bundle) {
        StringBuilder sb = new StringBuilder(action + ':');
        if (bundle == null) {
            sb.append("no extras");
        } else {
            for (String key : bundle.keySet()) {
                sb.append("\n  ");
                Object obj = bundle.get(key);
                // Each key gets its own indented line, for example "  id (5) (java.lang.Integer)";
                // a null value leaves that line empty.
                if (obj != null) {
                    sb.append(String.format("%s (%s) (%s)", key, obj.toString(), obj.getClass().getName()));
                }
            }
        }
        LOGGER.debug("#receiverExtras" + sb.toString());
    }

    public static void requestSync(@NonNull DeviceInfoDto deviceInfoDto, @NonNull String source, boolean userInitiated, boolean mode) {
        if (deviceInfoDto != null) {
            LOGGER.debug("requestSync from " + source + ", userInitiated:" + userInitiated);
            // An adapter that can handle the device takes the request, and the mode flag is not
            // used on that path.
            if (SyncAdapterRegistry.getAdapter().canHandle(deviceInfoDto)) {
                SyncAdapterRegistry.getAdapter().requestSync(deviceInfoDto);
                return;
            }
            DeviceSyncHost host = DeviceSyncManager.getInstance().getGdiProxy();
            // With no proxy, the request is dropped without a log entry.
            if (host != null) {
                DeviceSyncManager.getInstance().requestSyncWithMode(host, deviceInfoDto.getConnectionId(), deviceInfoDto.getUnitId(), mode);
            }
        }
    }
}
