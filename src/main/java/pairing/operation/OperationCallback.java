/*
 * Receives the single outcome of an Operation: onSuccess from finish, or onFailure with the cause
 * from fail.
 */
package pairing.operation;

public interface OperationCallback {
    void onFailure(Exception exc);

    void onSuccess();
}
