/*
 * An AsyncFunction that casts its input to Exception and hands it, with the latch, to
 * FutureUtil.awaitAndRethrow. apply never returns normally. Whatever is thrown, checked or not,
 * leaves apply unchanged through rethrow.
 */
package app.util2;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CountDownLatch;

public final class LatchRethrowFunction implements AsyncFunction {

   public LatchRethrowFunction(CountDownLatch listenerExecutedLatch) {
      this.listenerExecutedLatch = listenerExecutedLatch;
   }

   @Override
   public final ListenableFuture apply(Object it) {
      try {
         // An input that is not an Exception throws ClassCastException, and that is rethrown too.
         FutureUtil.awaitAndRethrow(this.listenerExecutedLatch, (Exception)it);
         // If awaitAndRethrow returns, this throws NullPointerException, which the catch then
         // rethrows.
         throw null;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }


   private final CountDownLatch listenerExecutedLatch;
}
