/*
 * An AsyncCallable that passes its stored future to FutureUtil.ensureFuture and then returns that
 * same future.
 */
package app.util2;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

public final class FirstFutureCallable implements AsyncCallable {
    public FirstFutureCallable(ListenableFuture future) {
        this.future = future;
    }

    @Override
    public final ListenableFuture call() throws Exception {
        FutureUtil.ensureFuture(future);
        return future;
    }

    private final ListenableFuture future;
}
