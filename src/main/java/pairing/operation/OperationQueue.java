/*
 * Runs each operation on its own pool thread but makes them take turns in list order. Every thread
 * blocks in Operation.waitForConfirmation until its resultFuture is set. The queue sets it for
 * index 0 in start, and for the next unfinished index on each completion. currentIndex,
 * completedIndices and cancelled are guarded by lock, and a currentIndex of Integer.MAX_VALUE
 * marks a queue that has finished or been cancelled. The first failure cancels the queue and
 * reports onFailure. After the last turn, onSuccess runs.
 */
package pairing.operation;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.pairing.ble.BlePairingCallback;
import pairing.operation2.PairingOperation;
import app.core.logger.LoggerFactory;
import app.ids.util.text.FragmentViewFinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OperationQueue<T extends Operation> {
    /**
     * The empty array serves only as the monitor for the synchronized blocks.
     */
    public final byte[] lock = new byte[0];

    public QueueCallback completion;
    public final ExecutorService executor;
    /**
     * Indices of operations that finished before their turn, skipped when the turn advances.
     */
    public final HashSet<Integer> completedIndices = new HashSet<>();
    public final Handler mainHandler;
    public final List<T> operations;
    public final String tag;
    /**
     * Index of the operation that holds its turn, or Integer.MAX_VALUE once the queue has finished
     * or been cancelled.
     */
    public int currentIndex;
    public boolean cancelled;
    public final org.slf4j.Logger logger;

    public interface QueueCallback extends OperationCallback {
    }

    public OperationQueue(Collection<? extends T> collection, @Nullable String tag) {
        // Rejecting an empty collection guarantees that operations.get(0) in start exists and that
        // the pool has at least one thread.
        if (collection == null || collection.isEmpty()) {
            throw new IllegalArgumentException("no operations provided.");
        }
        this.operations = new ArrayList<>(collection);
        // One thread per operation is needed, because every operation blocks its thread while it
        // waits for its turn.
        this.executor = Executors.newFixedThreadPool(collection.size());
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.tag = tag;
        this.logger = LoggerFactory.getLogger(tag != null ? FragmentViewFinder.concat(tag, "OperationQueue") : "OperationQueue");
    }

    public void start(QueueCallback queueCallback) {
        if (queueCallback != null) {
            this.completion = queueCallback;
            for (int i = 0; i < this.operations.size(); i++) {
                this.executor.submit(new OperationRunnable(this, this.operations.get(i), i));
            }
            // All threads are submitted first and then index 0 is released, which starts the chain
            // while the others stay blocked.
            this.operations.get(0).resultFuture.set(true);
            return;
        }
        throw new IllegalArgumentException("completion is null");
    }

    @Nullable
    public final T getCurrentOperation() {
        synchronized (this.lock) {
            // Returns null after finish or cancel instead of indexing past the list.
            if (this.currentIndex == Integer.MAX_VALUE) {
                return null;
            } else {
                return this.operations.get(this.currentIndex);
            }
        }
    }

    public final boolean isCancelled() {
        boolean z;
        synchronized (this.lock) {
            z = this.cancelled;
        }
        return z;
    }

    public void cancel() {
        synchronized (this.lock) {
            // Only the first call, made while the queue is still running, has any effect; later
            // calls return at once.
            if (this.currentIndex != Integer.MAX_VALUE) {
                this.cancelled = true;
                this.currentIndex = Integer.MAX_VALUE;
            } else {
                return;
            }
        }
        // Runs outside the lock. Clearing each callback keeps a late finish or fail from being
        // reported, and setting false releases every waiting thread without starting it. The pool
        // threads are then interrupted.
        for (T t : this.operations) {
            t.callback.set(null);
            t.resultFuture.set(false);
            t.onReset();
        }
        this.executor.shutdownNow();
    }

    public final void onOperationComplete(int index) {
        String name;
        synchronized (this.lock) {
            Operation operation = this.operations.get(index);
            // With a non-empty queue tag, that text is removed from the operation's tag to give a
            // shorter log name; otherwise the full tag is used.
            if (!TextUtils.isEmpty(this.tag)) {
                name = ((PairingOperation) operation).tag.replace(this.tag, "");
            } else {
                name = ((PairingOperation) operation).tag;
            }
            this.logger.debug("Operation completed:" + name);
            // A milestone is posted to the main thread for every completion, including completions
            // out of turn.
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    ((BlePairingCallback) OperationQueue.this.completion).onMilestone(operation);
                }
            });

            // Operations that finish before their turn are remembered and skipped later.
            if (index != this.currentIndex) {
                this.completedIndices.add(index);
                return;
            }

            // Example with three operations: index 2 finishes early, so completedIndices holds 2.
            // When index 1 completes on its turn, currentIndex moves to 2, finds it in the set and
            // moves to 3. The loop then ends and the queue completes.
            this.currentIndex++;

            while (this.currentIndex < this.operations.size()) {
                if (!this.completedIndices.contains(this.currentIndex)) {
                    T nextOperation = this.operations.get(this.currentIndex);
                    org.slf4j.Logger logger = this.logger;
                    logger.trace("Give device access to: " + ((PairingOperation) nextOperation).tag);
                    // Releases the next waiting thread and returns without reporting completion to
                    // the queue callback.
                    nextOperation.resultFuture.set(true);
                    return;
                }
                this.currentIndex++;
            }

            // All turns are done, so cancel now returns at once and getCurrentOperation returns
            // null.
            this.currentIndex = Integer.MAX_VALUE;

        }
        // Called outside the lock on the completing thread rather than posted to the main thread.
        this.completion.onSuccess();
        this.executor.shutdownNow();
    }

}
