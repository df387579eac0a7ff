/*
 * Callback interface whose single method receives an app.util2 RemoteFileService.
 */
package fit.messages;

import app.util2.RemoteFileService;

public interface RemoteFileServiceHandler {
	void handle(RemoteFileService remoteFileService);
}
