/*
 * Timer task that logs a warning and ends the first sync as failed through
 * FirstSyncHandler.complete, with result code 1 and a timeout message.
 */
package g.e.c.d.f.sync;

import java.util.TimerTask;

public class SyncStartTimeoutTask extends TimerTask {

    public final FirstSyncHandler handler;

    public SyncStartTimeoutTask(FirstSyncHandler firstSyncHandler) {
        this.handler = firstSyncHandler;
    }

    @Override
    public void run() {
        FirstSyncHandler.LOGGER.warn("Timed out waiting for sync start");
        FirstSyncHandler.complete(this.handler, 1, "Sync start timeout");
    }
}
