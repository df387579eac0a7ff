/*
 * Contract for components that register Smart handlers for a device, report their registered types
 * and receive failure text.
 */
package g.e.g.status;

import app.rensalia.device.DeviceInfo;

import com.google.protobuf.ExtensionRegistryLite;

import java.util.Set;

public interface SmartListener {

    void register(DeviceInfo deviceInfo, HandlerRegistrar handlerRegistrar, ExtensionRegistryLite extensionRegistry);

    Set<Integer> getRegisteredTypes();

    void onFailure(String str);
}
