/*
 * Declares the server-side requests of a sync: fetching data, status and file lists, uploading,
 * deleting and cancelling uploads. Every method returns nothing and takes a SyncMarker last.
 */
package app.sync.callback;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.firmware.message.SyncMarker;

import java.util.List;

public interface SyncServerDelegate {

	void requestData(long profileId, long dataId, @NonNull String filename, @NonNull SyncMarker syncMarker);

	void requestStatus(long profileId, @NonNull SyncMarker syncMarker);

	void requestFileList(long deviceUnitId, @NonNull String pattern, @NonNull SyncMarker callback);

	void uploadFile(long unitId,
					@NonNull String remoteName,
					@NonNull byte[] data,
					byte fileDataType,
					byte fileDataSubtype,
					@NonNull String uploadLabel,
					@Nullable List<Pair<String, String>> keyValuePairs,
					boolean isFastSync,
					@NonNull SyncMarker callback);

	void deleteFile(long unitId, @NonNull String fileName, @NonNull SyncMarker callback);

	void cancelUpload(long unitId, @NonNull String fileUUID, @NonNull SyncMarker callback);

}
