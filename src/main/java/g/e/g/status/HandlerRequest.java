/*
 * An immutable pairing of a ProtobufHandler with a sequence number that can serve as a
 * HandlerToken.
 */
package g.e.g.status;

import kotlin.jvm.internal.Intrinsics;

public final class HandlerRequest implements HandlerToken {
    public final ProtobufHandler handler;
    public final int sequenceNumber;

    public HandlerRequest(ProtobufHandler handler, int sequenceNumber) {
        // A null handler throws at construction.
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
        this.sequenceNumber = sequenceNumber;
    }
}
