/*
 * Starts device authentication with a pairing code through the capability looked up from the Gdi
 * singleton, and otherwise reports whether the device is at least known.
 */
package g.e.a.handshake;

import android.content.Context;

import androidx.annotation.NonNull;

import g.e.a.handshake.callback.DeviceAuthenticator;
import app.logger.Glogger;

public class DeviceAuthHelper {

	//////////////////////////////////////////////////////////////////////////////////////
	// Members
	//////////////////////////////////////////////////////////////////////////////////////

	public static int authenticatedCode;
	public static DeviceAuthHelper instance;

	//////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	//////////////////////////////////////////////////////////////////////////////////////

	public DeviceAuthHelper() {
		Glogger.getLogger("GDI#GarminAuthHelper");
	}

	//////////////////////////////////////////////////////////////////////////////////////
	// Public Methods
	//////////////////////////////////////////////////////////////////////////////////////

	public int authenticate(@NonNull final Context context, @NonNull final String macAddress, String pairingCode) {
		// Throws IllegalStateException if Gdi has no client configuration yet.
		Gdi instance = Gdi.getInstance(context);

		DeviceAuthenticator auth = instance.getCapability(macAddress, DeviceAuthenticator.class);
		if (auth != null) {
			auth.authenticateDevice(pairingCode);

			// Returns the static authenticatedCode as it stands right after the call, which is 0
			// until something assigns it.
			return authenticatedCode;
		} else {
			// Without an authenticator, returns 1 when a profile exists for the address and 2 when
			// the device is unknown.
			if(instance.core.bleHelper.getProfileByMac(macAddress) != null){
				return 1;
			}
			return 2;
		}
	}
}
