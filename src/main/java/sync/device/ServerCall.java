/*
 * Base for a single server request whose response arrives through onResponse and can be awaited
 * with waitForResponse. onResponse stores the response, appends its code and body to logBuilder,
 * and releases a one-shot latch. waitForResponse waits on that latch for at most timeoutSeconds
 * (30). The accessors read the stored response and give -1, null or false while none has arrived.
 */
package sync.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logger.Glogger;
import app.firmware.message.SyncMarker;
import app.sync.callback.SyncResponse;
import org.slf4j.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class ServerCall implements SyncMarker {

	/**
	 * Initialize with a name specific to a server call.
	 * 
	 * @param name
	 *            The name of the server call, used for logging. Must not be
	 *            null.
	 */
	public ServerCall(@NonNull String name) {
		this.name = name;
		this.timeoutSeconds = 30L;
		logger = Glogger.getLogger("SYNC#" + this.name);
	}

	public void onResponse(@Nullable SyncResponse response) {		
		this.response = response;		
		logBuilder.append(name).append(" response code: ").append(getResponseCode());
		logBuilder.append("\n");
		logBuilder.append(name).append(" response body: ").append(getResponseBody());
		logBuilder.append("\n");
		responseLatch.countDown();
	}

	@Nullable
	public Exception getException() {
		// A stored response's error takes precedence, so the exception field is reported only
		// while no response has arrived.
		if (response != null) {
			return response.getError();
		}
		return exception;
	}
	
	@Nullable
	public String getResponseBody() {
		String body = null;
		if (response != null) {
			Object data = response.getData();
			// Only String data counts as a body; data of any other type gives null.
			if (data != null && data instanceof String) {
				body = (String) data;
			}
		}
		return body;
	}

	public int getResponseCode() {
		return response != null ? response.getStatusCode() : -1;
	}

	public boolean hasException() {
		return getException() != null;
	}

	public boolean isResponseOk() {
		return response != null && response.isComplete();
	}

	public void waitForResponse() {
		try {
			// The wait ends after timeoutSeconds even with no response. A timeout is neither
			// logged nor signalled, so callers must check response afterward.
			responseLatch.await(timeoutSeconds, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			logger.error("No response for server call");
		}
	}

	public final CountDownLatch responseLatch = new CountDownLatch(1);
	public final long timeoutSeconds;
	@Nullable
	public SyncResponse response;
	@Nullable
	public Exception exception = null;

	@NonNull
	public final String name;
	public final Logger logger;

	public final StringBuilder logBuilder = new StringBuilder();
	
}
