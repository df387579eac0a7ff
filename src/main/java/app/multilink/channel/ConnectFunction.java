/*
 * Guava AsyncFunction that casts its input to RegisteredCharacteristic and returns the future
 * given at construction unchanged, through MultiLinkCommunicator.passThrough.
 */
package app.multilink.channel;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ConnectFunction implements AsyncFunction {
    private final ListenableFuture future;

    public ConnectFunction(ListenableFuture future) {
        this.future = future;
    }

    @Override
    public final ListenableFuture apply(Object result) throws Exception {
        return MultiLinkCommunicator.passThrough(future, (CharacteristicRegistrar.RegisteredCharacteristic) result);
    }
}
