package app.util2;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

public final class FirstFutureCallable implements AsyncCallable {
    /**
     * The future is kept and returned as is by call().
     */
    public FirstFutureCallable(ListenableFuture receiver$0) {
        this.$receiver = receiver$0;
    }

    @Override
    public final ListenableFuture call() throws Exception {
        ListenableFuture receiver$0 = this.$receiver;
        // Its result is not used; call() always returns the stored future.
        FutureUtil.ensureFuture(receiver$0);
        return receiver$0;
    }

    private final ListenableFuture $receiver;
}
