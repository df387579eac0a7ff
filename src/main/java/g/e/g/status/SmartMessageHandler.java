/*
 * Handles one decoded Smart message with its HandlerToken and returns a boolean result.
 */
package g.e.g.status;

import com.garmin.proto.generated.GDISmartProto;

public interface SmartMessageHandler {
    boolean handle(GDISmartProto.Smart smart, HandlerToken handlerToken);
}
