/*
 * Routes an operation's outcome back to its queue: success advances the queue's turn by index, and
 * failure cancels the whole queue before the exception reaches the queue callback.
 */
package pairing.operation;

public class OperationRunnableCallback implements OperationCallback {
    public final OperationRunnable runnable;

    public OperationRunnableCallback(OperationRunnable operationRunnable) {
        this.runnable = operationRunnable;
    }

    @Override
    public void onSuccess() {
        this.runnable.queue.onOperationComplete(this.runnable.index);
    }

    @Override
    public void onFailure(Exception exc) {
        OperationQueue operationQueue = this.runnable.queue;
        // Cancel runs first, so the remaining operations are released with false and never start
        // before the failure is reported.
        operationQueue.cancel();
        operationQueue.completion.onFailure(exc);
    }
}
