/*
 * Serves as a failure handler tied to a SettableFuture and a coroutine Job: when the future has
 * been cancelled it cancels the job too, then rethrows the failure unchanged so it keeps
 * propagating.
 */
package app.concurrent.interop;

import com.google.common.base.Function;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class FutureCancelFunction<F, T>
    implements Function<Throwable, T> {
    public final SettableFuture<T> future;
    public final Job job;

    public FutureCancelFunction(SettableFuture<T> future, Job job) {
        this.future = future;
        this.job = job;
    }

    @Override
    public T apply(Throwable t) {
        if (future.isCancelled()) {
            // Cancel the job along with the cancelled future
            job.cancel((CancellationException) null);
        }

        // sneakyThrow always throws, so this outer throw is never reached; it only tells the
        // compiler that apply cannot return normally.
        throw FutureCancelFunction.<RuntimeException>sneakyThrow(t);
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
