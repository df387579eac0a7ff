/*
 * Exposes a Retrofit call as a Cancellable, so cancel() aborts the wrapped HTTP call.
 */
package g.e.c.d.f.devicelookup;

import device.broadcast.Cancellable;

import retrofit2.Call;

public final class CancellableCall implements Cancellable {
    public final Call call;

    public CancellableCall(Call call) {
        this.call = call;
    }

    @Override
    public final void cancel() {
        this.call.cancel();
    }
}
