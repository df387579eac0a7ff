package device.broadcast;

/**
 * Handle of a pending operation that can be aborted.
 */
public interface Cancellable {

    /** Aborts the operation; its result is no longer delivered. */
    void cancel();
}
