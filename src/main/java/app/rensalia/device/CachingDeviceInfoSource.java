/*
 * Wraps another DeviceCapabilityProvider, passing version and key-store lookups straight through.
 * Services, handlers and flags are computed once and then reused. Handlers are the delegate's list
 * with a new CurrentTimeManager appended. Flags are the union of the delegate's flags and those
 * reported by each handler and service, gathered through the cached getters. Each cache ignores
 * the DeviceInfo of later calls, so a call with a different DeviceInfo still gets the first
 * results.
 */
package app.rensalia.device;

import app.rensalia.auth.KeyStore2;
import g.e.g.status.SmartListener;
import app.sync3.CurrentTimeManager;
import kotlin.collections.CollectionsKt;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A DeviceCapabilityProvider that caches the services, handlers and supported flags obtained from
 * a delegate after the first call.
 *
 * This class also injects a CurrentTimeManager as an extra session handler.
 */
public final class CachingDeviceInfoSource implements DeviceCapabilityProvider {

    private final DeviceCapabilityProvider delegate;
    private List<? extends SmartListener> cachedServices;
    private List<? extends SessionHandler> cachedHandlers;
    private Set<Integer> cachedFlags;

    public CachingDeviceInfoSource(DeviceCapabilityProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getVersionName() {
        return delegate.getVersionName();
    }

    @Override
    public int getVersionCode() {
        return delegate.getVersionCode();
    }

    @Override
    public List<SmartListener> getServices(final DeviceInfo deviceInfo) {
        List<? extends SmartListener> result;
        if (cachedServices != null) {
            result = cachedServices;
        } else {
            result = delegate.getServices(deviceInfo);
        }
        // If the delegate returned null, the cache stays null and the delegate is asked again on
        // the next call.
        cachedServices = result;
        return (List<SmartListener>) result;
    }

    @Override
    public List<SessionHandler> getHandlers(final DeviceInfo deviceInfo) {
        List<? extends SessionHandler> handlers = cachedHandlers;
        if (handlers != null) {
            return (List<SessionHandler>) cachedHandlers;
        }
        List<SessionHandler> delegateHandlers = delegate.getHandlers(deviceInfo);
        // The CurrentTimeManager is created only when the cache is filled, so repeated calls
        // return the same instance.
        List<SessionHandler> result = CollectionsKt.plus(delegateHandlers, new CurrentTimeManager());
        return (List<SessionHandler>) (cachedHandlers = result);
    }

    @Override
    public KeyStore2 getConnectionState(final String connectionId) {
        return delegate.getConnectionState(connectionId);
    }

    @Override
    public Set<Integer> getSupportedFlags(final DeviceInfo deviceInfo) {
        Set<Integer> cachedFlags = this.cachedFlags;
        if (cachedFlags != null) {
            return cachedFlags;
        }
        // Insertion order puts the delegate's flags first, then the handlers', then the services';
        // a duplicate flag is kept once, at its first position.
        final Set<Integer> result = new LinkedHashSet<Integer>();
        /*
        TreeSet, HashSet, LinkedHashSet - Java collection framework
        TreeSet      - Stored in Ascending Order.
        HashSet      - No guarantee for order.
        LinkedHashSet- Stored in insertion order.
         */
        result.addAll(delegate.getSupportedFlags(deviceInfo));
        // Calling getHandlers here also fills the handler cache, so the appended
        // CurrentTimeManager's flags are included.
        for (SessionHandler handler : getHandlers(deviceInfo)) {
            result.addAll(handler.getSupportedFlags());
        }
        for (SmartListener service : getServices(deviceInfo)) {
            result.addAll(service.getRegisteredTypes());
        }
        this.cachedFlags = result;
        return result;
    }
}
