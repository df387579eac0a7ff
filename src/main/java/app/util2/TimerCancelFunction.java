/*
 * An AsyncFunction holding a timer task, a completion flag, a latch and a result future. apply
 * hands all four, plus its input, to FutureUtil.cancelTimerAndAwait, and any exception from that
 * call leaves apply.
 */
package app.util2;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimerCancelFunction implements AsyncFunction {

   public TimerCancelFunction(TimerTask timerTask, AtomicBoolean alreadyCompleted, CountDownLatch listenerExecutedLatch, ListenableFuture resultFuture) {
      this.timerTask = timerTask;
      this.alreadyCompleted = alreadyCompleted;
      this.listenerExecutedLatch = listenerExecutedLatch;
      this.resultFuture = resultFuture;
   }

   @Override
   public final ListenableFuture apply(Object it) throws Exception {
      FutureUtil.cancelTimerAndAwait(timerTask, alreadyCompleted, listenerExecutedLatch, resultFuture, it);
      // Whatever the input was, the chain continues with the stored result future.
      return resultFuture;
   }

   private final TimerTask timerTask;
   private final AtomicBoolean alreadyCompleted;
   private final CountDownLatch listenerExecutedLatch;
   private final ListenableFuture resultFuture;
}
