/*
 * Timer task that reports a download as failed, with the text Response timeout, through its
 * ConnectionTimer's failure handling.
 */
package pairing.operation2;

import java.util.TimerTask;

public final class XmlTimeoutTask extends TimerTask {
    public final ConnectionTimer downloader;

    public XmlTimeoutTask(ConnectionTimer downloader) {
        super();
        this.downloader = downloader;
    }

    @Override
    public void run() {
        downloader.handleDownloadFailure("Response timeout");
    }
}
