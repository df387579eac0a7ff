/*
 * Pool task that pairs an operation with its index in the queue. When run, it executes the
 * operation with a callback that reports back to the queue under that index.
 */
package pairing.operation;

public class OperationRunnable implements Runnable {
    public final int index;
    public final OperationQueue queue;
    public final Operation operation;

    public OperationRunnable(OperationQueue queue, Operation operation, int index) {
        this.queue = queue;
        this.operation = operation;
        this.index = index;
    }

    @Override
    public void run() {
        operation.execute(new OperationRunnableCallback(this));
    }
}
