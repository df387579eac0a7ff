/*
 * Callback through which a SmartMessageHandler is added; SmartListener.register receives one.
 */
package g.e.g.status;

public interface HandlerRegistrar {
    void addHandler(SmartMessageHandler smartMessageHandler);
}
