/*
 * Keeps one AccessPointSnapshot per session id in a shared static map and hands it to a caller's
 * block while a single lock is held, creating the snapshot on first use.
 */
package app.sync.wifi;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class AccessPointStore {
  public static final AccessPointStore instance = new AccessPointStore();

  public static HashMap<Long, AccessPointSnapshot> entries = new HashMap();

  /**
   * The lock is a ReentrantLock, so a block may call withSnapshot again on the same thread without
   * deadlock, while other threads wait until the block returns.
   */
  public static final ReentrantLock lock = new ReentrantLock();

   // runs the block on the session's snapshot, creating it if absent, while holding the lock
   public final <T> T withSnapshot(long session, Function1<? super AccessPointSnapshot, ? extends T> block) {
      lock.lock();

      try {
         Map snapshots = entries;
         Long key = session;
         Object existing = snapshots.get(key);
         AccessPointSnapshot snapshot;
         if (existing == null) {
            snapshot = new AccessPointSnapshot();
            snapshots.put(key, snapshot);
         } else {
            snapshot = (AccessPointSnapshot)existing;
         }

         return block.invoke(snapshot);
      } finally {
         lock.unlock();
      }

   }
}
