package app.concurrent.interop;

import com.google.common.base.Function;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.CancellationException;

import k.b.q1;

import kotlin.reflect.jvm.internal.impl.types.TypeCapabilitiesKt;

/**
 * Failure callback pairing a SettableFuture with a job. It never returns normally.
 */
public final class FutureCancelFunction<F, T>
    implements Function<Throwable, T> {
    public final SettableFuture<T> future;
    public final q1 job;

    public FutureCancelFunction(SettableFuture<T> future, q1 job) {
        this.future = future;
        this.job = job;
    }

    @Override
    public T apply(Throwable t) {
        if (future.isCancelled()) {
            // Cancel the job along with the cancelled future
            TypeCapabilitiesKt.a(job, (CancellationException) null, 1, (Object) null);
        }

        // Rethrows t unchanged, including checked throwables, so callers see the original failure.
        // The throw statement lets the method compile without a return.
        throw FutureCancelFunction.<RuntimeException>sneakyThrow(t);
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
