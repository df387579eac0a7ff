/*
 * Timer task that counts the shared latch down on each run, freeing waiters once it hits zero.
 */
package app.util2;

import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

public class LatchCountDownTask extends TimerTask {
    public final CountDownLatch latch;

    public LatchCountDownTask(final CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}
