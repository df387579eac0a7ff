package device.sharing.dto;

/**
 * Marks a device description that the device-sharing service exchanges (DeviceDto). Callers reach
 * its data through the device interfaces the class also implements.
 */
public interface SharedDevice {
}
