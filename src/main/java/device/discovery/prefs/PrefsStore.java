/*
 * A marker interface with no members, passed to DevicePrefsListener together with matched devices.
 */
package device.discovery.prefs;

public interface PrefsStore {
}
