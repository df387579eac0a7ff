package g.e.a.handshake;

import com.garmin.device.datatypes.capabilities.CapabilitiesRegistry;

/**
 * Registry of the capabilities supported by the client.
 */
public interface ClientCapabilities extends CapabilitiesRegistry { }
