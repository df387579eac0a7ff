/*
 * Base for one step run by an OperationQueue. execute stores a callback, blocks until the queue
 * completes resultFuture, and then calls the step's start. finish and fail each pass the outcome
 * to the stored callback at most once, because getAndSet(null) clears it, and then run the
 * onComplete or onError hook. A queue cancel sets resultFuture to false, so a waiting operation
 * returns without starting.
 */
package pairing.operation;

import androidx.annotation.Nullable;

import app.device.ErrorCode;
import pairing.operation2.PairingOperation;
import com.garmin.device.pairing.PairingException;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.atomic.AtomicReference;

public abstract class Operation {
    /**
     * Set to true once resultFuture completes with either value, so it is also true after a
     * cancel.
     */
    public boolean confirmed;
    public final AtomicReference<OperationCallback> callback = new AtomicReference<>();
    public final SettableFuture<Boolean> resultFuture = SettableFuture.create();

    public void onComplete() {
    }

    public void onError() {
    }

    public void onReset() {
    }

    public final void finish() {
        // Clearing the callback means a second finish or fail, or any call after a cancel, skips
        // the callback but still runs the hook.
        OperationCallback andSet = this.callback.getAndSet(null);
        if (andSet != null) {
            andSet.onSuccess();
        }
        onComplete();
    }

    public final void fail(Exception exc) {
        OperationCallback andSet = this.callback.getAndSet(null);
        if (andSet != null) {
            andSet.onFailure(exc);
        }
        onError();
    }

    // Waits until the queue gives this operation its turn; false when the queue was cancelled.
    public final boolean waitForConfirmation() {
        try {
            // The function runs on the completing thread through directExecutor and returns the
            // same future. The result is therefore the Boolean the queue set: true for this
            // operation's turn, false after a cancel.
            return ((Boolean) Futures.getChecked(Futures.transformAsync(this.resultFuture, new AsyncFunction<Boolean, Boolean>() {
                @Override
                public ListenableFuture<Boolean> apply(@Nullable Boolean result) {
                    Operation.this.confirmed = true;
                    return Operation.this.resultFuture;
                }
            }, MoreExecutors.directExecutor()), Exception.class)).booleanValue();
        } catch (Exception e) {
            // A failed or interrupted wait counts as a failure: the callback receives the
            // exception and start is not called.
            fail(e);
            return false;
        }
    }

    public final void execute(OperationCallback operationCallback) {
        if (operationCallback != null) {
            this.callback.set(operationCallback);
            try {
                PairingOperation pairingOperation = (PairingOperation) this;
                try {
                    // start runs only after a true confirmation.
                    if (waitForConfirmation()) {
                        pairingOperation.start();
                    }
                } catch (PairingException e) {
                    // A PairingException is passed on as it is. Any other exception is wrapped in
                    // a PairingException with ErrorCode.OTHER_FATAL and its message.
                    pairingOperation.logger.error("Operation failed", e);
                    pairingOperation.fail(e);
                } catch (Exception e) {
                    pairingOperation.logger.error("Operation failed", e);
                    pairingOperation.fail(new PairingException(pairingOperation, ErrorCode.OTHER_FATAL, e.getMessage()));
                }
            } catch (Exception e) {
                // Catches failures outside start, including the cast to PairingOperation failing
                // for a subclass that is not one.
                fail(e);
            }
        } else {
            throw new IllegalArgumentException("completion");
        }
    }
}
