/*
 * Read-only view of a sync result: status, error, data, completion, cancellation, parameters.
 */
package app.sync.callback;

import androidx.annotation.Nullable;

public interface SyncResponse {

	boolean isCancelled();

	int getStatusCode();

	@Nullable
	Exception getError();

	@Nullable
	Object getData();

	boolean isComplete();

	@Nullable
	String getParam(String key);

}
