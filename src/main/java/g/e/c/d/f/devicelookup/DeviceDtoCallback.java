/*
 * Handles the result of a Retrofit request for the full device list and turns it into a
 * device-lookup result. On success the list is stored on the delegate and then searched by product
 * number, device ID and source ID; transport errors and non-2xx responses are logged and go to the
 * listener's onFailure.
 */
package g.e.c.d.f.devicelookup;

import app.pairing.handshake.DeviceGateway;
import devices.dto.AllDevicesDto;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeviceDtoCallback implements Callback<AllDevicesDto> {
    public final PairingRetrofitServerDelegate delegate;
    public final DeviceGateway.ResultListener resultListener;
    public final String productNumber;
    public final String deviceId;
    public final String sourceId;
    /**
     * Checked in onFailure: once this call is cancelled, failures are dropped, so a cancelled
     * lookup reports nothing.
     */
    public final Call serverCall;

    public DeviceDtoCallback(PairingRetrofitServerDelegate pairingRetrofitServerDelegate, DeviceGateway.ResultListener resultListener, String productNumber, String deviceId, String sourceId, Call call) {
        this.delegate = pairingRetrofitServerDelegate;
        this.resultListener = resultListener;
        this.productNumber = productNumber;
        this.deviceId = deviceId;
        this.sourceId = sourceId;
        this.serverCall = call;
    }

    @Override
    public void onFailure(Call<AllDevicesDto> call, Throwable th) {
        // Retrofit also reports a cancelled call through onFailure, and this guard keeps that from
        // reaching the listener as an error.
        if (!this.serverCall.isCanceled()) {
            this.delegate.getLogger().error("getGCDeviceDto productNumber failed", th);
            this.resultListener.onFailure(th);
        }
    }

    /**
     * Successful HTTP responses end in onResult; error codes go to onFailure. A missing body replaces the
     * delegate's cached device list with null before findDevice runs.
     */
    @Override
    public void onResponse(Call<AllDevicesDto> call, Response<AllDevicesDto> response) {
        PairingRetrofitServerDelegate pairingRetrofitServerDelegate = this.delegate;
        if (!response.isSuccessful()) {
            // Example: a 404 response becomes an Exception whose message ends with "HTTP 404".
            Exception error = new Exception("getGCDeviceDto productNumber failed with HTTP " + response.code());
            pairingRetrofitServerDelegate.getLogger().error("getGCDeviceDto productNumber failed", error);
            this.resultListener.onFailure(error);
            return;
        }
        AllDevicesDto body = response.body();
        pairingRetrofitServerDelegate.setDevices(body != null ? body.devices : null);
        // findMatchingDevice runs after setDevices, so the search sees the list just received.
        this.resultListener.onSuccess(this.delegate.findMatchingDevice(this.productNumber, this.deviceId, this.sourceId));
    }
}
