/*
 * Holds one cached thread pool whose threads come from NamedThreadFactory, so each thread is named
 * by pool and thread counter, runs as non-daemon at normal priority, and hands uncaught exceptions
 * to Logging instead of letting them go unreported.
 */
package app.concurrent.interop;

import androidx.annotation.NonNull;

import com.garmin.android.apps.vivokid.util.Logging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread pool executor.
 */

public class ExecutorHolder {

    public final ExecutorService executor;

    public static ExecutorHolder instance;

    public ExecutorHolder() {
        // A cached pool creates threads on demand and reuses idle ones, so every thread it starts
        // passes through newThread below.
        executor = Executors.newCachedThreadPool(new NamedThreadFactory());
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public static final AtomicInteger poolNumber = new AtomicInteger(1);
        public final ThreadGroup group;
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;

        public NamedThreadFactory() {
            SecurityManager securityManager = System.getSecurityManager();

            group = (securityManager != null) ? securityManager.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            // poolNumber is static, so each factory built takes the next number: the first yields
            // pool-1-thread-1, pool-1-thread-2 and so on, the second pool-2-thread-1.
            namePrefix = "pool-" + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }

            t.setUncaughtExceptionHandler((thread, ex) -> {
                Logging.w(this, "Caught exception: " + ex.getMessage());
            });

            return t;
        }
    }
}
