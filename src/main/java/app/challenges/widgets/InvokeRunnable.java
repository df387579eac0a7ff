/*
 * Adapts a no-argument Kotlin function to Runnable, so run calls the function and discards its
 * result.
 */
package app.challenges.widgets;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final Function0 trigger;

    public InvokeRunnable(final Function0 trigger) {
        this.trigger = trigger;
    }

    @Override
    public final void run() {
        this.trigger.invoke();
    }
}
