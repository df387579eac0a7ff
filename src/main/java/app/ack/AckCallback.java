/*
 * Adapts acknowledgement to Guava's AsyncFunction: apply ignores its input and returns the future
 * from acking the stored kid with the stored ackable, so it can be chained after another future.
 */
package app.ack;

import com.garmin.android.apps.vivokid.game.Ackable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import core.kid.KidProfile2;

/**
 * Acknowledges the kid with the given ackable.
 */
public final class AckCallback implements AsyncFunction {

    private final Ackable ackable;
    private final KidProfile2 kid;

    public AckCallback(Ackable ackable, KidProfile2 kid) {
        this.ackable = ackable;
        this.kid = kid;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return ackable.ack(kid);
    }

}
