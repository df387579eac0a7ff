package device.pairing.ble.operation

/**
 * A pairing step whose work a delegate carries out; the delegate reports back through its
 * ResultCallback.
 */
interface DelegateOperation {

    /** Told that the delegate's work succeeded, with its result (null when there is none). */
    interface ResultCallback {
        fun onSuccess(result: Any?)
    }
}
