package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Nullable;


import com.garmin.android.apps.vivokid.network.MinimumExecutionCall;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * Helper class for utility operations with futures.
 */
public class FutureUtil {

    /**
     * Compiles the regex for strings that start with HTTP or HTTPS, with a wildcard for the remainder of the URL.
     */
    static {
        Pattern.compile("(https?://).+").matcher("");
    }

    /**
     * Builds a future that completes with the target's result only once both the target has
     * completed and the given delay has passed.
     * @param target    the target future to wait for
     * @param timeoutMillis     the delay in millis to wait at least
     * @param <T>   the TVal in the future
     * @return  a new future incorporating both the target future completion and the delay -- yields the target's result.
     */
    public static <T> ListenableFuture<T> withTimeout(ListenableFuture<? extends T> target, long timeoutMillis) {
        // Completes with null once the delay elapses; it only gates timing, and its value is never
        // returned.
        final SettableFuture<T> result = SettableFuture.create();
        final Timer timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                result.set(null);
                // Cancelling and purging drops the fired task from the timer's queue; cancelling the
                // timer ends its thread.
                cancel();
                timer.purge();
                timer.cancel();
            }
        }, timeoutMillis);

        ImmutableList<ListenableFuture<?>> futures = ImmutableList.of(result, target);
        AsyncCallable<T> callable = () -> (ListenableFuture<T>) target;
        // whenAllComplete waits for both the delay and the target, success or failure, then hands
        // back the target itself, so its value or exception passes through. Example: with a 1000
        // ms delay, a target done at 200 ms completes at about 1000 ms; one done at 1500 ms
        // completes at 1500 ms.
        return Futures.whenAllComplete(futures).callAsync(callable, MoreExecutors.directExecutor());
    }

    /**
     * Applies {@link #withTimeout(ListenableFuture, long)} with MinimumExecutionCall.STANDARD_EXECUTION.
     * @param target    the target future thats gonna either finish succeed or fail
     * @return  a future wrapping your target that completes no earlier than the default delay
     */
    public static <T> ListenableFuture<T> withDefaultTimeout(ListenableFuture<? extends T> target) {
        return withTimeout(target, MinimumExecutionCall.STANDARD_EXECUTION);
    }

    /**
     * Returns true if the current network is connected and available.
     */
    public static boolean isNetworkConnected(@Nullable final Context context) {
        // A null context counts as offline rather than throwing.
        if (context == null) {
            return false;
        }

        boolean result = false;
        ConnectivityManager connMgr =
                (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which also reports false.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            result = true;
        }
        return result;
    }

    /** Try to cancel the future, with task. */
    public static void cancelFuture(final Future future) {
        // Wraps the future in a singleton list for the collection overload.
        cancelAllFutures(Collections.singletonList(future));
    }

    /** Try to cancel all future with task interrupted */
    public static void cancelAllFutures(final Future... futures) {
        // Null entries are skipped.
        for (Future future : futures) {
            if (future != null) {
                future.cancel(true /* interrupt the running task*/);
            }
        }
    }

    /** Cancel a collection of futures. */
    public static void cancelAllFutures(final Collection<Future> futures) {
        // A null collection does nothing; null elements inside it are skipped.
        if (futures == null) {
            return;
        }

        for (Future future : futures) {
            if (future != null) {
                future.cancel(true /* interrupt the running task*/);
            }
        }
    }

    /**
     * Determines whether a completed future failed, without blocking on it.
     * @return true only if the future is done and its result is an exception
     */
    public static boolean hasFailed(ListenableFuture future) {
        // Null or unfinished futures report false without blocking. get() on a done future returns
        // at once; a cancelled future throws as well, so it counts as failed.
        if (future != null && future.isDone() == true) {
            try {
                future.get();
                return false;
            } catch (Exception e) {
                return true;
            }
        }

        return false;
    }

    /**
     * This function transforms a vararg of futures into a future which will list out all the
     * future values. The future type should be a polymorphic parent, such as TestRunnable if
     * passing TestRunnableSubClass objects, etc.
     * @return a future of the list of all future values
     */
    @SafeVarargs
    public static <V> ListenableFuture<List<V>> combineAllFutures(ListenableFuture<? extends V>... futures) {
        ListenableFuture<List<V>> listListenableFuture = Futures.allAsList(futures);
        ImmutableList<ListenableFuture<? extends V>> futureList = ImmutableList.copyOf(futures);
        AsyncCallable<List<V>> secondCall = () -> listListenableFuture;
        // whenAllComplete waits for every input to finish, success or failure, before handing back
        // the combined future, so that future is only read after all inputs have settled.
        return Futures.whenAllComplete(futureList).callAsync(secondCall, MoreExecutors.directExecutor());
    }

    /**
     * Body of the async callable withTimeout hands to whenAllComplete: the target, as a future of
     * the caller's type.
     */
    @SuppressWarnings("unchecked")
    public static <T> ListenableFuture<T> ensureFuture(ListenableFuture<? extends T> target) {
        return (ListenableFuture<T>) target;
    }

    /**
     * Body of the async callable combineAllFutures hands to whenAllComplete: the combined future
     * itself.
     */
    public static <V> ListenableFuture<V> identity(ListenableFuture<V> future) {
        return future;
    }

    /**
     * Body of the transform in withLoadingDeferral once the target succeeded: a pending spinner
     * post is cancelled and, if the spinner was already posted, the thread waits until the latch
     * opens. Returns the result future.
     */
    public static <T> ListenableFuture<T> cancelTimerAndAwait(TimerTask deferralPost, AtomicBoolean postedOnce,
            CountDownLatch countdownLatch, ListenableFuture<T> target, Object ignored) throws InterruptedException {
        deferralPost.cancel();
        if (postedOnce.get()) {
            countdownLatch.await();
        }
        return target;
    }

    /**
     * Body of the fallback in withLoadingDeferral when the target failed: waits until the latch
     * opens, then throws the failure.
     */
    public static void awaitAndRethrow(CountDownLatch countdownLatch, Exception ex) throws Exception {
        countdownLatch.await();
        throw ex;
    }

    /**
     * Completes with the target's result, or failure, no earlier than minimumMillis from now, so a
     * loading state shown meanwhile does not flash by.
     */
    public static <T> ListenableFuture<T> withLoadingDeferral(final ListenableFuture<? extends T> target, final long minimumMillis) {
        return withTimeout(target, minimumMillis);
    }

    /**
     * This transforms another future into one which will not be marked as done until the future
     * is complete. After MinimumExecutionCall.LOADING_UI_DEFERRAL, the deferral runnable is posted
     * to the main thread once; if it was posted, the result is held back until at least
     * MinimumExecutionCall.STANDARD_EXECUTION has passed after that.
     *
     * NOTE: If the original future has exceptions, these will propagate, and cause the spinner to
     * disappear as expected, at which point you can handle your error state.
     *
     * NOTE: this does not guarantee that the UI is visible, and shifting activities and other factors may
     * mean that the UI is actually visible for less than the minimum time. It's best effort.
     */
    public static <T> ListenableFuture<T> withLoadingDeferral(final ListenableFuture<? extends T> transform, final Runnable deferralSpinner) {
        // An already finished future is returned as is, with no spinner and no delay.
        if (transform.isDone() == true) {
            return (ListenableFuture<T>)transform;
        }

        final long minimumExecutionMillis = MinimumExecutionCall.STANDARD_EXECUTION;
        // The latch opens at LOADING_UI_DEFERRAL + STANDARD_EXECUTION, which is STANDARD_EXECUTION
        // after the spinner would have been posted.
        final long loadingDeferralMillis = minimumExecutionMillis + MinimumExecutionCall.LOADING_UI_DEFERRAL;

        // This countdown gets released from the timer task after the loadingDeferral is complete, plus the minimum execution time.
        final CountDownLatch countdownLatch = new CountDownLatch(1);

        final Timer timer = new Timer();

        // Set the task to count down the latch after the added deferral and minimum execution times.
        final TimerTask latchTask = new LatchCountDownTask(countdownLatch);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                latchTask.run();
                // This is the last task to fire, so the timer thread can end here.
                timer.cancel();
            }
        }, loadingDeferralMillis);

        // Post the loading UI once after the deferral, unless the original future completes first.
        final AtomicBoolean postedOnce = new AtomicBoolean();
        final TimerTask deferralPost = new PostOnceTask(postedOnce, deferralSpinner);
        // Fires at LOADING_UI_DEFERRAL; the shared flag records whether it posted.
        timer.schedule(deferralPost, MinimumExecutionCall.LOADING_UI_DEFERRAL);

        final ListenableFuture<T> target = (ListenableFuture<T>) transform;
        return FluentFuture.from(target).transformAsync((ignored)-> {
                    // Runs on the thread that completed the target. Cancelling stops a pending
                    // post. If the spinner was already posted, the await blocks that thread until
                    // the latch opens, so the spinner gets STANDARD_EXECUTION of visibility.
                    deferralPost.cancel();
                    if (postedOnce.get()) {
                        countdownLatch.await();
                    }
                    return target;
                }, MoreExecutors.directExecutor()
        ).catchingAsync(Exception.class, (ex)-> {
            // Failures, including an interrupted wait above, are always held until the latch
            // opens, whether or not the spinner was posted, and are then rethrown.
            countdownLatch.await();
            throw ex;
        }, MoreExecutors.directExecutor());
    }
}
