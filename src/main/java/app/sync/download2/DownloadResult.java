package app.sync.download2;

import sync.device.ServerCall;

/**
 * Server call used for device message downloads.
 *
 */
public final class DownloadResult
        extends ServerCall {

    // [----- CONSTRUCTORS -----]

    public DownloadResult() {

        // Also used for message acknowledgements in GcDownloadQueueAgent.
        super("DownloadResult");
    }
}
